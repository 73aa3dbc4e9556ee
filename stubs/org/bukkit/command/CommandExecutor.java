// Stand-in for the Bukkit server API: only what the Lobby plugin and the stand-in console use.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
