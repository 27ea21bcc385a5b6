/*
 * Builds a 54-slot chest menu that shows a live map of Eastern Europe and Asia, and routes clicks
 * made inside it. open first fills every slot with black glass and reloads the shared static world
 * list from the world_map table as pipe-joined rows. It then lays out country tiles whose colour,
 * case count, death count and hotspot lore all come from lookups into that list, and adds a
 * refresh clock and three region heads on the bottom row. The lookup helpers only read world, so
 * they give current figures only after open has loaded it in the same call. onInventory recognises
 * the menu by its title, cancels clicks in it and turns the refresh and region buttons into calls
 * to this map's open, SouthAmerica.open or LiveGUI.open.
 */
package me.lorsano.covid.livegui;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.lorsano.covid.Core;
import me.lorsano.covid.util.LiveGUI;
import me.lorsano.covid.util.apis.ItemStackBuilder;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.Bukkit;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * The click handler only runs if an instance is registered as a Bukkit listener; open and the
 * lookup helpers are static and work without any instance.
 */
public class EastEuropeAndAsia implements Listener {

    /**
     * Rows from the most recent call to open, each formatted as
     * Country|Cases|Deaths|Hotspots|Hotspot, for example Japan|1200|40|Tokyo, Osaka|true. It is
     * one static list shared by every call to open, so each open replaces what the previous one
     * loaded, and the helpers read whatever it holds at the moment they are called.
     */
    public static List<String> world = new ArrayList<>();

