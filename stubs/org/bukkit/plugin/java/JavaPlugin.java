// Stand-in for the Bukkit server API: only what the Lobby plugin and the stand-in console use.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

import standin.Server;

public abstract class JavaPlugin implements Plugin {

	public File getDataFolder() {
		return new File("plugins", Server.name);
	}

	public PluginCommand getCommand(String name) {
		return Server.COMMANDS.get(name.toLowerCase());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
