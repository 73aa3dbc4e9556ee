// Stand-in for the Bukkit server API: only what the Lobby plugin and the stand-in console use.
package org.bukkit.inventory;

/** What openInventory returns; the plugin does not use it further. */
public class InventoryView {
}
