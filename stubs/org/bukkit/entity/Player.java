// Stand-in for the Bukkit server API: only what the Lobby plugin and the stand-in console use.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender {
	void setHealth(double health);

	void setLevel(int level);

	void setExp(float exp);

	void setScoreboard(Scoreboard scoreboard);

	boolean teleport(Location location);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	boolean performCommand(String command);
}
