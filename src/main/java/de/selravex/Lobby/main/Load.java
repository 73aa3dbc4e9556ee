/*
 * Starts the plugin: it makes sure the data folder and four YAML files exist, merges default keys
 * into each configuration and saves them. Only after that does it register the listeners and the
 * /build executor. The four configuration fields are read from disk when the plugin instance is
 * constructed, before onEnable, so the defaults merge into whatever the files held then. Because
 * registration follows the save, Buildcmd and QuitListener, which load config.yml in their own
 * field initialisers, read a file that already contains every default.
 */
package de.selravex.Lobby.main;

import de.selravex.Lobby.commands.Buildcmd;
import de.selravex.Lobby.listeners.CListeners;
import de.selravex.Lobby.listeners.JoinListener;
import de.selravex.Lobby.listeners.QuitListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Load extends JavaPlugin {

	/**
	 * These paths are relative to the server's working directory rather than built from
	 * getDataFolder(), and Buildcmd and QuitListener open the same config.yml path.
	 */
	File f = new File("plugins//Lobby//config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(f);
	File f2 = new File("plugins//Lobby//spawns.yml");
	YamlConfiguration cfg2 = YamlConfiguration.loadConfiguration(f2);
	File f3 = new File("plugins//Lobby//Teleporter.yml");
	YamlConfiguration cfg3 = YamlConfiguration.loadConfiguration(f3);
	File f4 = new File("plugins//Lobby//Scoreboard.yml");
	YamlConfiguration cfg4 = YamlConfiguration.loadConfiguration(f4);

	
	
	
	@SuppressWarnings("deprecation")
	public void onEnable() {

		System.out.println("Plugin wurde gestartet");

		// A failure while creating folders or files, or one thrown out of loadcfg, is printed and
		// ends startup, so no listener or /build executor is registered without its config keys.
		try {

			// mkdir creates only this one directory, so its parent folder must already exist.
			if (!getDataFolder().exists()) {
				getDataFolder().mkdir();
			}
			// Files created here are empty, and the fields were loaded before, so those
			// configurations start empty and loadcfg's defaults become their whole content on
			// save.
			if (!f.exists()) {
				f.createNewFile();

			}
			if (!f2.exists()) {
				f2.createNewFile();

			}
			if (!f3.exists()) {
				f3.createNewFile();

			}
			if (!f4.exists()) {
				f4.createNewFile();

			}

			// This must run before onregister. Buildcmd and QuitListener call getString on their
			// own configurations without defaults, so a key absent from the file gives null, and
			// the chained replace calls then throw a NullPointerException.
			loadcfg();

		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// Reached only when the try block finished without an exception.
		onregister();

	}

	public void onregister()

	{

		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new JoinListener(), this);
		// Each listener is constructed here, so QuitListener's field initialisers read config.yml
		// after loadcfg has saved it.
		pm.registerEvents(new QuitListener(), this);
		pm.registerEvents(new CListeners(), this);

		// The Build command must be declared in plugin.yml, otherwise getCommand returns null and
		// setExecutor throws.
		this.getCommand("Build").setExecutor(new Buildcmd());

	}

	public void onDisable() {
		System.out.println("Plugin wurde gestopt");
	}

	/**
	 * Registers defaults in all four configurations and saves them. With copyDefaults(true), save
	 * writes each default whose path the file does not set, so edited values are kept and only
	 * missing keys are added. For example, a config.yml holding only config.prefix keeps that
	 * prefix and gains every other key.
	 */
	public void loadcfg() {
		/// Config.yml
		cfg.options().header("%prefix = Prefix / %player = Playername");
		// The prefix is substituted into messages before & is turned into §, so its colour codes
		// are converted along with the message's own.
		cfg.addDefault("config.prefix", "&7[&6Lobby&7]");
		cfg.addDefault("config.noperm", "%prefix &7 Keine rechte ");
		cfg.addDefault("config.item1.Name", "&cTeleporter");
		// Hotbar items are given as a numeric material id plus an inventory slot; item3 and item4
		// both default to slot 8.
		cfg.addDefault("config.item1.MaterialID", 345);
		cfg.addDefault("config.item1.Slot", 0);

		cfg.addDefault("config.item2.Name", "&aFly");
		cfg.addDefault("config.item2.MaterialID", 288);
		cfg.addDefault("config.item2.Slot", 2);

		cfg.addDefault("config.item3.Name", "&4Spieler Verstecken");
		cfg.addDefault("config.item3.MaterialID", 369);
		cfg.addDefault("config.item3.Slot", 8);

		cfg.addDefault("config.item4.Name", "&2Spieler Anzeigen");
		cfg.addDefault("config.item4.MaterialID", 280);
		cfg.addDefault("config.item4.Slot", 8);

		cfg.addDefault("config.item5.Name", "&bNick");
		cfg.addDefault("config.item5.MaterialID", 421);
		cfg.addDefault("config.item5.Slot", 6);

		cfg.addDefault("config.message.Join", "%prefix &7[&a+&7] %player");
		cfg.addDefault("config.message.Quit", "%prefix &7[&c-&7] %player");

		cfg.addDefault("config.message.BuildonPlayer", "%prefix du kannst nun Bauen");
		cfg.addDefault("config.message.BuildoffPlayer", "%prefix du kannst nun nicht mehr Bauen");
		cfg.addDefault("config.message.BuildonTarget", "%prefix %player kann nun Bauen");
		cfg.addDefault("config.message.BuildoffTarget", "%prefix %player kann nun nicht mehr Bauen");

		cfg.addDefault("config.message.flyon", "%prefix du kannst nun Fliegen");
		cfg.addDefault("config.message.flyoff", "%prefix du kannst nun nicht mehr Fliegen");

		cfg.addDefault("config.message.buildSyntax", "%prefix Falscher syntax /build <name>");

		// Without this flag, save writes only explicitly set values, leaving the defaults in
		// memory but out of the file.
		cfg.options().copyDefaults(true);

		/// spawns.yml

		cfg2.addDefault("config.world", "world");
		/// Spawn1
		cfg2.addDefault("config.spawn1.aktiv", true);
		// Spawn coordinates default to integers, matching the int parameters of Data.gettp. All
		// spawns share the one config.world name, and only spawn1 has a non-zero Y, 4.
		cfg2.addDefault("config.spawn1.X", 0);
		cfg2.addDefault("config.spawn1.Y", 4);
		cfg2.addDefault("config.spawn1.Z", 0);
		cfg2.addDefault("config.spawn1.Yaw", 0);
		cfg2.addDefault("config.spawn1.Pitch", 0);
		/// Spawn2
		cfg2.addDefault("config.spawn2.aktiv", true);
		cfg2.addDefault("config.spawn2.X", 0);
		cfg2.addDefault("config.spawn2.Y", 0);
		cfg2.addDefault("config.spawn2.Z", 0);
		cfg2.addDefault("config.spawn2.Yaw", 0);
		cfg2.addDefault("config.spawn2.Pitch", 0);
		/// Spawn3
		cfg2.addDefault("config.spawn3.aktiv", true);
		cfg2.addDefault("config.spawn3.X", 0);
		cfg2.addDefault("config.spawn3.Y", 0);
		cfg2.addDefault("config.spawn3.Z", 0);
		cfg2.addDefault("config.spawn3.Yaw", 0);
		cfg2.addDefault("config.spawn3.Pitch", 0);
		/// Spawn4
		cfg2.addDefault("config.spawn4.aktiv", true);
		cfg2.addDefault("config.spawn4.X", 0);
		cfg2.addDefault("config.spawn4.Y", 0);
		cfg2.addDefault("config.spawn4.Z", 0);
		cfg2.addDefault("config.spawn4.Yaw", 0);
		cfg2.addDefault("config.spawn4.Pitch", 0);
		/// Spawn5
		cfg2.addDefault("config.spawn5.aktiv", true);
		cfg2.addDefault("config.spawn5.X", 0);
		cfg2.addDefault("config.spawn5.Y", 0);
		cfg2.addDefault("config.spawn5.Z", 0);
		cfg2.addDefault("config.spawn5.Yaw", 0);
		cfg2.addDefault("config.spawn5.Pitch", 0);
		/// Spawn6
		cfg2.addDefault("config.spawn6.aktiv", true);
		cfg2.addDefault("config.spawn6.X", 0);
		cfg2.addDefault("config.spawn6.Y", 0);
		cfg2.addDefault("config.spawn6.Z", 0);
		cfg2.addDefault("config.spawn6.Yaw", 0);
		cfg2.addDefault("config.spawn6.Pitch", 0);
		/// Spawn7
		cfg2.addDefault("config.spawn7.aktiv", true);
		cfg2.addDefault("config.spawn7.X", 0);
		cfg2.addDefault("config.spawn7.Y", 0);
		cfg2.addDefault("config.spawn7.Z", 0);
		cfg2.addDefault("config.spawn7.Yaw", 0);
		cfg2.addDefault("config.spawn7.Pitch", 0);
		/// Spawn8
		cfg2.addDefault("config.spawn8.aktiv", true);
		cfg2.addDefault("config.spawn8.X", 0);
		cfg2.addDefault("config.spawn8.Y", 0);
		cfg2.addDefault("config.spawn8.Z", 0);
		cfg2.addDefault("config.spawn8.Yaw", 0);
		cfg2.addDefault("config.spawn8.Pitch", 0);
		/// Spawn9
		cfg2.addDefault("config.spawn9.aktiv", true);
		cfg2.addDefault("config.spawn9.X", 0);
		cfg2.addDefault("config.spawn9.Y", 0);
		cfg2.addDefault("config.spawn9.Z", 0);
		cfg2.addDefault("config.spawn9.Yaw", 0);
		cfg2.addDefault("config.spawn9.Pitch", 0);
		/// Spawn10
		cfg2.addDefault("config.spawn10.aktiv", false);
		cfg2.addDefault("config.spawn10.X", 0);
		cfg2.addDefault("config.spawn10.Y", 0);
		cfg2.addDefault("config.spawn10.Z", 0);
		cfg2.addDefault("config.spawn10.Yaw", 0);
		cfg2.addDefault("config.spawn10.Pitch", 0);
		/// Spawn11
		cfg2.addDefault("config.spawn11.aktiv", false);
		cfg2.addDefault("config.spawn11.X", 0);
		cfg2.addDefault("config.spawn11.Y", 0);
		cfg2.addDefault("config.spawn11.Z", 0);
		cfg2.addDefault("config.spawn11.Yaw", 0);
		cfg2.addDefault("config.spawn11.Pitch", 0);
		/// Spawn12
		cfg2.addDefault("config.spawn12.aktiv", false);
		cfg2.addDefault("config.spawn12.X", 0);
		cfg2.addDefault("config.spawn12.Y", 0);
		cfg2.addDefault("config.spawn12.Z", 0);
		cfg2.addDefault("config.spawn12.Yaw", 0);
		cfg2.addDefault("config.spawn12.Pitch", 0);

		cfg2.options().copyDefaults(true);

		/// Teleporter
		cfg3.addDefault("config.filler.Name", "&a");
		// The filler entry has only a name and material, with no slot or Aktiv flag, unlike the
		// numbered items.
		cfg3.addDefault("config.filler.MaterialID", 166);

		/// Item1
		cfg3.addDefault("config.item1.Name", "&401");
		cfg3.addDefault("config.item1.MaterialID", 341);
		// Slots of items 1 to 12 default to 13, 12, 11, 10, 22, 4, 14, 15, 16, 17, 19 and 21, and
		// no two are equal.
		cfg3.addDefault("config.item1.Slot", 13);
		cfg3.addDefault("config.item1.Aktiv", true);

		/// Item2
		cfg3.addDefault("config.item2.Name", "&402");
		cfg3.addDefault("config.item2.MaterialID", 341);
		cfg3.addDefault("config.item2.Slot", 12);
		cfg3.addDefault("config.item2.Aktiv", true);

		/// Item3
		cfg3.addDefault("config.item3.Name", "&403");
		cfg3.addDefault("config.item3.MaterialID", 341);
		cfg3.addDefault("config.item3.Slot", 11);
		cfg3.addDefault("config.item3.Aktiv", true);

		/// Item4
		cfg3.addDefault("config.item4.Name", "&404");
		cfg3.addDefault("config.item4.MaterialID", 341);
		cfg3.addDefault("config.item4.Slot", 10);
		cfg3.addDefault("config.item4.Aktiv", true);

		/// Item5
		cfg3.addDefault("config.item5.Name", "&405");
		cfg3.addDefault("config.item5.MaterialID", 341);
		cfg3.addDefault("config.item5.Slot", 22);
		cfg3.addDefault("config.item5.Aktiv", true);

		/// Item6
		cfg3.addDefault("config.item6.Name", "&406");
		cfg3.addDefault("config.item6.MaterialID", 341);
		cfg3.addDefault("config.item6.Slot", 4);
		cfg3.addDefault("config.item6.Aktiv", true);

		/// Item7
		cfg3.addDefault("config.item7.Name", "&407");
		cfg3.addDefault("config.item7.MaterialID", 341);
		cfg3.addDefault("config.item7.Slot", 14);
		cfg3.addDefault("config.item7.Aktiv", true);

		/// Item8
		cfg3.addDefault("config.item8.Name", "&408");
		cfg3.addDefault("config.item8.MaterialID", 341);
		cfg3.addDefault("config.item8.Slot", 15);
		cfg3.addDefault("config.item8.Aktiv", true);

		/// Item9
		cfg3.addDefault("config.item9.Name", "&409");
		cfg3.addDefault("config.item9.MaterialID", 341);
		cfg3.addDefault("config.item9.Slot", 16);
		cfg3.addDefault("config.item9.Aktiv", true);

		/// Item10
		cfg3.addDefault("config.item10.Name", "&410");
		cfg3.addDefault("config.item10.MaterialID", 341);
		cfg3.addDefault("config.item10.Slot", 17);
		// Items 10 to 12 default to inactive.
		cfg3.addDefault("config.item10.Aktiv", false);

		/// Item11
		cfg3.addDefault("config.item11.Name", "&411");
		cfg3.addDefault("config.item11.MaterialID", 341);
		cfg3.addDefault("config.item11.Slot", 19);
		cfg3.addDefault("config.item11.Aktiv", false);

		/// Item12
		cfg3.addDefault("config.item12.Name", "&412");
		cfg3.addDefault("config.item12.MaterialID", 341);
		cfg3.addDefault("config.item12.Slot", 21);
		cfg3.addDefault("config.item12.Aktiv", false);

		cfg3.options().copyDefaults(true);

		/// Scoreboard
		cfg4.addDefault("config.Title", "&6Lobby");

		// Keys run from 13 down to 0 beneath the title, and no two values are the same string. The
		// Coming soon lines differ by zero to four trailing spaces, and the spacer lines by their
		// second colour code and their number of spaces. Scoreboard entries are keyed by their
		// text.
		cfg4.addDefault("config.13", "&3Teamspeak Server >>");
		cfg4.addDefault("config.12", "&eComing soon");
		cfg4.addDefault("config.11", "&6&5 ");

		cfg4.addDefault("config.10", "&3Discord Server >>");
		cfg4.addDefault("config.9", "&eComing soon ");
		cfg4.addDefault("config.8", "&6&4  ");

		cfg4.addDefault("config.7", "&3Shop >>");
		cfg4.addDefault("config.6", "&eComing soon  ");
		cfg4.addDefault("config.5", "&6&3   ");

		cfg4.addDefault("config.4", "&3Forum >>");
		cfg4.addDefault("config.3", "&eComing soon   ");
		cfg4.addDefault("config.2", "&6&2    ");

		cfg4.addDefault("config.1", "&3Webseite >>");
		cfg4.addDefault("config.0", "&eComing soon    ");

		cfg4.options().copyDefaults(true);

		// Saving stops at the first file that fails. The exception is printed and not rethrown, so
		// onEnable still goes on to register the listeners and the command.
		try {
			cfg.save(f);
			cfg2.save(f2);
			cfg3.save(f3);
			cfg4.save(f4);

		} catch (IOException e) {

			e.printStackTrace();
		}

	}
}
