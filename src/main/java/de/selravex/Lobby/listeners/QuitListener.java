/*
 * Replaces the quit broadcast with config.yml's Quit message and drops the leaving player from the
 * shared Data.Hideplayer list, so that list keeps no offline player.
 */
package de.selravex.Lobby.listeners;

import de.selravex.Lobby.main.Data;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {

	File f = new File("plugins//Lobby//config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(f);

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();

		e.setQuitMessage(cfg.getString("config.message.Quit").replace("%prefix", cfg.getString("config.prefix")).replace("%player", p.getName()).replace("&", "§"));
		
		// List.remove takes out only the first matching entry.
		if(Data.Hideplayer.contains(p))
		{
			Data.Hideplayer.remove(p);
		}
	
	}

}
