/*
 * Sets up each joining player for a lobby and handles the hotbar items and the teleporter menu
 * that follow from it. On join, the player gets a fixed game mode and stats, a private sidebar
 * scoreboard, a teleport to spawn1 from spawns.yml and a fresh hotbar from onitems, and is hidden
 * from everyone listed in Data.Hideplayer. Right-clicks with a hotbar item are told apart only by
 * display name. One item opens a 27-slot chest built from Teleporter.yml, and the others toggle
 * player visibility or flight or run the nick command. Clicks in that chest are recognised by its
 * title, cancelled, and mapped from the clicked item's name to the spawn with the same number. All
 * text comes from four YAML files held in fields, with %prefix, %player and & placeholders
 * substituted at use.
 */
package de.selravex.Lobby.listeners;

import de.selravex.Lobby.main.Data;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The handlers only run once an instance is registered as a Bukkit listener. The instance fields
 * below are read when that instance is constructed, so later edits to those files are not seen by
 * it.
 */
public class JoinListener implements Listener {

    /**
     * Static because the static onitems reads it as well; it is loaded once, when the class is
     * initialised. The path is relative to the server's working directory, and java.io.File
     * collapses the doubled slashes into single separators.
     */
    static File configFile = new File("plugins//Lobby//config.yml");
    /**
     * loadConfiguration on a missing file gives an empty configuration. getString then returns
     * null and every .replace chained on it throws, so each key this class reads must exist.
     */
    static YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
    /**
     * Holds the shared world name and, per spawn number, integer X, Y, Z, Yaw and Pitch plus an
     * aktiv flag checked by the menu.
     */
    File spawnsFile = new File("plugins//Lobby//spawns.yml");
    YamlConfiguration spawns = YamlConfiguration.loadConfiguration(spawnsFile);
    /**
     * Holds, per menu entry 1 to 12 and for the filler, a numeric material ID, a name, a slot and
     * an Aktiv flag.
     */
    File teleporterFile = new File("plugins//Lobby//Teleporter.yml");
    YamlConfiguration teleporter = YamlConfiguration.loadConfiguration(teleporterFile);
    File scoreboardFile = new File("plugins//Lobby//Scoreboard.yml");
    YamlConfiguration scoreboard = YamlConfiguration.loadConfiguration(scoreboardFile);

