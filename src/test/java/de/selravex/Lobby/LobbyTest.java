/*
 * Tests the Lobby plugin end to end by sending console lines through Console.run and checking what
 * they print on System.out, together with player state, the plugin's YAML files and what the
 * Server class has registered. A one-time setup writes an admin config.yml and spawns.yml before
 * Server.load enables the plugin, so the tests can check that those values survive and that the
 * plugin's defaults fill in the rest. After each test every online player quits, so each test
 * starts with nobody online while the plugin stays enabled. Helpers read the YAML files, find
 * players by name and render inventory slots as "type-id display-name" so assertions stay short.
 */
package de.selravex.Lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.selravex.Lobby.listeners.CListeners;
import de.selravex.Lobby.listeners.JoinListener;
import de.selravex.Lobby.listeners.QuitListener;
import de.selravex.Lobby.main.Data;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Board;
import standin.Console;
import standin.Server;
import standin.StandinInventory;
import standin.StandinPlayer;

/**
 * Drives the plugin as the stand-in server loads it (plugin.yml, Load.onEnable) with the lines the
 * console takes. The working directory is target/server; the plugin is enabled once per JVM, since
 * JoinListener's config and Data.Hideplayer are static.
 */
public class LobbyTest {
	/**
	 * The '&7[&bAdmin&7]' prefix written to config.yml at setup, with '&' turned into '§'; every
	 * plugin message expected below starts with it.
	 */
	private static final String PREFIX = "§7[§bAdmin§7]";
	/**
	 * Relative to the working directory, so this must be the plugin's data folder for the files
	 * written at setup to be read on enable.
	 */
	private static final File FOLDER = new File("plugins/Lobby");

	@BeforeClass
	public static void enableWithAdminValues() throws Exception {
		FOLDER.mkdirs();
		// Clears files left by an earlier run, such as Teleporter.yml, so the plugin has to create
		// them again; only plain files are removed, not subfolders.
		for (File file : FOLDER.listFiles()) {
			file.delete();
		}
		// Only the prefix is given, so every other key, such as config.message.buildSyntax checked
		// later, must come from the plugin's defaults.
		write("config.yml", "config:\n  prefix: '&7[&bAdmin&7]'\n");
		// spawn2 is switched off and spawn3 has only X: 10, so the tests can check that the plugin
		// keeps both values and adds spawn3.aktiv as true.
		write("spawns.yml", "config:\n  spawn2:\n    aktiv: false\n  spawn3:\n    X: 10\n");
		// Must come after the files are written, because the plugin reads them while it is
		// enabled.
		Server.load();
	}

	@After
	public void everyoneQuits() {
		// Iterates over a copy because each quit changes Server.ONLINE.
		for (Player p : new ArrayList<>(Server.ONLINE)) {
			// Going through run captures the quit messages, so they are not printed during the
			// test run.
			run("quit " + p.getName());
		}
	}

