/*
 * Builds and serves a 54-slot chest menu that shows COVID-19 cases, deaths and hotspots for US
 * states and Western European countries, read from two database tables. open reloads the two
 * shared static caches, states and world, from the us_map and world_map tables as pipe-joined
 * strings. It then builds one terracotta item per region, with colour and lore taken from the
 * lookup methods, which split those cached strings again. The lookups therefore see only what the
 * latest open loaded, and a name missing from a cache makes them throw. onInventory cancels clicks
 * in the menu and sends clicks on the bottom-row buttons either to a reload of this map or to the
 * EastEuropeAndAsia and SouthAmerica menus.
 */
package me.lorsano.covid.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import me.lorsano.covid.Core;
import me.lorsano.covid.livegui.EastEuropeAndAsia;
import me.lorsano.covid.livegui.SouthAmerica;
import me.lorsano.covid.util.apis.ItemStackBuilder;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.Bukkit;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The click handler fires only once an instance is registered with Bukkit's plugin manager. open
 * and the lookups are static and need no instance.
 */
@SuppressWarnings("deprecation")
public class LiveGUI implements Listener {

    /**
     * Cache of us_map rows, one string per row in the form State|Cases|Deaths|Hotspot, for example
     * "Texas|1200|30|true". It is static, so every player and every caller shares one copy, and
     * each call of open empties and refills it.
     */
    public static List<String> states = new ArrayList<>();
    /**
     * Cache of world_map rows in the form Country|Cases|Deaths|Hotspots|Hotspot, where Hotspots is
     * free text with entries separated by ", ". Example: "Italy|5000|400|Milan, Rome|true". A "|"
     * inside any column value would shift the fields that the getters read by index.
     */
    public static List<String> world = new ArrayList<>();

