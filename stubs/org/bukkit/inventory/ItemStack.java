// Stand-in for the Bukkit server API: only what the Lobby plugin and the stand-in console use.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

/** An item by numeric id; its meta holds the display name, and getItemMeta hands out a copy. */
public class ItemStack {
	private final int type;
	private String displayName;

	public ItemStack(int type) {
		this.type = type;
	}

	public int getTypeId() {
		return type;
	}

	public ItemMeta getItemMeta() {
		// Never null, even for air, unlike Bukkit.
		Meta meta = new Meta();
		meta.name = displayName;
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta == null ? null : meta.getDisplayName();
		return true;
	}

	private static class Meta implements ItemMeta {
		private String name;

		@Override
		public String getDisplayName() {
			return name;
		}

		@Override
		public void setDisplayName(String name) {
			this.name = name;
		}
	}
}
