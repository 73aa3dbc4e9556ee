// Stand-in for the Bukkit server (the host program), not a real server: only what the Lobby plugin and the console use.
package standin;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A chest menu or a player's own 36 slots (hotbar 0-8). */
public class StandinInventory implements PlayerInventory {
	public final ItemStack[] items;
	private final String name;

	public StandinInventory(int size, String name) {
		items = new ItemStack[size];
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	@Override
	public void clear() {
		java.util.Arrays.fill(items, null);
	}
}
