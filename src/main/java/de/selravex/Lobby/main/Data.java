/*
 * Holds state and helpers shared across the plugin: a static player list, a method that puts a
 * named item into an inventory slot, and one that teleports a player within a world looked up by
 * name.
 */
package de.selravex.Lobby.main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Data {

	public static List<Player> Hideplayer = new ArrayList<Player>();
	
	
	
// Methoden für das ganze Plugin.
	public static void createitem(Player p, int slot, int Mat, String Display) {

		ItemStack istack = new ItemStack(Mat);
		ItemMeta imeta = istack.getItemMeta();
		imeta.setDisplayName(Display);
		istack.setItemMeta(imeta);
		p.getInventory().setItem(slot, istack);

	}

	@SuppressWarnings("deprecation")
	public static void gettp(Player p, String w, int x, int y, int z, float yaw, float pitch) {

		// Integer coordinates become whole doubles, so x = 0 lands on 0.0, a block corner rather
		// than its centre at 0.5.
		Location loc = new Location(Bukkit.getWorld(w), x, y, z);
		loc.setYaw(yaw);
		loc.setPitch(pitch);
		p.teleport(loc);

	}

}
