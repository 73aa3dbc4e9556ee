// Stand-in for the Bukkit server (the host program), not a real server: only what the Lobby plugin and the console use.
package standin;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/** An online player; each message it gets is printed as [Name] text. */
public class StandinPlayer implements Player {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	public GameMode mode = GameMode.SURVIVAL;
	public double health = 20;
	public int level;
	public float exp;
	public boolean flight;
	public Location location = new Location(Server.WORLD, 0, 0, 0);
	public final StandinInventory inventory = new StandinInventory(InventoryType.PLAYER.getDefaultSize(), "Inventory");
	public int heldSlot;
	public Inventory open;
	public final Set<Player> hidden = new LinkedHashSet<>();
	public Scoreboard scoreboard;

	public StandinPlayer(String name, Iterable<String> permissions) {
		this.name = name;
		permissions.forEach(p -> this.permissions.add(p.toLowerCase()));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission.toLowerCase());
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public GameMode getGameMode() {
		return mode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		this.mode = mode;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		open = inventory;
		return new InventoryView();
	}

	@Override
	public void closeInventory() {
		open = null;
	}

	@Override
	public void setHealth(double health) {
		// There is no range check here, while Bukkit throws IllegalArgumentException for health
		// below zero or above the maximum.
		this.health = health;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public void setExp(float exp) {
		this.exp = exp;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	@Override
	public boolean teleport(Location location) {
		// This always succeeds and fires no PlayerTeleportEvent, while Bukkit calls that event and
		// returns false when it is cancelled.
		this.location = location;
		return true;
	}

	@Override
	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	@Override
	public boolean getAllowFlight() {
		return flight;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		this.flight = flight;
	}

	@Override
	public boolean performCommand(String command) {
		return Server.dispatch(this, command);
	}
}