    /**
     * Runs on every join. onitems clears the inventory before handing out items, so whatever the
     * player carried in is lost.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e) { //Join Event

        Player p = e.getPlayer();

        // Placeholders are replaced in a fixed order with & last, so colour codes inside the
        // prefix are converted too. With prefix "&6Lobby" and message "%prefix &7%player joined",
        // player Steve gives "§6Lobby §7Steve joined".
        e.setJoinMessage(config.getString("config.message.Join").replace("%prefix", config.getString("config.prefix")).replace("%player", p.getName()).replace("&", "§"));
        // Adventure mode keeps the player from breaking or placing blocks.
        p.setGameMode(GameMode.ADVENTURE);
        // setHealth rejects values above the player's maximum health, so this relies on a maximum
        // of at least 20.
        p.setHealth(20.0);
        p.setLevel(2020);
        p.setExp(0);
        // Each join builds a brand-new board, so the sidebar is rebuilt from the current file
        // contents every time.
        onScoreboard(p);
        // The join teleport always uses spawn1's keys and ignores config.spawn1.aktiv; that flag
        // only gates the menu entry.
        Data.gettp(p, spawns.getString("config.world"), spawns.getInt("config.spawn1.X"), spawns.getInt("config.spawn1.Y"), spawns.getInt("config.spawn1.Z"), spawns.getInt("config.spawn1.Yaw"), spawns.getInt("config.spawn1.Pitch"));
        onitems(p);
        // Players who switched visibility off earlier hide each newcomer here. Without this,
        // anyone joining after their toggle would stay visible to them.
        Data.Hideplayer.forEach(p1 -> p1.hidePlayer(e.getPlayer()));

    }

    /**
     * Being static, it can be called without a listener instance. The inventory is cleared first,
     * then item1 and item3 are given to everyone, item2 needs Lobby.fly and item5 needs
     * Lobby.nick. item4 is not handed out here; it only appears through the hide toggle. Names get
     * %prefix, %player and & substituted.
     */
    public static void onitems(Player p) { //Inventar Inhalt

        p.getInventory().clear();

        Data.createitem(p, config.getInt("config.item1.Slot"), config.getInt("config.item1.MaterialID"), config.getString("config.item1.Name").replace("%prefix",
                config.getString("config.prefix")).replace("%player", p.getName()).replace("&", "§"));

        // Without Lobby.fly the player never receives the flight item, so the flight toggle in
        // onItemInteract is out of reach for them.
        if (p.hasPermission("Lobby.fly")) {

            Data.createitem(p, config.getInt("config.item2.Slot"), config.getInt("config.item2.MaterialID"), config.getString("config.item2.Name").replace("%prefix",
                    config.getString("config.prefix")).replace("%player", p.getName()).replace("&", "§"));

        }

        Data.createitem(p, config.getInt("config.item3.Slot"), config.getInt("config.item3.MaterialID"), config.getString("config.item3.Name").replace("%prefix",
                config.getString("config.prefix")).replace("%player", p.getName()).replace("&", "§"));

        // Without Lobby.nick there is no item5, so the nick branch of onItemInteract can't be
        // reached.
        if (p.hasPermission("Lobby.nick")) {

            Data.createitem(p, config.getInt("config.item5.Slot"), config.getInt("config.item5.MaterialID"), config.getString("config.item5.Name").replace("%prefix",
                    config.getString("config.prefix")).replace("%player", p.getName()).replace("&", "§"));

        }

    }

