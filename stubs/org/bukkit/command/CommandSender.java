// Stand-in for the Bukkit server API: only what the Lobby plugin and the stand-in console use.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);

	boolean hasPermission(String name);
}
