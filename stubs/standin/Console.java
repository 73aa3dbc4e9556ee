// Stand-in for the Bukkit server (the host program), not a real server: only what the Lobby plugin and the console use.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/** The server console: starts the plugin from plugin.yml, then runs the lines typed on standard input. */
public final class Console {
	private static final String LINES = "join NAME [PERMISSION...] | quit NAME | cmd NAME|console LINE | use NAME SLOT [ACTION] | click NAME SLOT | look NAME | stop";

	private Console() {
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		new File("plugins").mkdirs();
		Server.load();
		System.out.println("Ready; lines: " + LINES);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			run(line);
		}
		Server.plugin.onDisable();
	}

	/** Runs one typed line; a line it cannot read gets a one-line answer. */
	public static void run(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "":
				return;
			case "join":
				// A name already online is refused here; a Bukkit server instead kicks the earlier
				// session.
				if (Bukkit.getPlayer(words[1]) != null) {
					throw new IllegalStateException(words[1] + " is already online");
				}
				Server.join(words[1], Arrays.asList(words).subList(2, words.length));
				return;
			case "quit":
				Server.quit(player(words[1]));
				return;
			case "cmd":
				Server.dispatch("console".equalsIgnoreCase(words[1]) ? Server.CONSOLE : player(words[1]), line.trim().split(" +", 3)[2]);
				return;
			case "use":
				use(player(words[1]), Integer.parseInt(words[2]), words.length > 3 ? Action.valueOf(words[3].toUpperCase()) : Action.RIGHT_CLICK_AIR);
				return;
			case "click":
				StandinPlayer clicker = player(words[1]);
				StandinInventory inventory = clicker.open != null ? (StandinInventory) clicker.open : clicker.inventory;
				InventoryClickEvent click = new InventoryClickEvent(clicker, inventory, inventory.getItem(Integer.parseInt(words[2])));
				Server.call(click);
				System.out.println(click.isCancelled() ? "click cancelled" : "click not cancelled");
				return;
			case "look":
				look(player(words[1]));
				return;
			default:
				throw new IllegalArgumentException();
			}
		} catch (IllegalStateException e) {
			System.out.println(e.getMessage());
		} catch (RuntimeException e) {
			System.out.println("Cannot read '" + line.trim() + "'; lines: " + LINES);
		}
	}

	private static StandinPlayer player(String name) {
		Player player = Bukkit.getPlayer(name);
		if (player == null) {
			throw new IllegalStateException(name + " is not online");
		}
		return (StandinPlayer) player;
	}

	private static void use(StandinPlayer player, int slot, Action action) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("not a hotbar slot");
		}
		player.heldSlot = slot;
		Server.call(new PlayerInteractEvent(player, action, player.inventory.getItem(slot)));
	}

	private static void look(StandinPlayer p) {
		Location l = p.location;
		System.out.println(p.getName() + ": " + p.mode + ", health " + p.health + ", level " + p.level + ", exp " + p.exp + ", allow-flight " + p.flight);
		System.out.println("location: " + (l.getWorld() == null ? null : l.getWorld().getName()) + " " + l.getX() + " " + l.getY() + " " + l.getZ() + " yaw " + l.getYaw()
				+ " pitch " + l.getPitch());
		System.out.println("open: " + (p.open == null ? "none" : p.open.getName() + slots((StandinInventory) p.open)));
		System.out.println("inventory:" + slots(p.inventory));
		System.out.println("hidden: " + p.hidden.stream().map(Player::getName).collect(Collectors.joining(", ")));
		Board board = (Board) p.scoreboard;
		if (board == null || board.sidebar == null) {
			System.out.println("sidebar: none");
			return;
		}
		System.out.println("sidebar: " + board.sidebar.title);
		board.sidebar.scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
				.forEach(e -> System.out.println("  " + e.getValue() + " " + e.getKey()));
	}

	private static String slots(StandinInventory inventory) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < inventory.items.length; i++) {
			if (inventory.items[i] != null) {
				text.append("\n  ").append(i).append(' ').append(inventory.items[i].getTypeId()).append(' ').append(inventory.items[i].getItemMeta().getDisplayName());
			}
		}
		return text.toString();
	}
}
