// Stand-in for the Bukkit server (the host program), not a real server: only what the Lobby plugin and the console use.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** The server's state: one plugin, its listeners and commands, one world and the online players. */
public final class Server {
	public static final World WORLD = () -> "world";
	public static final List<Player> ONLINE = new ArrayList<>();
	public static final List<Listener> LISTENERS = new ArrayList<>();
	public static final Map<String, PluginCommand> COMMANDS = new HashMap<>();
	public static String name;
	public static JavaPlugin plugin;

	public static final CommandSender CONSOLE = new CommandSender() {
		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			System.out.println("[CONSOLE] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	private Server() {
	}

	/** Reads plugin.yml from the classpath, creates the class named by main and enables it. */
	@SuppressWarnings("unchecked")
	public static void load() throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		name = (String) description.get("name");
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		if (commands != null) {
			commands.forEach((key, value) -> COMMANDS.put(key.toLowerCase(), new PluginCommand(value == null ? null : (String) value.get("usage"))));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		// Only onEnable is called here, while Bukkit calls onLoad before enabling a plugin.
		plugin.onEnable();
	}

	/**
	 * The owner plugin is ignored here, while Bukkit ties each handler to its plugin and refuses
	 * registration for a plugin that is not enabled.
	 */
	public static void register(Listener listener, Plugin owner) {
		LISTENERS.add(listener);
	}

	/** Hands the event to every @EventHandler whose parameter accepts it, listeners in registration order. */
	public static void call(Event event) {
		for (Listener listener : new ArrayList<>(LISTENERS)) {
			// Handler priority and ignoreCancelled are never read, so handlers run in getMethods
			// order; Bukkit runs them from LOWEST to MONITOR priority and skips cancelled events
			// for ignoreCancelled handlers.
			for (Method handler : listener.getClass().getMethods()) {
				if (handler.isAnnotationPresent(EventHandler.class) && handler.getParameterCount() == 1 && handler.getParameterTypes()[0].isInstance(event)) {
					try {
						handler.invoke(listener, event);
					} catch (InvocationTargetException | IllegalAccessException e) {
						System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + name);
						(e.getCause() != null ? e.getCause() : e).printStackTrace();
					}
				}
			}
		}
	}

	/** Runs a typed command line (with or without its slash) for the sender. */
	public static boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		PluginCommand command = COMMANDS.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
			return false;
		}
		try {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			System.err.println("Unhandled exception executing /" + words[0] + " in " + name);
			e.printStackTrace();
			return false;
		}
	}

	public static StandinPlayer join(String playerName, List<String> permissions) {
		StandinPlayer player = new StandinPlayer(playerName, permissions);
		ONLINE.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, playerName + " joined the game");
		call(event);
		if (event.getJoinMessage() != null) {
			System.out.println(event.getJoinMessage());
		}
		return player;
	}

	public static void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
		call(event);
		ONLINE.remove(player);
		if (event.getQuitMessage() != null) {
			System.out.println(event.getQuitMessage());
		}
	}
}
