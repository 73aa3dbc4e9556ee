/*
 * Handles /build: a player with lobby.build toggles their own game mode, or an online player's,
 * between creative and adventure. The inventory is cleared on entering creative, and
 * JoinListener.onitems is called on leaving it. Every message comes from config.yml, which is read
 * once when this executor is constructed.
 */
package de.selravex.Lobby.commands;

import de.selravex.Lobby.listeners.JoinListener;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Buildcmd implements CommandExecutor {

	/**
	 * These YAML fields are loaded only at construction, so later edits to the files are not seen
	 * until a new Buildcmd is created.
	 */
	File f = new File("plugins//Lobby//config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	File f2 = new File("plugins//Lobby//spawns.yml");
	YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(f2);
	File f3 = new File("plugins//Lobby//Teleporter.yml");
	YamlConfiguration cfg3 = YamlConfiguration.loadConfiguration(f3);

	@Override
	public boolean onCommand(CommandSender s, Command c, String label, String[] args) {

		if (!(s instanceof Player)) {
			// Console and other non-player senders get false, which makes Bukkit show the
			// command's usage text.
			return false;
		}
		Player p = (Player) s;

		if (p.hasPermission("lobby.build")) {
			if (args.length == 0) {
				// Any mode other than creative, such as survival, counts as off, so the toggle
				// always ends in either creative or adventure.
				if (p.getGameMode() == GameMode.CREATIVE) {
					p.setGameMode(GameMode.ADVENTURE);
					// Placeholders are replaced in order: %prefix, then %player, then every & to
					// §, so the prefix's codes are converted too. With the defaults this gives
					// '§7[§6Lobby§7] du kannst nun nicht mehr Bauen'.
					p.sendMessage(cfg.getString("config.message.BuildoffPlayer").replace("%prefix", cfg.getString("config.prefix")).replace("%player", p.getName()).replace("&", "§"));
					JoinListener.onitems(p);
				} else {
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(cfg.getString("config.message.BuildonPlayer").replace("%prefix", cfg.getString("config.prefix")).replace("%player", p.getName()).replace("&", "§"));
					// Within this class the cleared inventory is only refilled through
					// JoinListener.onitems, when creative is switched off.
					p.getInventory().clear();
				}
			} else if (args.length == 1) {
				Player Target = Bukkit.getPlayer(args[0]);
				// Target is not online
				if (Target == null) {
					// An unknown name gets the syntax message and returns false, so Bukkit also
					// shows the usage text.
					p.sendMessage(cfg.getString("config.message.buildSyntax").replace("%prefix", cfg.getString("config.prefix")).replace("%player", p.getName()).replace("&", "§"));
					return false;
				}
				if (Target.getGameMode() == GameMode.CREATIVE) {
					Target.setGameMode(GameMode.ADVENTURE);
					// Here %player is the sender's name, telling the target who changed their
					// mode; the sender's message uses the target's name instead.
					Target.sendMessage(cfg.getString("config.message.BuildoffPlayer").replace("%prefix", cfg.getString("config.prefix")).replace("%player", p.getName())
							.replace("&", "§"));
					p.sendMessage(cfg.getString("config.message.BuildoffTarget").replace("%prefix", cfg.getString("config.prefix")).replace("%player", Target.getName())
							.replace("&", "§"));
					JoinListener.onitems(Target);

				} else {

					Target.setGameMode(GameMode.CREATIVE);
					Target.sendMessage(
							cfg.getString("config.message.BuildonPlayer").replace("%prefix", cfg.getString("config.prefix")).replace("%player", p.getName()).replace("&", "§"));
					p.sendMessage(cfg.getString("config.message.BuildonTarget").replace("%prefix", cfg.getString("config.prefix")).replace("%player", Target.getName())
							.replace("&", "§"));
					Target.getInventory().clear();
				}

			} else {
				// Two or more arguments only produce the syntax message.
				p.sendMessage(cfg.getString("config.message.buildSyntax").replace("%prefix", cfg.getString("config.prefix")).replace("%player", p.getName()).replace("&", "§"));

			}
		} else {
			p.sendMessage(cfg.getString("config.noperm").replace("%prefix", cfg.getString("config.prefix")).replace("%player", p.getName()).replace("&", "§"));
		}

		return true;
	}

}