    /**
     * Reloads both caches, lays out the map and opens it for the player; on a database error it
     * sends a message and opens nothing. A region item is red terracotta when its Hotspot flag is
     * true and green otherwise. Country items show the capital, cases, deaths and the first two
     * hotspot entries. State items show the state row and then the world_map row "US" with its
     * first eight hotspot entries. Every name used must exist in its cache, including "Combine" in
     * us_map and "US" in world_map, or a lookup throws NullPointerException and the menu never
     * opens.
     */
    public static void open(Player player) {
        // onInventory uses this title to recognise the menu, so both strings must change together.
        // The size must be a multiple of 9: 54 gives six rows of nine, and slot = row * 9 +
        // column, so slot 17 is row 1, column 8.
        Inventory inventory = Bukkit.createInventory(null, 54, "§dLive Map");
        // Starts all 54 slots as black panes, each tagged with a fresh random "key" value from 0
        // to 999999998 because the nextInt bound is exclusive. The region items and fixed panes
        // set below then go into their own slots.
        for (int i = 0; i<54; i++) {
            inventory.setItem(i, new ItemStackBuilder(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()).setNBTTag("key", new Random().nextInt(999999999)).build());
        }
        // Both caches are emptied before reloading. If a query then fails, the player is told and
        // no map opens, since the items below need the rows.
        states.clear();
        world.clear();
        try {
            // The check runs on every open, so each refresh reopens the connection if it was
            // closed since the last one. The connection is not closed here after the queries.
            if (Core.getInstance().getConnection().isClosed()) {
                Core.getInstance().openConnection();
            }
            // Try-with-resources closes the result set and statement after each query, in reverse
            // order of opening. The WHERE 1 condition filters nothing, so every row is loaded.
            try (Statement statement = Core.getInstance().getConnection().createStatement();
                 ResultSet result = statement.executeQuery("SELECT * FROM us_map WHERE 1")) {
                // Rows are appended in result order and the lookups scan in that order, so with
                // duplicate names the first row the query returned wins.
                while (result.next()) {
                    // getInt gives 0 for an SQL NULL and getBoolean gives false, so a NULL count
                    // shows as 0 and a NULL flag as not a hotspot. The boolean is joined in as
                    // "true" or "false", which isStateHotspot parses back.
                    states.add(result.getString("State")+"|"+result.getInt("Cases")+"|"+result.getInt("Deaths")+"|"+result.getBoolean("Hotspot"));
                }
            }
            // Runs only after the us_map loop has finished. If this second query fails, states
            // stays loaded while world is empty or partly filled.
            try (Statement statement = Core.getInstance().getConnection().createStatement();
                 ResultSet result = statement.executeQuery("SELECT * FROM world_map WHERE 1")) {
                while (result.next()) {
                    // Same layout as states, with the Hotspots text inserted as the fourth field,
                    // so the flag ends up at index 4 for isCountryHotspot. getString gives null
                    // for an SQL NULL, and string joining turns that into the text "null", which
                    // then shows as a hotspot entry.
                    world.add(result.getString("Country")+"|"+result.getInt("Cases")+"|"+result.getInt("Deaths")+"|"+result.getString("Hotspots")+"|"+result.getBoolean("Hotspot"));
                }
            }
        } catch (SQLException | ClassNotFoundException e) {
            // The JDBC calls in the try declare only SQLException, so ClassNotFoundException can
            // come only from the Core connection calls. printStackTrace writes the trace to
            // standard error.
            e.printStackTrace();
            player.sendMessage("§b§lCOVID-19 §7§oThe database information could not be retrieved.");
            // Returns before any item is built, because every region item reads the caches. At
            // this point both caches may be empty or only partly filled.
            return;
        }
        //EUROPE
        //DENMARK
        inventory.setItem(17, new ItemStackBuilder(isCountryHotspot("Denmark") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).setDisplayName("§3§lDENMARK").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setLore("§b§lINFORMATION", "§bCapital §f§nCopenhagen", "§bCases §f§n" + getCountryCases("Denmark"), "§bDeaths §f§n" + getCountryDeaths("Denmark"), "§bHotspots §f§n", "§f§n"+getCountryHotspots("Denmark").get(0), "§f§n"+(getCountryHotspots("Denmark").size() > 1 ? getCountryHotspots("Denmark").get(1):"")).build());
        //BELGIUM
        inventory.setItem(25, new ItemStackBuilder(isCountryHotspot("Belgium") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lBELGIUM").setLore("§b§lINFORMATION", "§bCapital §f§nBrussels", "§bCases §f§n" + getCountryCases("Belgium"), "§bDeaths §f§n" + getCountryDeaths("Belgium"), "§bHotspots §f§n", "§f§n"+getCountryHotspots("Belgium").get(0), "§f§n"+(getCountryHotspots("Belgium").size() > 1 ? getCountryHotspots("Belgium").get(1):"")).build());
        //NETHERLANDS
        inventory.setItem(26, new ItemStackBuilder(isCountryHotspot("Netherlands") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lNETHERLANDS").setLore("§b§lINFORMATION", "§bCapital §f§nAmsterdam", "§bCases §f§n" + getCountryCases("Netherlands"), "§bDeaths §f§n" + getCountryDeaths("Netherlands"), "§bHotspots §f§n", "§f§n"+getCountryHotspots("Netherlands").get(0), "§f§n"+(getCountryHotspots("Netherlands").size() > 1 ? getCountryHotspots("Netherlands").get(1):"")).build());
        //GERMANY
        inventory.setItem(34, new ItemStackBuilder(isCountryHotspot("Germany") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lGERMANY").setLore("§b§lINFORMATION", "§bCapital §f§nBerlin", "§bCases §f§n" + getCountryCases("Germany"), "§bDeaths §f§n" + getCountryDeaths("Germany"), "§bHotspots §f§n", "§f§n"+getCountryHotspots("Germany").get(0), "§f§n"+(getCountryHotspots("Germany").size() > 1 ? getCountryHotspots("Germany").get(1):"")).build());
        //SWITZERLAND
        inventory.setItem(35, new ItemStackBuilder(isCountryHotspot("Switzerland") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lSWITZERLAND").setLore("§b§lINFORMATION", "§bCapital §f§nBern", "§bCases §f§n" + getCountryCases("Switzerland"), "§bDeaths §f§n" + getCountryDeaths("Switzerland"), "§bHotspots §f§n", "§f§n"+getCountryHotspots("Switzerland").get(0), "§f§n"+(getCountryHotspots("Switzerland").size() > 1 ? getCountryHotspots("Switzerland").get(1):"")).build());
        //PORTUGAL
        inventory.setItem(42, new ItemStackBuilder(isCountryHotspot("Portugal") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lPORTUGAL").setLore("§b§lINFORMATION", "§bCapital §f§nLisbon", "§bCases §f§n" + getCountryCases("Portugal"), "§bDeaths §f§n" + getCountryDeaths("Portugal"), "§bHotspots §f§n", "§f§n"+getCountryHotspots("Portugal").get(0), "§f§n"+(getCountryHotspots("Portugal").size() > 1 ? getCountryHotspots("Portugal").get(1):"")).build());
        //SPAIN
        inventory.setItem(43, new ItemStackBuilder(isCountryHotspot("Spain") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lSPAIN").setLore("§b§lINFORMATION", "§bCapital §f§nMadrid", "§bCases §f§n" + getCountryCases("Spain"), "§bDeaths §f§n" + getCountryDeaths("Spain"), "§bHotspots §f§n", "§f§n"+getCountryHotspots("Spain").get(0), "§f§n"+(getCountryHotspots("Spain").size() > 1 ? getCountryHotspots("Spain").get(1):"")).build());
        //ITALY
        inventory.setItem(44, new ItemStackBuilder(isCountryHotspot("Italy") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lITALY").setLore("§b§lINFORMATION", "§bCapital §f§nRome", "§bCases §f§n" + getCountryCases("Italy"), "§bDeaths §f§n" + getCountryDeaths("Italy"), "§bHotspots §f§n", "§f§n"+getCountryHotspots("Italy").get(0), "§f§n"+(getCountryHotspots("Italy").size() > 1 ? getCountryHotspots("Italy").get(1):"")).build());
        //FRANCE
        inventory.setItem(33, new ItemStackBuilder(isCountryHotspot("France") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lFRANCE").setLore("§b§lINFORMATION", "§bCapital §f§nParis", "§bCases §f§n" + getCountryCases("France"), "§bDeaths §f§n" + getCountryDeaths("France"), "§bHotspots §f§n", "§f§n"+getCountryHotspots("France").get(0), "§f§n"+(getCountryHotspots("France").size() > 1 ? getCountryHotspots("France").get(1):"")).build());
        //UK
        inventory.setItem(15, new ItemStackBuilder(isCountryHotspot("UK") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lUNITED KINGDOM").setLore("§b§lINFORMATION", "§bCapital §f§nLondon", "§bCases §f§n" + getCountryCases("UK"), "§bDeaths §f§n" + getCountryDeaths("UK"), "§bHotspots §f§n", "§f§n"+getCountryHotspots("UK").get(0), "§f§n"+(getCountryHotspots("UK").size() > 1 ? getCountryHotspots("UK").get(1):"")).build());


        //COMBINE
        inventory.setItem(13, new ItemStackBuilder(isStateHotspot("Combine") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lNew York, Massachusetts, Pennsylvania").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nAlbany, Boston, Harrisburg", "§bCases §f§n" + getStateCases("Combine"), "§bDeaths §f§n" + getStateDeaths("Combine"), "§bHotspot §f§n" + (isStateHotspot("Combine") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());

        //NORTH CAROLINA
        inventory.setItem(21, new ItemStackBuilder(isStateHotspot("North Carolina") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lNORTH CAROLINA").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nRaleigh", "§bCases §f§n" + getStateCases("North Carolina"), "§bDeaths §f§n" + getStateDeaths("North Carolina"), "§bHotspot §f§n" + (isStateHotspot("North Carolina") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //MISSOURI
        inventory.setItem(20, new ItemStackBuilder(isStateHotspot("Missouri") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lMISSOURI").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nJefferson City", "§bCases §f§n" + getStateCases("Missouri"), "§bDeaths §f§n" + getStateDeaths("Missouri"), "§bHotspot §f§n" + (isStateHotspot("Missouri") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //VIRGINIA
        inventory.setItem(22, new ItemStackBuilder(isStateHotspot("Virginia") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lVIRGINIA").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nRichmond", "§bCases §f§n" + getStateCases("Virginia"), "§bDeaths §f§n" + getStateDeaths("Virginia"), "§bHotspot §f§n" + (isStateHotspot("Virginia") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //ILLINOIS
        inventory.setItem(12, new ItemStackBuilder(isStateHotspot("Illinois") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lILLINOIS").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nSpringfield", "§bCases §f§n" + getStateCases("Illinois"), "§bDeaths §f§n" + getStateDeaths("Illinois"), "§bHotspot §f§n" + (isStateHotspot("Illinois") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //MINNESOTA
        inventory.setItem(11, new ItemStackBuilder(isStateHotspot("Minnesota") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lMINNESOTA").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nSaint Paul", "§bCases §f§n" + getStateCases("Minnesota"), "§bDeaths §f§n" + getStateDeaths("Minnesota"), "§bHotspot §f§n" + (isStateHotspot("Minnesota") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //COLORADO
        inventory.setItem(19, new ItemStackBuilder(isStateHotspot("Colorado") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lCOLORADO").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nDenver", "§bCases §f§n" + getStateCases("Colorado"), "§bDeaths §f§n" + getStateDeaths("Colorado"), "§bHotspot §f§n" + (isStateHotspot("Colorado") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //MONTANA
        inventory.setItem(10, new ItemStackBuilder(isStateHotspot("Montana") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lMONTANA").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nHelena", "§bCases §f§n" + getStateCases("Montana"), "§bDeaths §f§n" + getStateDeaths("Montana"), "§bHotspot §f§n" + (isStateHotspot("Montana") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //UTAH
        inventory.setItem(28, new ItemStackBuilder(isStateHotspot("Utah") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lUTAH").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nSalt Lake City", "§bCases §f§n" + getStateCases("Utah"), "§bDeaths §f§n" + getStateDeaths("Utah"), "§bHotspot §f§n" + (isStateHotspot("Utah") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //FLORIDA
        inventory.setItem(40, new ItemStackBuilder(isStateHotspot("Florida") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lFLORIDA").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nTallahassee", "§bCases §f§n" + getStateCases("Florida"), "§bDeaths §f§n" + getStateDeaths("Florida"), "§bHotspot §f§n" + (isStateHotspot("Florida") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //GEORGIA
        inventory.setItem(31, new ItemStackBuilder(isStateHotspot("Georgia") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lGEORGIA").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nAtlanta *", "§bCases §f§n" + getStateCases("Georgia"), "§bDeaths §f§n" + getStateDeaths("Georgia"), "§bHotspot §f§n" + (isStateHotspot("Georgia") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //LOUISIANA
        inventory.setItem(30, new ItemStackBuilder(isStateHotspot("Louisiana") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lLOUISIANA").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nBaton Rouge", "§bCases §f§n" + getStateCases("Louisiana"), "§bDeaths §f§n" + getStateDeaths("Louisiana"), "§bHotspot §f§n" + (isStateHotspot("Louisiana") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //TEXAS
        inventory.setItem(29, new ItemStackBuilder(isStateHotspot("Texas") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lTEXAS").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nAustin", "§bCases §f§n" + getStateCases("Texas"), "§bDeaths §f§n" + getStateDeaths("Texas"), "§bHotspot §f§n" + (isStateHotspot("Texas") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //ARIZONA
        inventory.setItem(27, new ItemStackBuilder(isStateHotspot("Arizona") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lARIZONA").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nPhoenix", "§bCases §f§n" + getStateCases("Arizona"), "§bDeaths §f§n" + getStateDeaths("Arizona"), "§bHotspot §f§n" + (isStateHotspot("Arizona") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //WASHINGTON
        inventory.setItem(9, new ItemStackBuilder(isStateHotspot("Washington") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§3§lWASHINGTON STATE").setLore("§b§lSTATE INFORMATION", "§bCapital §f§nOlympia", "§bCases §f§n" + getStateCases("Washington"), "§bDeaths §f§n" + getStateDeaths("Washington"), "§bHotspot §f§n" + (isStateHotspot("Washington") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());
        //CALIFORNIA
        inventory.setItem(18, new ItemStackBuilder(isStateHotspot("California") ? XMaterial.RED_TERRACOTTA.parseItem():XMaterial.GREEN_TERRACOTTA.parseItem()).setDisplayName("§3§lCALIFORNIA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setLore("§b§lSTATE INFORMATION", "§bCapital §f§nSacramento", "§bCases §f§n" + getStateCases("California"), "§bDeaths §f§n" + getStateDeaths("California"), "§bHotspot §f§n" + (isStateHotspot("California") ? "Yes":"No"), " ", "§e§lCOUNTRY INFORMATION", "§eCases §f§n" + getCountryCases("US"), "§eDeaths §f§n" + getCountryDeaths("US"), "§eHotspots(8 being shown)", "§f§n"+getCountryHotspots("US").get(0), "§f§n"+getCountryHotspots("US").get(1), "§f§n"+getCountryHotspots("US").get(2), "§f§n"+getCountryHotspots("US").get(3), "§f§n"+getCountryHotspots("US").get(4), "§f§n"+getCountryHotspots("US").get(5), "§f§n"+getCountryHotspots("US").get(6), "§f§n"+getCountryHotspots("US").get(7)).build());

        // Untagged plain panes fill the border: the top row 0 to 8, the gaps 14, 16, 23, 24 and 32
        // between regions, 36 to 39 and 41 around Florida, and the bottom row except the four
        // buttons in 49 to 52.
        inventory.setItem(0, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(1, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(2, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(3, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(4, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(5, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(6, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(7, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(8, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(14, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(23, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(32, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(45, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(46, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(47, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(48, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(49, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        // The display name contains "REFRESH", which onInventory matches to close the menu and
        // call open again, so a click runs both database queries again. The level 1 enchantment
        // gives the clock the enchanted glint.
        inventory.setItem(49, new ItemStackBuilder(XMaterial.CLOCK.parseMaterial()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§f§lREFRESH MAP").setLore(" ", "§c§lDue to a high level of requests,", "§c§lit may take longer to retrieve listings.").build());
        inventory.setItem(50, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(51, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(52, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(53, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(41, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(36, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(37, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(38, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(39, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(24, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        inventory.setItem(16, new ItemStack(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()));
        // The three heads form the region switcher. This one marks the current map, and "WEST
        // EUROPE" in its name makes onInventory reload this same menu. It is the only head given
        // the enchantment, so only it shows the glint.
        inventory.setItem(50, new ItemStackBuilder(Core.createHeadClone("http://textures.minecraft.net/texture/b1dd4fe4a429abd665dfdb3e21321d6efa6a6b5e7b956db9c5d59c9efab25")).setDisplayName("§e§lUS AND WEST EUROPE").setLore("§7Click to view a live map", "§7of the United States and Western Europe.", " ", "§6§lYOU ARE HERE").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).build());
        // The name contains "EAST EUROPE", the text onInventory looks for to open
        // EastEuropeAndAsia.
        inventory.setItem(51, new ItemStackBuilder(Core.createHeadClone("http://textures.minecraft.net/texture/b1dd4fe4a429abd665dfdb3e21321d6efa6a6b5e7b956db9c5d59c9efab25")).setDisplayName("§e§lEAST EUROPE AND ASIA").setLore("§7Click to view a live map", "§7of Eastern Europe and Asia.").build());
        // The name contains "SOUTH AMERICA", which onInventory uses to open SouthAmerica.
        inventory.setItem(52, new ItemStackBuilder(Core.createHeadClone("http://textures.minecraft.net/texture/b1dd4fe4a429abd665dfdb3e21321d6efa6a6b5e7b956db9c5d59c9efab25")).setDisplayName("§e§lSOUTH AMERICA").setLore("§7Click to view a live map", "§7of South America.").build());
        // Runs only after every slot is set, so the player never sees a half-built menu. A lookup
        // exception above stops before this point.
        player.openInventory(inventory);
    }

    /**
     * Bukkit calls this for clicks in any inventory view; the title check keeps the work to this
     * map.
     */
    @EventHandler
    public void onInventory(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        // Compares with the title set in open, ignoring case, so the colour code and text must
        // stay as they are there. Any other view with the same title is handled the same way.
        if (event.getView().getTitle().equalsIgnoreCase("§dLive Map")) {
            // Both checks cover an empty slot, which may arrive as null or as air. Such clicks
            // return before the cancel below.
            if (event.getCurrentItem() == null) return;
            if (event.getCurrentItem().getType() == XMaterial.AIR.parseMaterial()) return;
            // Clicks in the player's own inventory are left alone.
            if (event.getClickedInventory() == player.getInventory()) return;
            // Every other click on an item in this menu is cancelled here, before the name checks,
            // so panes and region items can't be taken even when a check below returns early.
            event.setCancelled(true);
            // Plain ItemStack panes carry no item meta and stop here, already cancelled. Region
            // items and buttons all have display names and go on.
            if (!event.getCurrentItem().hasItemMeta()) return;
            if (!event.getCurrentItem().getItemMeta().hasDisplayName()) return;
            // The checks use contains on the coloured name and are separate ifs, not else-ifs, so
            // a name holding two keys would fire both actions. Region names such as "§3§lDENMARK"
            // hold none of them, so those clicks only stay cancelled. Example: "§e§lUS AND WEST
            // EUROPE" holds "WEST EUROPE" but not "EAST EUROPE", so only the last branch runs.
            if (event.getCurrentItem().getItemMeta().getDisplayName().contains("REFRESH")) {
                event.setCancelled(true);
                // Closing first means a failed reload leaves the player with no menu and only the
                // error message, because open returns before openInventory.
                player.closeInventory();
                // open runs both queries on the thread handling this event, so the click waits for
                // the database.
                open(player);
            }

            // Matches only the "EAST EUROPE AND ASIA" head in slot 51. Control passes to that
            // class's open method after this menu closes.
            if (event.getCurrentItem().getItemMeta().getDisplayName().contains("EAST EUROPE")) {
                event.setCancelled(true);
                player.closeInventory();
                EastEuropeAndAsia.open(player);
            }

            // Matches only the "SOUTH AMERICA" head in slot 52.
            if (event.getCurrentItem().getItemMeta().getDisplayName().contains("SOUTH AMERICA")) {
                event.setCancelled(true);
                player.closeInventory();
                SouthAmerica.open(player);
            }

            // Matches the "US AND WEST EUROPE" head in slot 50. Like the clock, it reloads both
            // caches from the database before reopening.
            if (event.getCurrentItem().getItemMeta().getDisplayName().contains("WEST EUROPE")) {
                event.setCancelled(true);
                player.closeInventory();
                open(player);
            }


            event.setCancelled(true);
        }
    }


    /**
     * Searches the states cache in order by its first field, ignoring case, and returns the whole
     * cached string of the first match. It returns null when nothing matches, and also when the
     * cache is empty, such as before any open or after a failed one. Each state getter passes that
     * result straight to split, so an unknown name throws NullPointerException.
     */
    public static String getState(String stateName) {
        for (String s : states) {
            // The pipe is escaped because split takes a regular expression, where a bare "|" would
            // match the empty string between every character.
            String[] arg = s.split("\\|");
            if (arg[0].equalsIgnoreCase(stateName)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Reads field 1. Example: "Texas|1200|30|true" splits to [Texas, 1200, 30, true], so this
     * returns 1200. The text was written from getInt, so it parses back to the same int.
     */
    public static int getStateCases(String stateName) {
        String[] data = getState(stateName).split("\\|");
        return Integer.parseInt(data[1]);
    }

    /**
     * Same lookup, reading field 2, the deaths count; that is 30 in the Texas example.
     */
    public static int getStateDeaths(String stateName) {
        String[] data = getState(stateName).split("\\|");
        return Integer.parseInt(data[2]);
    }

    /**
     * Same search as getState, over the world cache, with the same null result when no name
     * matches and the same first-match rule for duplicates. Every country getter splits the result
     * directly, so a missing country throws NullPointerException.
     */
    public static String getCountry(String countryName) {
        for (String s : world) {
            String[] arg = s.split("\\|");
            if (arg[0].equalsIgnoreCase(countryName)) {
                return s;
            }
        }
        return null;
    }

    /**
     * Field 1 of the country string. For "Italy|5000|400|Milan, Rome|true" this gives 5000.
     */
    public static int getCountryCases(String countryName) {
        String[] data = getCountry(countryName).split("\\|");
        return Integer.parseInt(data[1]);
    }

    /**
     * Field 2, which is 400 in the Italy example.
     */
    public static int getCountryDeaths(String countryName) {
        String[] data = getCountry(countryName).split("\\|");
        return Integer.parseInt(data[2]);
    }
    /**
     * Builds a new list on each call, so a caller can change it without touching the cache. open
     * calls it once per lore entry, parsing the row again each time.
     */
    public static List<String> getCountryHotspots(String countryName) {
        String[] data = getCountry(countryName).split("\\|");
        List<String> stuff = new ArrayList<>();
        // Field 3 holds the Hotspots text. The "\\|" split keeps an empty field in the middle, so
        // an empty column gives "" here and does not shift the flag out of index 4.
        String hotspots = data[3];
        // The split is on ", " exactly, comma plus space. An empty Hotspots column still gives a
        // one-element list [""], so get(0) works. The US item lore reads indices 0 to 7, so the
        // list is filled up to eight entries with empty ones.
        stuff.addAll(Arrays.asList(hotspots.split(", ")));
        while (stuff.size() < 8) stuff.add("");

        // Example: "Milan, Rome" becomes [Milan, Rome] plus six "" entries, for a size of 8.
        // "Milan,Rome" without the space stays one entry. A column with more than eight entries
        // keeps them all, and the US lore shows only the first eight.
        return stuff;
    }

    /**
     * Reads field 4 and compares it with "true", ignoring case. The field was written from
     * getBoolean, so it holds "true" or "false", and the result picks red or green terracotta for
     * country items.
     */
    public static boolean isCountryHotspot(String countryName) {
        String[] data = getCountry(countryName).split("\\|");
        return data[4].equalsIgnoreCase("true");
    }

    /**
     * Reads field 3 of the state string. Boolean.parseBoolean is also case-insensitive and treats
     * anything other than "true" as false, so states follow the same rule as countries.
     */
    public static boolean isStateHotspot(String stateName) {
        String[] data = getState(stateName).split("\\|");
        return Boolean.parseBoolean(data[3]);
    }
}
