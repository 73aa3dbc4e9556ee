// Stand-in for the Bukkit server API: only what the Lobby plugin and the stand-in console use.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.Board;
import standin.Server;
import standin.StandinInventory;

public final class Bukkit {

	private Bukkit() {
	}

	public static PluginManager getPluginManager() {
		return Server::register;
	}

	public static ScoreboardManager getScoreboardManager() {
		return Board::new;
	}

	public static World getWorld(String name) {
		return Server.WORLD.getName().equals(name) ? Server.WORLD : null;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Server.ONLINE;
	}

	/**
	 * Matches whole names only, ignoring case; Bukkit's server also falls back to a name prefix.
	 */
	public static Player getPlayer(String name) {
		for (Player p : Server.ONLINE) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
		return new StandinInventory(type.getDefaultSize(), title);
	}
}
