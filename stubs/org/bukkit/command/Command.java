// Stand-in for the Bukkit server API: only what the Lobby plugin and the stand-in console use.
package org.bukkit.command;

public abstract class Command {
	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