    /**
     * Rebuilds the whole menu from the database on every call, which is why the refresh clock and
     * this map's own region button simply call it again. Every country named below must have a row
     * in world_map: a missing one makes getCountry return null, the first lookup for it throws,
     * and open stops before the player sees anything.
     */
    public static void open(Player player) {

        // The title string is the only marker onInventory uses to recognise this menu, so both
        // copies must stay identical apart from letter case. 54 slots give six rows of nine, so
        // slot = row * 9 + column; slot 23, for instance, is row 2, column 5, counting from zero.
        Inventory inventory = Bukkit.createInventory(null, 54, "§dLive Map: East Europe and Asia");

        // Fills all 54 slots first so that any slot not later given a tile or button shows a black
        // pane instead of an empty space.
        for (int i = 0; i < 54; ++i) {
           // Each pane gets its own random integer below 999999999 under the NBT key "key", so the
           // filler stacks do not all carry identical tag data; a new Random is created for each
           // slot.
           inventory.setItem(i, new ItemStackBuilder(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial())
                   .setNBTTag("key", (new Random()).nextInt(999999999)).build());
        }

        // Cleared before the query so rows from an earlier open are not mixed with fresh ones;
        // because this comes first, a failed query leaves world empty or holding only the rows
        // read before the failure.
        world.clear();

        // If this block throws, the exception is printed, the player is told and no map opens,
        // since the country lookups below need the rows.
        try {

            // Reopens the shared connection held by Core when it has been closed, since
            // createStatement on a closed JDBC connection throws SQLException.
            if (Core.getInstance().getConnection().isClosed()) {
                // The catch below handles ClassNotFoundException as well as SQLException, so a
                // failure to reopen the connection of either kind ends in the same message to the
                // player.
                Core.getInstance().openConnection();
            }

            // try-with-resources closes the ResultSet and then the Statement when reading ends or
            // throws, but leaves the shared connection open for later calls.
            try (Statement statement = Core.getInstance().getConnection().createStatement();
                 ResultSet result = statement.executeQuery("SELECT * FROM world_map WHERE 1")) {
                while (result.next()) {
                    // The field order here fixes the indices the helpers read: 0 country, 1 cases,
                    // 2 deaths, 3 hotspots, 4 the hotspot flag. A Country or Hotspots value that
                    // itself contains a pipe shifts every later field. A SQL NULL in a text column
                    // is joined as the text null, so a NULL Hotspots shows null as the first
                    // hotspot, while NULL Cases or Deaths read as 0 and a NULL Hotspot flag as
                    // false through the JDBC getters.
                    world.add(result.getString("Country") + "|" + result.getInt("Cases") + "|" + result.getInt("Deaths") + "|" + result.getString("Hotspots") + "|" + result.getBoolean("Hotspot"));
                }
            }
        } catch (SQLException | ClassNotFoundException e) {
            e.printStackTrace();
            player.sendMessage("§b§lCOVID-19 §7§oThe database information could not be retrieved.");
            return;
        }

        // SLOVAKIA
        inventory.setItem(10,
                new ItemStackBuilder(isCountryHotspot("Slovakia") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lSLOVAKIA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nBratislava", "§bCases §f§n" + getCountryCases("Slovakia"),
                                "§bDeaths §f§n" + getCountryDeaths("Slovakia"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Slovakia").get(0),
                                "§f§n" + (getCountryHotspots("Slovakia").size() > 1 ? getCountryHotspots("Slovakia").get(1) : "")).build());

        // CZECH REPUBLIC
        inventory.setItem(18,
                new ItemStackBuilder(isCountryHotspot("Czech Republic") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lCZECH REPUBLIC").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nPrague", "§bCases §f§n" + getCountryCases("Czech Republic"),
                                "§bDeaths §f§n" + getCountryDeaths("Czech Republic"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Czech Republic").get(0),
                                "§f§n" + (getCountryHotspots("Czech Republic").size() > 1 ? getCountryHotspots("Czech Republic").get(1) : "")).build());

        // GREECE
        inventory.setItem(27,
                new ItemStackBuilder(isCountryHotspot("Greece") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lGREECE").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nAthens", "§bCases §f§n" + getCountryCases("Greece"),
                                "§bDeaths §f§n" + getCountryDeaths("Greece"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Greece").get(0),
                                "§f§n" + (getCountryHotspots("Greece").size() > 1 ? getCountryHotspots("Greece").get(1) : "")).build());

        // UKRAINE
        inventory.setItem(28,
                new ItemStackBuilder(isCountryHotspot("Ukraine") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lUKRAINE").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nKiev", "§bCases §f§n" + getCountryCases("Ukraine"),
                                "§bDeaths §f§n" + getCountryDeaths("Ukraine"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Ukraine").get(0),
                                "§f§n" + (getCountryHotspots("Ukraine").size() > 1 ? getCountryHotspots("Ukraine").get(1) : "")).build());

        // UKRAINE
        inventory.setItem(36,
                new ItemStackBuilder(isCountryHotspot("Ukraine") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lUKRAINE").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nKiev", "§bCases §f§n" + getCountryCases("Ukraine"),
                                "§bDeaths §f§n" + getCountryDeaths("Ukraine"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Ukraine").get(0),
                                "§f§n" + (getCountryHotspots("Ukraine").size() > 1 ? getCountryHotspots("Ukraine").get(1) : "")).build());

        // RUSSIA
        inventory.setItem(11,
                new ItemStackBuilder(isCountryHotspot("Russia") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lRUSSIA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nMoscow", "§bCases §f§n" + getCountryCases("Russia"),
                                "§bDeaths §f§n" + getCountryDeaths("Russia"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Russia").get(0),
                                "§f§n" + (getCountryHotspots("Russia").size() > 1 ? getCountryHotspots("Russia").get(1) : "")).build());

        // RUSSIA
        inventory.setItem(12,
                new ItemStackBuilder(isCountryHotspot("Russia") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lRUSSIA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nMoscow", "§bCases §f§n" + getCountryCases("Russia"),
                                "§bDeaths §f§n" + getCountryDeaths("Russia"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Russia").get(0),
                                "§f§n" + (getCountryHotspots("Russia").size() > 1 ? getCountryHotspots("Russia").get(1) : "")).build());

        // RUSSIA
        inventory.setItem(13,
                new ItemStackBuilder(isCountryHotspot("Russia") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lRUSSIA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nMoscow", "§bCases §f§n" + getCountryCases("Russia"),
                                "§bDeaths §f§n" + getCountryDeaths("Russia"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Russia").get(0),
                                "§f§n" + (getCountryHotspots("Russia").size() > 1 ? getCountryHotspots("Russia").get(1) : "")).build());

        // RUSSIA
        inventory.setItem(14,
                new ItemStackBuilder(isCountryHotspot("Russia") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lRUSSIA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nMoscow", "§bCases §f§n" + getCountryCases("Russia"),
                                "§bDeaths §f§n" + getCountryDeaths("Russia"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Russia").get(0),
                                "§f§n" + (getCountryHotspots("Russia").size() > 1 ? getCountryHotspots("Russia").get(1) : "")).build());

        // TURKEY
        inventory.setItem(19,
                new ItemStackBuilder(isCountryHotspot("Turkey") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lTURKEY").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nIstanbul", "§bCases §f§n" + getCountryCases("Turkey"),
                                "§bDeaths §f§n" + getCountryDeaths("Turkey"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Turkey").get(0),
                                "§f§n" + (getCountryHotspots("Turkey").size() > 1 ? getCountryHotspots("Turkey").get(1) : "")).build());

        // TURKEY
        inventory.setItem(20,
                new ItemStackBuilder(isCountryHotspot("Turkey") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lTURKEY").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nIstanbul", "§bCases §f§n" + getCountryCases("Turkey"),
                                "§bDeaths §f§n" + getCountryDeaths("Turkey"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Turkey").get(0),
                                "§f§n" + (getCountryHotspots("Turkey").size() > 1 ? getCountryHotspots("Turkey").get(1) : "")).build());

        // CHINA
        inventory.setItem(23,
                new ItemStackBuilder(isCountryHotspot("China") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lCHINA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nBeijing", "§bCases §f§n" + getCountryCases("China"),
                                "§bDeaths §f§n" + getCountryDeaths("China"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("China").get(0),
                                "§f§n" + (getCountryHotspots("China").size() > 1 ? getCountryHotspots("China").get(1) : "")).build());

        // CHINA
        inventory.setItem(24,
                new ItemStackBuilder(isCountryHotspot("China") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lCHINA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nBeijing", "§bCases §f§n" + getCountryCases("China"),
                                "§bDeaths §f§n" + getCountryDeaths("China"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("China").get(0),
                                "§f§n" + (getCountryHotspots("China").size() > 1 ? getCountryHotspots("China").get(1) : "")).build());

        // CHINA
        inventory.setItem(33,
                new ItemStackBuilder(isCountryHotspot("China") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lCHINA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nBeijing", "§bCases §f§n" + getCountryCases("China"),
                                "§bDeaths §f§n" + getCountryDeaths("China"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("China").get(0),
                                "§f§n" + (getCountryHotspots("China").size() > 1 ? getCountryHotspots("China").get(1) : "")).build());

        // CHINA
        inventory.setItem(32,
                new ItemStackBuilder(isCountryHotspot("China") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lCHINA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nBeijing", "§bCases §f§n" + getCountryCases("China"),
                                "§bDeaths §f§n" + getCountryDeaths("China"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("China").get(0),
                                "§f§n" + (getCountryHotspots("China").size() > 1 ? getCountryHotspots("China").get(1) : "")).build());

        // CHINA
        inventory.setItem(22,
                new ItemStackBuilder(isCountryHotspot("China") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lCHINA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nBeijing", "§bCases §f§n" + getCountryCases("China"),
                                "§bDeaths §f§n" + getCountryDeaths("China"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("China").get(0),
                                "§f§n" + (getCountryHotspots("China").size() > 1 ? getCountryHotspots("China").get(1) : "")).build());

        // CHINA
        inventory.setItem(31,
                new ItemStackBuilder(isCountryHotspot("China") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lCHINA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nBeijing", "§bCases §f§n" + getCountryCases("China"),
                                "§bDeaths §f§n" + getCountryDeaths("China"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("China").get(0),
                                "§f§n" + (getCountryHotspots("China").size() > 1 ? getCountryHotspots("China").get(1) : "")).build());

        // AFGHANISTAN
        inventory.setItem(21,
                new ItemStackBuilder(isCountryHotspot("Afghanistan") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lAFGHANISTAN").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nKabul", "§bCases §f§n" + getCountryCases("Afghanistan"),
                                "§bDeaths §f§n" + getCountryDeaths("Afghanistan"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Afghanistan").get(0),
                                "§f§n" + (getCountryHotspots("Afghanistan").size() > 1 ? getCountryHotspots("Afghanistan").get(1) : "")).build());

        // IRAN
        inventory.setItem(20,
                new ItemStackBuilder(isCountryHotspot("Iran") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lIRAN").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nTehran", "§bCases §f§n" + getCountryCases("Iran"),
                                "§bDeaths §f§n" + getCountryDeaths("Iran"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Iran").get(0),
                                "§f§n" + (getCountryHotspots("Iran").size() > 1 ? getCountryHotspots("Iran").get(1) : "")).build());

        // INDIA
        inventory.setItem(29,
                new ItemStackBuilder(isCountryHotspot("India") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lINDIA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nNew Delhi", "§bCases §f§n" + getCountryCases("India"),
                                "§bDeaths §f§n" + getCountryDeaths("India"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("India").get(0),
                                "§f§n" + (getCountryHotspots("India").size() > 1 ? getCountryHotspots("India").get(1) : "")).build());

        // PAKISTAN
        inventory.setItem(30,
                new ItemStackBuilder(isCountryHotspot("Pakistan") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lPAKISTAN").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nIslamabad", "§bCases §f§n" + getCountryCases("Pakistan"),
                                "§bDeaths §f§n" + getCountryDeaths("Pakistan"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Pakistan").get(0),
                                "§f§n" + (getCountryHotspots("Pakistan").size() > 1 ? getCountryHotspots("Pakistan").get(1) : "")).build());

        // INDIA
        inventory.setItem(31,
                new ItemStackBuilder(isCountryHotspot("India") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lINDIA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nNew Delhi", "§bCases §f§n" + getCountryCases("India"),
                                "§bDeaths §f§n" + getCountryDeaths("India"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("India").get(0),
                                "§f§n" + (getCountryHotspots("India").size() > 1 ? getCountryHotspots("India").get(1) : "")).build());

        // INDIA
        inventory.setItem(39,
                new ItemStackBuilder(isCountryHotspot("India") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lINDIA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nNew Delhi", "§bCases §f§n" + getCountryCases("India"),
                                "§bDeaths §f§n" + getCountryDeaths("India"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("India").get(0),
                                "§f§n" + (getCountryHotspots("India").size() > 1 ? getCountryHotspots("India").get(1) : "")).build());

        // SOUTH KOREA
        inventory.setItem(8,
                new ItemStackBuilder(isCountryHotspot("South Korea") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lSOUTH KOREA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nSeoul", "§bCases §f§n" + getCountryCases("South Korea"),
                                "§bDeaths §f§n" + getCountryDeaths("South Korea"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("South Korea").get(0),
                                "§f§n" + (getCountryHotspots("South Korea").size() > 1 ? getCountryHotspots("South Korea").get(1) : "")).build());

        // JAPAN
        inventory.setItem(26,
                new ItemStackBuilder(isCountryHotspot("Japan") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lJAPAN").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nTokyo", "§bCases §f§n" + getCountryCases("Japan"),
                                "§bDeaths §f§n" + getCountryDeaths("Japan"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Japan").get(0),
                                "§f§n" + (getCountryHotspots("Japan").size() > 1 ? getCountryHotspots("Japan").get(1) : "")).build());

        // JAPAN
        inventory.setItem(35,
                new ItemStackBuilder(isCountryHotspot("Japan") ?
                        XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial())
                        .setDisplayName("§3§lJAPAN").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setLore("§b§lINFORMATION", "§bCapital §f§nTokyo", "§bCases §f§n" + getCountryCases("Japan"),
                                "§bDeaths §f§n" + getCountryDeaths("Japan"),"§bHotspots §f§n", "§f§n" + getCountryHotspots("Japan").get(0),
                                "§f§n" + (getCountryHotspots("Japan").size() > 1 ? getCountryHotspots("Japan").get(1) : "")).build());


        // The country tiles placed above are red terracotta when the row's Hotspot flag is true
        // and green otherwise, and list capital, cases, deaths and at most the first two hotspots.
        // Several countries span more than one slot to sketch their area; where two tiles use the
        // same slot the later setItem replaces the earlier, so slot 20 ends up as Iran and slot 31
        // as India. On the bottom row, this clock at slot 49 reopens the map, which reloads every
        // figure from the database.
        inventory.setItem(49,
                new ItemStackBuilder(XMaterial.CLOCK.parseMaterial()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                        .setDisplayName("§f§lREFRESH MAP").setLore(" ", "§c§lDue to a high level of requests,", "§c§lit may take longer to retrieve listings.").build());

        // The three head buttons are told apart in onInventory only by substrings of their display
        // names, so WEST EUROPE, EAST EUROPE and SOUTH AMERICA must stay in these names for clicks
        // to route.
        inventory.setItem(50,
                new ItemStackBuilder(Core.createHeadClone("http://textures.minecraft.net/texture/b1dd4fe4a429abd665dfdb3e21321d6efa6a6b5e7b956db9c5d59c9efab25"))
                        .setDisplayName("§e§lUS AND WEST EUROPE").setLore("§7Click to view a live map", "§7of the United States and Western Europe.").build());

        // This map's own button carries the YOU ARE HERE line and the enchant glint; its name
        // contains EAST EUROPE, so clicking it just rebuilds this map.
        inventory.setItem(51,
                new ItemStackBuilder(Core.createHeadClone("http://textures.minecraft.net/texture/b1dd4fe4a429abd665dfdb3e21321d6efa6a6b5e7b956db9c5d59c9efab25"))
                        .setDisplayName("§e§lEAST EUROPE AND ASIA").setLore("§7Click to view a live map", "§7of Eastern Europe and Asia.", " ","§6§lYOU ARE HERE").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).build());

        inventory.setItem(52,
                new ItemStackBuilder(Core.createHeadClone("http://textures.minecraft.net/texture/b1dd4fe4a429abd665dfdb3e21321d6efa6a6b5e7b956db9c5d59c9efab25"))
                        .setDisplayName("§e§lSOUTH AMERICA").setLore("§7Click to view a live map", "§7of South America.").build());

        // The menu is shown only after every slot is built, so an exception from any lookup above
        // means the player gets no menu at all, while world keeps the freshly loaded rows.
        player.openInventory(inventory);

    }

    /**
     * Runs for every inventory click on the server, so the title test below is what keeps it from
     * touching other menus.
     */
    @EventHandler
    public void onInventory(InventoryClickEvent event) {
        // getWhoClicked returns a HumanEntity; the cast gives the Player whose own inventory is
        // compared below and who is sent on to the next menu.
        Player player = (Player) event.getWhoClicked();

        // This map's own title, matched case-insensitively, is the only thing tying clicks to this
        // menu; renaming it in open without changing it here leaves clicks uncancelled.
        if (event.getView().getTitle().equalsIgnoreCase("§dLive Map: East Europe and Asia")) {
            // A null or air current item ends handling before the cancel, so such clicks keep
            // their default behaviour.
            if (event.getCurrentItem() == null) return;
            if (event.getCurrentItem().getType() == XMaterial.AIR.parseMaterial()) return;
            // Clicks in the player's own inventory are left alone.
            if (event.getClickedInventory() == player.getInventory()) return;
            // Cancelling before the meta checks means no item in this menu, including the plain
            // filler panes, can be taken or moved.
            event.setCancelled(true);
            // Items without meta or a display name stop here but stay cancelled.
            if (!event.getCurrentItem().hasItemMeta()) return;
            if (!event.getCurrentItem().getItemMeta().hasDisplayName()) return;
            // These are independent ifs rather than else-if, but none of this menu's display names
            // contains more than one of the four substrings, so at most one branch runs. Country
            // tiles match none of them and are only cancelled.
            if (event.getCurrentItem().getItemMeta().getDisplayName().contains("REFRESH")) {
                event.setCancelled(true);
                // Closing first and then opening a new inventory means each refresh builds a fresh
                // menu with a new database read instead of updating the open one.
                player.closeInventory();
                open(player);
            }
            // Clicking the current region's head has the same effect as the refresh clock.
            if (event.getCurrentItem().getItemMeta().getDisplayName().contains("EAST EUROPE")) {
                event.setCancelled(true);
                player.closeInventory();
                open(player);
            }
            // Closes this view and hands the player to SouthAmerica.open.
            if (event.getCurrentItem().getItemMeta().getDisplayName().contains("SOUTH AMERICA")) {
                event.setCancelled(true);
                player.closeInventory();
                SouthAmerica.open(player);
            }
            // The US AND WEST EUROPE head leads to LiveGUI.open.
            if (event.getCurrentItem().getItemMeta().getDisplayName().contains("WEST EUROPE")) {
                event.setCancelled(true);
                player.closeInventory();
                LiveGUI.open(player);
            }
            event.setCancelled(true);
        }

    }

    /**
     * Linear search returning the first row whose first field equals countryName ignoring case, so
     * with duplicate rows the one loaded first wins. It returns null when no row matches, and each
     * helper below then throws a NullPointerException on split.
     */
    public static String getCountry(String countryName) {
        for (String s : world) {
            // The pipe is escaped because split takes a regular expression, in which a bare pipe
            // means alternation of two empty patterns and would split between every character.
            String[] arg = s.split("\\|");
            if (arg[0].equalsIgnoreCase(countryName)) {
                return s;
            }
        }
        return null;
    }

    /**
     * For the row Japan|1200|40|Tokyo, Osaka|true, data[1] is 1200. The text was produced from
     * getInt in open, so it parses back without error as long as the row came from there.
     */
    public static int getCountryCases(String countryName) {
        String[] data = getCountry(countryName).split("\\|");
        return Integer.parseInt(data[1]);
    }

    /**
     * Reads field 2 the same way; the example row gives 40.
     */
    public static int getCountryDeaths(String countryName) {
        String[] data = getCountry(countryName).split("\\|");
        return Integer.parseInt(data[2]);
    }

    /**
     * Splits field 3 on a comma followed by one space: Tokyo, Osaka gives [Tokyo, Osaka], while
     * Tokyo,Osaka stays a single entry. An empty field yields one empty string, so get(0) in open
     * still succeeds. The result is a fresh ArrayList, so callers may change it without affecting
     * world.
     */
    public static List<String> getCountryHotspots(String countryName) {
        String[] data = getCountry(countryName).split("\\|");
        List<String> stuff = new ArrayList<>();
        String hotspots = data[3];
        stuff.addAll(Arrays.asList(hotspots.split(", ")));
        return stuff;
    }

    /**
     * Boolean.parseBoolean returns true only for the text true in any letter case; the false
     * stored for a false or NULL column and any other text give false, which open shows as a green
     * tile.
     */
    public static boolean isCountryHotspot(String countryName) {
        String[] data = getCountry(countryName).split("\\|");
        return Boolean.parseBoolean(data[4]);
    }

}
