// Stand-in for the Bukkit server API: only what the Lobby plugin and the stand-in console use.
package org.bukkit.command;

/**
 * A command declared in plugin.yml; when its executor returns false the sender gets the usage. With
 * no executor set, the plugin's own onCommand runs, and it returns false.
 */
public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// No permission test first, unlike Bukkit's PluginCommand.
		if (executor != null && executor.onCommand(sender, this, label, args)) {
			return true;
		}
		if (usage != null && !usage.isEmpty()) {
			for (String line : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return false;
	}
}