	private static void write(String name, String text) throws IOException {
		Files.write(new File(FOLDER, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File(FOLDER, name));
	}

	/** Returns what the action printed. */
	private static String output(Runnable action) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = System.out;
		try {
			// Autoflush is on, so each println lands in the buffer before it is read back.
			System.setOut(new PrintStream(buffer, true, "UTF-8"));
			action.run();
			return buffer.toString("UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this only satisfies the checked exception.
			throw new AssertionError(e);
		} finally {
			// Restored in finally so a failing action cannot leave System.out redirected for later
			// tests.
			System.setOut(out);
		}
	}

	/** Runs console lines and returns what they printed. */
	private static String run(String... lines) {
		// Console.run catches its own errors and prints a one-line answer, so a line it cannot
		// read shows up in the returned text rather than as an exception.
		return output(() -> Arrays.stream(lines).forEach(Console::run));
	}

	private static StandinPlayer player(String name) {
		return (StandinPlayer) Bukkit.getPlayer(name);
	}

	private static String item(StandinInventory inventory, int slot) {
		ItemStack item = inventory.getItem(slot);
		// For example, the teleporter gives "345 §cTeleporter"; an empty slot gives null, which
		// assertNull uses to check that an item is absent.
		return item == null ? null : item.getTypeId() + " " + item.getItemMeta().getDisplayName();
	}

	@Test
	public void startMakesTheFilesAndRegistersListenersAndBuild() throws Exception {
		// Read as raw text because the header comments cannot be seen through YamlConfiguration.
		String config = new String(Files.readAllBytes(new File(FOLDER, "config.yml").toPath()), StandardCharsets.UTF_8);
		assertTrue(config.startsWith("# %prefix = Prefix / %player = Playername\n"));
		assertEquals("%prefix Falscher syntax /build <name>", file("config.yml").getString("config.message.buildSyntax"));
		assertEquals("world", file("spawns.yml").getString("config.world"));
		assertFalse(file("spawns.yml").getBoolean("config.spawn10.aktiv"));
		assertEquals(21, file("Teleporter.yml").getInt("config.item12.Slot"));
		assertEquals("&eComing soon    ", file("Scoreboard.yml").getString("config.0"));
		ArrayList<Class<?>> listeners = new ArrayList<>();
		for (Listener listener : Server.LISTENERS) {
			listeners.add(listener.getClass());
		}
		// Order matters: the listeners must be registered as JoinListener, QuitListener, then
		// CListeners.
		assertEquals(Arrays.asList(JoinListener.class, QuitListener.class, CListeners.class), listeners);
		assertNotNull(Server.COMMANDS.get("build"));

		assertEquals("Plugin wurde gestopt\n", output(Server.plugin::onDisable));
	}

	@Test
	public void adminValuesAreKeptAndShownToJoiners() {
		assertEquals("&7[&bAdmin&7]", file("config.yml").getString("config.prefix"));
		assertEquals(10, file("spawns.yml").getInt("config.spawn3.X"));
		assertFalse(file("spawns.yml").getBoolean("config.spawn2.aktiv"));
		assertTrue(file("spawns.yml").getBoolean("config.spawn3.aktiv"));
		assertEquals(PREFIX + " §7[§a+§7] Alice\n", run("join Alice"));
	}

	@Test
	public void joinSetsUpThePlayer() {
		// Alice gets both item permissions and Bob gets none, so slots 2 and 6 hold Fly and Nick
		// only for Alice.
		run("join Alice Lobby.fly Lobby.nick", "join Bob");
		StandinPlayer alice = player("Alice");
		assertEquals(GameMode.ADVENTURE, alice.mode);
		assertEquals(20.0, alice.health, 0);
		assertEquals(2020, alice.level);
		assertEquals(0, alice.exp, 0);
		assertEquals("world", alice.location.getWorld().getName());
		assertEquals(4, alice.location.getY(), 0);
		// The sidebar is the objective the plugin put in the SIDEBAR slot of the scoreboard it
		// gave Alice.
		Board.Sidebar sidebar = ((Board) alice.scoreboard).sidebar;
		assertEquals("§6Lobby", sidebar.title);
		assertEquals(14, sidebar.scores.size());
		assertEquals(Integer.valueOf(13), sidebar.scores.get("§3Teamspeak Server >>"));
		assertEquals("345 §cTeleporter", item(alice.inventory, 0));
		assertEquals("288 §aFly", item(alice.inventory, 2));
		assertEquals("421 §bNick", item(alice.inventory, 6));
		assertEquals("369 §4Spieler Verstecken", item(alice.inventory, 8));
		assertNull(item(player("Bob").inventory, 2));
		assertNull(item(player("Bob").inventory, 6));
	}

	@Test
	public void quitSaysGoodbyeAndLeavesHideMode() {
		// Using slot 8 turns hide mode on, which puts Alice in Data.Hideplayer; quitting has to
		// take her out again.
		run("join Alice", "use Alice 8");
		assertEquals(PREFIX + " §7[§c-§7] Alice\n", run("quit Alice"));
		assertTrue(Data.Hideplayer.isEmpty());
	}

	@Test
	public void buildTogglesCreativeAndBack() {
		run("join Alice lobby.build");
		// A message to a player prints as "[name] text" and one to the console as "[CONSOLE]
		// text".
		assertEquals("[Alice] " + PREFIX + " du kannst nun Bauen\n", run("cmd Alice build"));
		assertEquals(GameMode.CREATIVE, player("Alice").mode);
		// Build mode clears the lobby items, and leaving it gives them back.
		assertNull(item(player("Alice").inventory, 0));
		assertEquals("[Alice] " + PREFIX + " du kannst nun nicht mehr Bauen\n", run("cmd Alice build"));
		assertEquals(GameMode.ADVENTURE, player("Alice").mode);
		assertEquals("345 §cTeleporter", item(player("Alice").inventory, 0));
	}

	@Test
	public void buildOnAnotherPlayerTellsBoth() {
		run("join Alice lobby.build", "join Bob");
		// The lowercase "bob" still finds Bob because player lookup ignores case; the target is
		// told first, then the sender.
		assertEquals("[Bob] " + PREFIX + " du kannst nun Bauen\n[Alice] " + PREFIX + " Bob kann nun Bauen\n", run("cmd Alice build bob"));
		assertEquals(GameMode.CREATIVE, player("Bob").mode);
		assertEquals("[Bob] " + PREFIX + " du kannst nun nicht mehr Bauen\n[Alice] " + PREFIX + " Bob kann nun nicht mehr Bauen\n", run("cmd Alice build Bob"));
		assertEquals(GameMode.ADVENTURE, player("Bob").mode);
		assertEquals("369 §4Spieler Verstecken", item(player("Bob").inventory, 8));
	}

	@Test
	public void buildIsRefusedWithoutPermissionForTheConsoleAndOnBadNames() {
		run("join Alice lobby.build", "join Bob");
		// Bob lacks lobby.build, so he gets the plugin's own refusal and no usage line.
		assertEquals("[Bob] " + PREFIX + " §7 Keine rechte \n", run("cmd Bob build"));
		// The console gets only the usage text, which means the command returned false without a
		// message of its own.
		assertEquals("[CONSOLE] /build [Spieler]\n", run("cmd console build Bob"));
		String syntax = "[Alice] " + PREFIX + " Falscher syntax /build <name>\n";
		// An unknown name prints the syntax message and returns false, so the usage follows; with
		// two names at 202 only the syntax message appears, so that path returns true.
		assertEquals(syntax + "[Alice] /build [Spieler]\n", run("cmd Alice build Zed"));
		assertEquals(syntax, run("cmd Alice build Bob Alice"));
		assertEquals(GameMode.ADVENTURE, player("Alice").mode);
		assertEquals(GameMode.ADVENTURE, player("Bob").mode);
	}

	@Test
	public void teleporterItemOpensTheMenu() {
		run("join Alice", "use Alice 0");
		StandinInventory menu = (StandinInventory) player("Alice").open;
		assertEquals("§cTeleporter", menu.getName());
		int targets = 0;
		// item() is called on all 27 slots, so an empty slot would throw here; nine hold id 341
		// and the rest are filler.
		for (int slot = 0; slot < 27; slot++) {
			targets += item(menu, slot).startsWith("341 ") ? 1 : 0;
		}
		assertEquals(9, targets);
		assertEquals("341 §401", item(menu, 13));
		assertEquals("341 §406", item(menu, 4));
		assertEquals("166 §a", item(menu, 17));
	}

	@Test
	public void menuClickTeleportsAndCloses() {
		run("join Alice", "use Alice 0");
		// Alice lands at X 10, the value written for spawn3, so slot 11 must lead to spawn3; the
		// click is cancelled and the menu is closed.
		assertEquals("click cancelled\n", run("click Alice 11"));
		assertEquals(10, player("Alice").location.getX(), 0);
		assertNull(player("Alice").open);
	}

	@Test
	public void menuStaysOpenOnFillerOrInactiveSpawn() {
		run("join Alice", "use Alice 0");
		// Filler slot 0 and slot 12 are both cancelled but keep the menu open and leave Alice at
		// the spawn height of 4.
		assertEquals("click cancelled\nclick cancelled\n", run("click Alice 0", "click Alice 12"));
		assertNotNull(player("Alice").open);
		assertEquals(4, player("Alice").location.getY(), 0);
	}

	@Test
	public void emptyHandAndLeftClicksChangeNothing() {
		run("join Alice", "join Bob");
		// Slot 4 is empty and left clicks are ignored, so none of these lines prints anything.
		assertEquals("", run("use Alice 4", "use Alice 0 LEFT_CLICK_AIR", "use Alice 8 LEFT_CLICK_BLOCK"));
		assertNull(player("Alice").open);
		assertTrue(player("Alice").hidden.isEmpty());
		assertEquals("369 §4Spieler Verstecken", item(player("Alice").inventory, 8));
	}

	@Test
	public void hideItemHidesOthersAndLaterJoiners() {
		run("join Alice", "join Bob", "use Alice 8", "join Carol");
		// Bob was online when hiding began and Carol joined after it, so both are hidden from
		// Alice, in that order; Bob still sees everyone.
		assertEquals(new ArrayList<>(Arrays.asList(player("Bob"), player("Carol"))), new ArrayList<>(player("Alice").hidden));
		assertTrue(player("Bob").hidden.isEmpty());
		assertEquals("280 §2Spieler Anzeigen", item(player("Alice").inventory, 8));
	}

	@Test
	public void hideItemUsedAloneHidesLaterJoiners() {
		run("join Alice", "use Alice 8", "join Bob");
		assertEquals(Collections.singleton(player("Bob")), player("Alice").hidden);
	}

	@Test
	public void showItemShowsThemAgain() {
		// Carol quits while Alice is in hide mode, and Dave joins after Alice has shown players
		// again, so neither Bob nor Dave may stay hidden.
		run("join Alice", "join Bob", "join Carol", "use Alice 8", "quit Carol", "use Alice 8", "join Dave");
		assertFalse(player("Alice").hidden.contains(player("Bob")));
		assertFalse(player("Alice").hidden.contains(player("Dave")));
		assertFalse(Data.Hideplayer.contains(player("Alice")));
		assertEquals("369 §4Spieler Verstecken", item(player("Alice").inventory, 8));
	}

	@Test
	public void flyItemTogglesFlight() {
		run("join Alice Lobby.fly");
		assertEquals("[Alice] " + PREFIX + " du kannst nun Fliegen\n", run("use Alice 2"));
		assertTrue(player("Alice").flight);
		assertEquals("[Alice] " + PREFIX + " du kannst nun nicht mehr Fliegen\n", run("use Alice 2"));
		assertFalse(player("Alice").flight);
	}

	@Test
	public void nickItemRunsNick() {
		run("join Alice Lobby.nick");
		// The nick item makes Alice run /nick; no nick command is registered here, so the server
		// answers that it is unknown.
		assertEquals("[Alice] Unknown command: /nick\n", run("use Alice 6"));
	}
}