    /**
     * Builds a per-player sidebar from Scoreboard.yml and assigns it to that player, replacing any
     * board they had.
     */
    public void onScoreboard(Player p) { //Scoreboard

        ScoreboardManager sm = Bukkit.getScoreboardManager();
        // A new board per call keeps each player's %player substitution on their own sidebar.
        Scoreboard board = sm.getNewScoreboard();
        // registerNewObjective throws if the name is already taken on the board; the board is new,
        // so it can't clash here.
        Objective score = board.registerNewObjective("aaa", "bbb");
        // Here %player is replaced before %prefix, then & becomes §.
        score.setDisplayName(scoreboard.getString("config.Title").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§"));
        score.setDisplaySlot(DisplaySlot.SIDEBAR);
        // The sidebar lists higher scores first, so config.13 is the top line and config.0 the
        // bottom. Each line's text is also its entry key. If config.5 and config.3 both read
        // "&7---", they form one entry, and the later setScore leaves it at 3, so the sidebar
        // shows one line fewer.
        score.getScore(scoreboard.getString("config.13").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(13);
        score.getScore(scoreboard.getString("config.12").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(12);
        score.getScore(scoreboard.getString("config.11").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(11);
        score.getScore(scoreboard.getString("config.10").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(10);
        score.getScore(scoreboard.getString("config.9").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(9);
        score.getScore(scoreboard.getString("config.8").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(8);
        score.getScore(scoreboard.getString("config.7").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(7);
        score.getScore(scoreboard.getString("config.6").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(6);
        score.getScore(scoreboard.getString("config.5").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(5);
        score.getScore(scoreboard.getString("config.4").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(4);
        score.getScore(scoreboard.getString("config.3").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(3);
        score.getScore(scoreboard.getString("config.2").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(2);
        score.getScore(scoreboard.getString("config.1").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(1);
        score.getScore(scoreboard.getString("config.0").replace("%player", p.getName()).replace("%prefix", config.getString("config.prefix")).replace("&", "§")).setScore(0);
        // Only after this call does the player see the sidebar.
        p.setScoreboard(board);

    }

    /**
     * Any exception inside the try ends the handler with no effect. That covers an empty hand,
     * where getItem is null, an item without meta and a missing config key.
     */
    @EventHandler
    public void onItemInteract(PlayerInteractEvent e) { //Item Events

        try{

            Player p = e.getPlayer();

            // Matching is case-insensitive and converts only & in the configured name. onitems
            // also substitutes %prefix and %player into the item's name, so a name using those
            // placeholders never matches here. The branches form one chain in the order item1,
            // item3, item4, item2, item5, so if two names are equal, only the earlier branch runs.
            if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(config.getString("config.item1.Name").replace("&", "§"))) {

                // Only right-clicks act. Once item1 has matched, a left-click ends the chain with
                // nothing done.
                if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

                    // The menu title is item1's name with & converted, and onClick recognises the
                    // menu by comparing against this same string. A CHEST inventory has 27 slots,
                    // numbered 0 to 26.
                    Inventory inv = Bukkit.createInventory(null, InventoryType.CHEST, config.getString("config.item1.Name").replace("&", "§"));
                    // Every entry is built here whether or not it is Aktiv; inactive ones are
                    // simply never placed.
                    ItemStack item1 = new ItemStack(teleporter.getInt("config.item1.MaterialID"));
                    ItemMeta i1meta = item1.getItemMeta();
                    i1meta.setDisplayName(teleporter.getString("config.item1.Name").replace("&", "§"));
                    item1.setItemMeta(i1meta);

                    ItemStack item2 = new ItemStack(teleporter.getInt("config.item2.MaterialID"));
                    ItemMeta i2meta = item2.getItemMeta();
                    i2meta.setDisplayName(teleporter.getString("config.item2.Name").replace("&", "§"));
                    item2.setItemMeta(i2meta);

                    ItemStack item3 = new ItemStack(teleporter.getInt("config.item3.MaterialID"));
                    ItemMeta i3meta = item3.getItemMeta();
                    i3meta.setDisplayName(teleporter.getString("config.item3.Name").replace("&", "§"));
                    item3.setItemMeta(i3meta);

                    ItemStack item4 = new ItemStack(teleporter.getInt("config.item4.MaterialID"));
                    ItemMeta i4meta = item4.getItemMeta();
                    i4meta.setDisplayName(teleporter.getString("config.item4.Name").replace("&", "§"));
                    item4.setItemMeta(i4meta);

                    ItemStack item5 = new ItemStack(teleporter.getInt("config.item5.MaterialID"));
                    ItemMeta i5meta = item5.getItemMeta();
                    i5meta.setDisplayName(teleporter.getString("config.item5.Name").replace("&", "§"));
                    item5.setItemMeta(i5meta);

                    ItemStack item6 = new ItemStack(teleporter.getInt("config.item6.MaterialID"));
                    ItemMeta i6meta = item6.getItemMeta();
                    i6meta.setDisplayName(teleporter.getString("config.item6.Name").replace("&", "§"));
                    item6.setItemMeta(i6meta);

                    ItemStack item7 = new ItemStack(teleporter.getInt("config.item7.MaterialID"));
                    ItemMeta i7meta = item7.getItemMeta();
                    i7meta.setDisplayName(teleporter.getString("config.item7.Name").replace("&", "§"));
                    item7.setItemMeta(i7meta);

                    ItemStack item8 = new ItemStack(teleporter.getInt("config.item8.MaterialID"));
                    ItemMeta i8meta = item8.getItemMeta();
                    i8meta.setDisplayName(teleporter.getString("config.item8.Name").replace("&", "§"));
                    item8.setItemMeta(i8meta);

                    ItemStack item9 = new ItemStack(teleporter.getInt("config.item9.MaterialID"));
                    ItemMeta i9meta = item9.getItemMeta();
                    i9meta.setDisplayName(teleporter.getString("config.item9.Name").replace("&", "§"));
                    item9.setItemMeta(i9meta);

                    ItemStack item10 = new ItemStack(teleporter.getInt("config.item10.MaterialID"));
                    ItemMeta i10meta = item10.getItemMeta();
                    i10meta.setDisplayName(teleporter.getString("config.item10.Name").replace("&", "§"));
                    item10.setItemMeta(i10meta);

                    ItemStack item11 = new ItemStack(teleporter.getInt("config.item11.MaterialID"));
                    ItemMeta i11meta = item11.getItemMeta();
                    i11meta.setDisplayName(teleporter.getString("config.item11.Name").replace("&", "§"));
                    item11.setItemMeta(i11meta);

                    ItemStack item12 = new ItemStack(teleporter.getInt("config.item12.MaterialID"));
                    ItemMeta i12meta = item12.getItemMeta();
                    i12meta.setDisplayName(teleporter.getString("config.item12.Name").replace("&", "§"));
                    item12.setItemMeta(i12meta);



                    // The filler goes into all 27 slots first, so every slot without an active
                    // entry shows it. A click on it matches no entry name in onClick and does
                    // nothing beyond the cancel.
                    ItemStack soon = new ItemStack(teleporter.getInt("config.filler.MaterialID"));
                    ItemMeta soonmeta = soon.getItemMeta();
                    soonmeta.setDisplayName(teleporter.getString("config.filler.Name").replace("&", "§"));
                    soon.setItemMeta(soonmeta);

                    inv.setItem(0, soon);
                    inv.setItem(1, soon);
                    inv.setItem(2, soon);
                    inv.setItem(3, soon);
                    inv.setItem(4, soon);
                    inv.setItem(5, soon);
                    inv.setItem(6, soon);
                    inv.setItem(7, soon);
                    inv.setItem(8, soon);

                    inv.setItem(9, soon);
                    inv.setItem(10, soon);
                    inv.setItem(11, soon);
                    inv.setItem(12, soon);
                    inv.setItem(13, soon);
                    inv.setItem(14, soon);
                    inv.setItem(15, soon);
                    inv.setItem(16, soon);
                    inv.setItem(17, soon);

                    inv.setItem(18, soon);
                    inv.setItem(19, soon);
                    inv.setItem(20, soon);
                    inv.setItem(21, soon);
                    inv.setItem(22, soon);
                    inv.setItem(23, soon);
                    inv.setItem(24, soon);
                    inv.setItem(25, soon);
                    inv.setItem(26, soon);

                    // Active entries overwrite the filler at their configured slot, and a missing
                    // Aktiv key reads as false. If two active entries share a slot, the
                    // higher-numbered one is set later and stays.
                    if (teleporter.getBoolean("config.item1.Aktiv") == true) {
                        inv.setItem(teleporter.getInt("config.item1.Slot"), item1);
                    }
                    if (teleporter.getBoolean("config.item2.Aktiv") == true) {
                        inv.setItem(teleporter.getInt("config.item2.Slot"), item2);
                    }
                    if (teleporter.getBoolean("config.item3.Aktiv") == true) {
                        inv.setItem(teleporter.getInt("config.item3.Slot"), item3);
                    }
                    if (teleporter.getBoolean("config.item4.Aktiv") == true) {
                        inv.setItem(teleporter.getInt("config.item4.Slot"), item4);
                    }
                    if (teleporter.getBoolean("config.item5.Aktiv") == true) {
                        inv.setItem(teleporter.getInt("config.item5.Slot"), item5);
                    }
                    if (teleporter.getBoolean("config.item6.Aktiv") == true) {
                        inv.setItem(teleporter.getInt("config.item6.Slot"), item6);
                    }
                    if (teleporter.getBoolean("config.item7.Aktiv") == true) {
                        inv.setItem(teleporter.getInt("config.item7.Slot"), item7);
                    }
                    if (teleporter.getBoolean("config.item8.Aktiv") == true) {
                        inv.setItem(teleporter.getInt("config.item8.Slot"), item8);
                    }
                    if (teleporter.getBoolean("config.item9.Aktiv") == true) {
                        inv.setItem(teleporter.getInt("config.item9.Slot"), item9);
                    }
                    if (teleporter.getBoolean("config.item10.Aktiv") == true) {
                        inv.setItem(teleporter.getInt("config.item10.Slot"), item10);
                    }
                    if (teleporter.getBoolean("config.item11.Aktiv") == true) {
                        inv.setItem(teleporter.getInt("config.item11.Slot"), item11);
                    }
                    if (teleporter.getBoolean("config.item12.Aktiv") == true) {
                        inv.setItem(teleporter.getInt("config.item12.Slot"), item12);
                    }
                    // Clicks inside the opened menu are handled by onClick.
                    p.openInventory(inv);

                }

            } else {

                // item3 turns other players invisible to the clicking player.
                if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(config.getString("config.item3.Name").replace("&", "§"))) {

                    if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

                        // Hide toggle. item4 is written into item4's configured slot, and item3 is
                        // only replaced if both share that slot. The player is added to
                        // Data.Hideplayer once, whoever else is online.
                        Data.createitem(p, config.getInt("config.item4.Slot"), config.getInt("config.item4.MaterialID"), config.getString("config.item4.Name").replace("&", "§").replace("%prefix", config.getString("config.prefix")).replace("%player", p.getName()));
                        // This covers only players online at the moment of the click; later
                        // joiners are hidden by onJoin's loop over Data.Hideplayer.
                        Bukkit.getOnlinePlayers().forEach(p1 -> {
                            if (e.getPlayer() != p1) { // Hide every other player from the clicking player
                                e.getPlayer().hidePlayer(p1);
                            }
                        });
                        // Membership here is what makes onJoin hide future joiners from this
                        // player.
                        Data.Hideplayer.add(p);

                    }

                } else {

                    // item4 makes other players visible again.
                    if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(config.getString("config.item4.Name").replace("&", "§"))) {

                        if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

                            // Reverse of the hide toggle. item3 is written back into its own slot,
                            // and the player is removed from Data.Hideplayer once.
                            Data.createitem(p, config.getInt("config.item3.Slot"), config.getInt("config.item3.MaterialID"), config.getString("config.item3.Name").replace("&", "§").replace("%prefix", config.getString("config.prefix")).replace("%player", p.getName()));
                            // All other online players are shown, including ones who joined while
                            // the player was in Data.Hideplayer.
                            Bukkit.getOnlinePlayers().forEach(p1 -> {
                                if (e.getPlayer() != p1) { // Show every other player to the clicking player again
                                    e.getPlayer().showPlayer(p1);
                                }
                            });
                            // After removal, onJoin no longer hides newcomers from this player.
                            Data.Hideplayer.remove(p);

                        }

                    } else {

                        // item2 toggles permission to fly.
                        if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(config.getString("config.item2.Name").replace("&", "§"))) {

                            if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

                                // The current allow-flight state decides the direction, so
                                // repeated clicks alternate between off and on.
                                if (p.getAllowFlight() == true) {
                                    p.setAllowFlight(false);
                                    // Only the prefix has & turned into §. The message text is
                                    // sent as written, and %player is not substituted in it.
                                    p.sendMessage(config.getString("config.message.flyoff").replace("%prefix", config.getString("config.prefix").replace("&", "§")));

                                } else {

                                    if (p.getAllowFlight() == false) {
                                        p.setAllowFlight(true);
                                        // Same substitution as the flyoff message: only the prefix
                                        // is colour-converted.
                                        p.sendMessage(config.getString("config.message.flyon").replace("%prefix", config.getString("config.prefix").replace("&", "§")));

                                    }

                                }

                            }
                        } else {
                            // item5 runs the nick command for the player.
                            if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase(config.getString("config.item5.Name").replace("&", "§"))) {

                                if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

                                    // Runs "nick" as if the player typed /nick, with the player's
                                    // own permissions; what happens then depends on whichever
                                    // command handles it.
                                    p.performCommand("nick");

                                }
                            }
                        }

                    }
                }
            }

        }catch (Exception ex){



        }


    }

    /**
     * Handles clicks in the teleporter menu. The outer try covers a failing title lookup or
     * missing config key, and the inner one covers clicks that have no usable item.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) { //Teleporter Click

        // The cast happens before the try, so it relies on the clicker being a player.
        Player p = (Player) e.getWhoClicked();

        try {

            // getInventory gives the top inventory of the open view. While the menu is open,
            // clicks in the player's own inventory below it also match and are cancelled.
            if (e.getInventory().getName().equalsIgnoreCase(config.getString("config.item1.Name").replace("&", "§"))) {
                // The cancel happens before any item lookup, so even clicks that later throw
                // cannot move items in or out of the menu.
                e.setCancelled(true);

                // Clicking an empty slot or outside the window gives no usable item meta, and the
                // resulting exception is swallowed here after the cancel has already taken effect.
                try {

                    // Entries are matched by name, not slot, and teleporter item N leads to spawn
                    // N. For example, the entry named by config.item3.Name uses the config.spawn3
                    // keys. If two entries share a name, the lower number wins.
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(teleporter.getString("config.item1.Name").replace("&", "§"))) {

                        // With aktiv false or missing, the click does nothing and the menu stays
                        // open.
                        if (spawns.getBoolean("config.spawn1.aktiv")) {

                            // All spawns share config.world. getInt truncates decimal values, so
                            // an X of 12.5 in the file teleports to 12.
                            Data.gettp(p, spawns.getString("config.world"), spawns.getInt("config.spawn1.X"), spawns.getInt("config.spawn1.Y"),
                                    spawns.getInt("config.spawn1.Z"), spawns.getInt("config.spawn1.Yaw"), spawns.getInt("config.spawn1.Pitch"));
                            // The menu closes only after a teleport has been requested.
                            p.closeInventory();

                        }

                    } else {

                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(teleporter.getString("config.item2.Name").replace("&", "§"))) {

                            if (spawns.getBoolean("config.spawn2.aktiv")) {

                                Data.gettp(p, spawns.getString("config.world"), spawns.getInt("config.spawn2.X"), spawns.getInt("config.spawn2.Y"),
                                        spawns.getInt("config.spawn2.Z"), spawns.getInt("config.spawn2.Yaw"), spawns.getInt("config.spawn2.Pitch"));
                                p.closeInventory();

                            }

                        } else {

                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(teleporter.getString("config.item3.Name").replace("&", "§"))) {

                                if (spawns.getBoolean("config.spawn3.aktiv")) {

                                    Data.gettp(p, spawns.getString("config.world"), spawns.getInt("config.spawn3.X"), spawns.getInt("config.spawn3.Y"),
                                            spawns.getInt("config.spawn3.Z"), spawns.getInt("config.spawn3.Yaw"), spawns.getInt("config.spawn3.Pitch"));
                                    p.closeInventory();

                                }

                            } else {

                                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(teleporter.getString("config.item4.Name").replace("&", "§"))) {

                                    if (spawns.getBoolean("config.spawn4.aktiv")) {

                                        Data.gettp(p, spawns.getString("config.world"), spawns.getInt("config.spawn4.X"), spawns.getInt("config.spawn4.Y"),
                                                spawns.getInt("config.spawn4.Z"), spawns.getInt("config.spawn4.Yaw"), spawns.getInt("config.spawn4.Pitch"));
                                        p.closeInventory();

                                    }

                                } else {

                                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(teleporter.getString("config.item5.Name").replace("&", "§"))) {

                                        if (spawns.getBoolean("config.spawn5.aktiv")) {

                                            Data.gettp(p, spawns.getString("config.world"), spawns.getInt("config.spawn5.X"), spawns.getInt("config.spawn5.Y"),
                                                    spawns.getInt("config.spawn5.Z"), spawns.getInt("config.spawn5.Yaw"), spawns.getInt("config.spawn5.Pitch"));
                                            p.closeInventory();

                                        }

                                    } else {

                                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(teleporter.getString("config.item6.Name").replace("&", "§"))) {

                                            if (spawns.getBoolean("config.spawn6.aktiv")) {

                                                Data.gettp(p, spawns.getString("config.world"), spawns.getInt("config.spawn6.X"), spawns.getInt("config.spawn6.Y"),
                                                        spawns.getInt("config.spawn6.Z"), spawns.getInt("config.spawn6.Yaw"), spawns.getInt("config.spawn6.Pitch"));
                                                p.closeInventory();

                                            }
                                        } else {

                                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(teleporter.getString("config.item7.Name").replace("&", "§"))) {

                                                if (spawns.getBoolean("config.spawn7.aktiv")) {

                                                    Data.gettp(p, spawns.getString("config.world"), spawns.getInt("config.spawn7.X"), spawns.getInt("config.spawn7.Y"),
                                                            spawns.getInt("config.spawn7.Z"), spawns.getInt("config.spawn7.Yaw"), spawns.getInt("config.spawn7.Pitch"));
                                                    p.closeInventory();

                                                }
                                            } else {

                                                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(teleporter.getString("config.item8.Name").replace("&", "§"))) {

                                                    if (spawns.getBoolean("config.spawn8.aktiv")) {

                                                        Data.gettp(p, spawns.getString("config.world"), spawns.getInt("config.spawn8.X"), spawns.getInt("config.spawn8.Y"),
                                                                spawns.getInt("config.spawn8.Z"), spawns.getInt("config.spawn8.Yaw"), spawns.getInt("config.spawn8.Pitch"));
                                                        p.closeInventory();

                                                    }
                                                } else {

                                                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(teleporter.getString("config.item9.Name").replace("&", "§"))) {

                                                        if (spawns.getBoolean("config.spawn9.aktiv")) {

                                                            Data.gettp(p, spawns.getString("config.world"), spawns.getInt("config.spawn9.X"), spawns.getInt("config.spawn9.Y"),
                                                                    spawns.getInt("config.spawn9.Z"), spawns.getInt("config.spawn9.Yaw"), spawns.getInt("config.spawn9.Pitch"));
                                                            p.closeInventory();

                                                        }
                                                    } else {

                                                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(teleporter.getString("config.item10.Name").replace("&", "§"))) {

                                                            if (spawns.getBoolean("config.spawn10.aktiv")) {

                                                                Data.gettp(p, spawns.getString("config.world"), spawns.getInt("config.spawn10.X"), spawns.getInt("config.spawn10.Y"),
                                                                        spawns.getInt("config.spawn10.Z"), spawns.getInt("config.spawn10.Yaw"), spawns.getInt("config.spawn10.Pitch"));
                                                                p.closeInventory();

                                                            }
                                                        } else {

                                                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(teleporter.getString("config.item11.Name").replace("&", "§"))) {

                                                                if (spawns.getBoolean("config.spawn11.aktiv")) {

                                                                    Data.gettp(p, spawns.getString("config.world"), spawns.getInt("config.spawn11.X"), spawns.getInt("config.spawn11.Y"),
                                                                            spawns.getInt("config.spawn11.Z"), spawns.getInt("config.spawn11.Yaw"), spawns.getInt("config.spawn11.Pitch"));
                                                                    p.closeInventory();

                                                                }
                                                            } else {

                                                                // This is the last entry. A name that matches none
                                                                // of the twelve, such as the filler's, leaves only
                                                                // the cancel in effect.
                                                                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(teleporter.getString("config.item12.Name").replace("&", "§"))) {

                                                                    if (spawns.getBoolean("config.spawn12.aktiv")) {

                                                                        Data.gettp(p, spawns.getString("config.world"), spawns.getInt("config.spawn12.X"), spawns.getInt("config.spawn12.Y"),
                                                                                spawns.getInt("config.spawn12.Z"), spawns.getInt("config.spawn12.Yaw"), spawns.getInt("config.spawn12.Pitch"));
                                                                        p.closeInventory();

                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                } catch (Exception ex) {


                }



            }
        } catch (Exception ex){


        }


    }

}
