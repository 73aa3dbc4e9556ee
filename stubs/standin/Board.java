// Stand-in for the Bukkit server (the host program), not a real server: only what the Lobby plugin and the console use.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/** A scoreboard; the console shows the objective in its sidebar slot. */
public class Board implements Scoreboard {
	public Sidebar sidebar;

	@Override
	public Objective registerNewObjective(String name, String criteria) {
		// Name and criteria are ignored; Bukkit throws on a reused name.
		return new Sidebar();
	}

	public class Sidebar implements Objective {
		public String title;
		/** Entry text to score; an entry set twice keeps its last score. */
		public final Map<String, Integer> scores = new LinkedHashMap<>();

		@Override
		public void setDisplayName(String displayName) {
			title = displayName;
		}

		@Override
		public void setDisplaySlot(DisplaySlot slot) {
			if (slot == DisplaySlot.SIDEBAR) {
				sidebar = this;
			}
		}

		@Override
		public Score getScore(String entry) {
			return score -> scores.put(entry, score);
		}
	}
}
