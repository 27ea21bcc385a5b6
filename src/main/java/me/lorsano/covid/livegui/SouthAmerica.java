/*
 * Builds and handles a 54-slot chest menu that shows case, death and hotspot data for South
 * American countries, read from the world_map table. open() first loads every row into the static
 * world list as pipe-joined strings, then the getCountry* helpers parse those strings to colour
 * and label the country tiles, so world must be filled before any helper runs. The click listener
 * recognises the menu by its title, cancels clicks on its items, and reopens this menu or switches
 * to another region menu by the clicked item's display name. The world list is static, shared
 * across players and refilled on every open.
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

public class SouthAmerica implements Listener {
    /**
     * Each entry is "Country|Cases|Deaths|Hotspots|Hotspot", e.g. "Brazil|100|5|Sao Paulo,
     * Rio|true"; the getters read fields by position, so any open() by another player replaces the
     * data they see.
     */
    public static List<String> world = new ArrayList<>();

    public static void open(Player player) {
        Inventory inventory = Bukkit.createInventory(null, 54, "§dLive Map: South America");
        for (int i = 0; i < 54; i++) {
            // Every slot starts as a black glass pane carrying a random "key" tag in 0..999999998,
            // so panes are not all identical items; later setItem calls overwrite specific slots.
            inventory.setItem(i, new ItemStackBuilder(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial()).setNBTTag("key", new Random().nextInt(999999999)).build());
        }
        // Cleared before the query so a refresh does not append a second copy of every row, which
        // getCountry would otherwise still resolve to the older first match.
        world.clear();
        try {
            // The connection is reopened only when it reports closed; on a failure the player is
            // told and no map opens, since the lookups below need the rows.
            if (Core.getInstance().getConnection().isClosed()) {
                Core.getInstance().openConnection();
            }

            // Try-with-resources closes the statement and result set, but the shared connection is
            // left open for the next call.
            try (Statement statement = Core.getInstance().getConnection().createStatement();
                 ResultSet result = statement.executeQuery("SELECT * FROM world_map WHERE 1")) {

                while (result.next()) {
                    // A "|" inside the Country or Hotspots text would shift the later fields and
                    // break the positional parsing; a null string column is stored as the text
                    // "null".
                    world.add(result.getString("Country") + "|" + result.getInt("Cases") + "|" + result.getInt("Deaths") + "|" + result.getString("Hotspots") + "|" + result.getBoolean("Hotspot"));
                }
            }
        } catch (SQLException | ClassNotFoundException e) {
            e.printStackTrace();
            player.sendMessage("§b§lCOVID-19 §7§oThe database information could not be retrieved.");
            return;
        }

        // Bedrock placeholders sketch the continent shape; slots 14, 15, 22, 23, 31, 32 and 40 are
        // replaced by country tiles below, leaving bedrock on 3, 4, 5, 11, 12, 13, 21 and 30.
        inventory.setItem(3, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());
        inventory.setItem(4, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());
        inventory.setItem(5, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());

        inventory.setItem(11, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());
        inventory.setItem(12, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());
        inventory.setItem(13, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());
        inventory.setItem(14, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());
        inventory.setItem(15, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());

        inventory.setItem(21, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());
        inventory.setItem(22, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());
        inventory.setItem(23, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());

        inventory.setItem(30, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());
        inventory.setItem(31, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());
        inventory.setItem(32, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());

        inventory.setItem(40, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).setDisplayName("§c§lCOMING SOON").build());

        /* BRAZIL  */
        inventory.setItem(14, new ItemStackBuilder(isCountryHotspot("Brazil") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).setDisplayName("§3§lBRAZIL").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setLore("§b§lINFORMATION", "§bCapital §f§nBrasilia", "§bCases §f§n" + getCountryCases("Brazil"), "§bDeaths §f§n" + getCountryDeaths("Brazil"), "§bHotspots §f§n", "§f§n" + getCountryHotspots("Brazil").get(0), "§f§n" + (getCountryHotspots("Brazil").size() > 1 ? getCountryHotspots("Brazil").get(1) : "")).build());
        // Each Brazil tile (slots 14, 15, 23, 24, 32) is red terracotta when the Hotspot column is
        // true and green otherwise. The lore shows the first hotspot and a second one if it
        // exists. If the table has no Brazil row, getCountry returns null and the split throws
        // before the menu opens.
        inventory.setItem(15, new ItemStackBuilder(isCountryHotspot("Brazil") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).setDisplayName("§3§lBRAZIL").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setLore("§b§lINFORMATION", "§bCapital §f§nBrasilia", "§bCases §f§n" + getCountryCases("Brazil"), "§bDeaths §f§n" + getCountryDeaths("Brazil"), "§bHotspots §f§n", "§f§n" + getCountryHotspots("Brazil").get(0), "§f§n" + (getCountryHotspots("Brazil").size() > 1 ? getCountryHotspots("Brazil").get(1) : "")).build());
        inventory.setItem(23, new ItemStackBuilder(isCountryHotspot("Brazil") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).setDisplayName("§3§lBRAZIL").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setLore("§b§lINFORMATION", "§bCapital §f§nBrasilia", "§bCases §f§n" + getCountryCases("Brazil"), "§bDeaths §f§n" + getCountryDeaths("Brazil"), "§bHotspots §f§n", "§f§n" + getCountryHotspots("Brazil").get(0), "§f§n" + (getCountryHotspots("Brazil").size() > 1 ? getCountryHotspots("Brazil").get(1) : "")).build());
        inventory.setItem(24, new ItemStackBuilder(isCountryHotspot("Brazil") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).setDisplayName("§3§lBRAZIL").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setLore("§b§lINFORMATION", "§bCapital §f§nBrasilia", "§bCases §f§n" + getCountryCases("Brazil"), "§bDeaths §f§n" + getCountryDeaths("Brazil"), "§bHotspots §f§n", "§f§n" + getCountryHotspots("Brazil").get(0), "§f§n" + (getCountryHotspots("Brazil").size() > 1 ? getCountryHotspots("Brazil").get(1) : "")).build());
        inventory.setItem(32, new ItemStackBuilder(isCountryHotspot("Brazil") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).setDisplayName("§3§lBRAZIL").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setLore("§b§lINFORMATION", "§bCapital §f§nBrasilia", "§bCases §f§n" + getCountryCases("Brazil"), "§bDeaths §f§n" + getCountryDeaths("Brazil"), "§bHotspots §f§n", "§f§n" + getCountryHotspots("Brazil").get(0), "§f§n" + (getCountryHotspots("Brazil").size() > 1 ? getCountryHotspots("Brazil").get(1) : "")).build());
        /* END */

        /* ARGENTINA  */
        inventory.setItem(22, new ItemStackBuilder(isCountryHotspot("Argentina") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).setDisplayName("§3§lARGENTINA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setLore("§b§lINFORMATION", "§bCapital §f§nBuenos Aires", "§bCases §f§n" + getCountryCases("Argentina"), "§bDeaths §f§n" + getCountryDeaths("Argentina"), "§bHotspots §f§n", "§f§n" + getCountryHotspots("Argentina").get(0), "§f§n" + (getCountryHotspots("Argentina").size() > 1 ? getCountryHotspots("Argentina").get(1) : "")).build());

        // Argentina uses slots 22, 31 and 40 with the same red/green rule and lore layout; it also
        // needs a matching row in world_map.
        inventory.setItem(31, new ItemStackBuilder(isCountryHotspot("Argentina") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).setDisplayName("§3§lARGENTINA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setLore("§b§lINFORMATION", "§bCapital §f§nBuenos Aires", "§bCases §f§n" + getCountryCases("Argentina"), "§bDeaths §f§n" + getCountryDeaths("Argentina"), "§bHotspots §f§n", "§f§n" + getCountryHotspots("Argentina").get(0), "§f§n" + (getCountryHotspots("Argentina").size() > 1 ? getCountryHotspots("Argentina").get(1) : "")).build());

        inventory.setItem(40, new ItemStackBuilder(isCountryHotspot("Argentina") ? XMaterial.RED_TERRACOTTA.parseMaterial() : XMaterial.GREEN_TERRACOTTA.parseMaterial()).setDisplayName("§3§lARGENTINA").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setLore("§b§lINFORMATION", "§bCapital §f§nBuenos Aires", "§bCases §f§n" + getCountryCases("Argentina"), "§bDeaths §f§n" + getCountryDeaths("Argentina"), "§bHotspots §f§n", "§f§n" + getCountryHotspots("Argentina").get(0), "§f§n" + (getCountryHotspots("Argentina").size() > 1 ? getCountryHotspots("Argentina").get(1) : "")).build());
        /* END */

        inventory.setItem(49, (new ItemStackBuilder(XMaterial.CLOCK.parseMaterial())).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setDisplayName("§f§lREFRESH MAP").setLore(" ", "§c§lDue to a high level of requests,", "§c§lit may take longer to retrieve listings.").build());

        // The three region heads share one texture; their display names carry the keywords "WEST
        // EUROPE", "EAST EUROPE" and "SOUTH AMERICA" that the click handler matches, so renaming
        // them changes navigation.
        inventory.setItem(50, new ItemStackBuilder(Core.createHeadClone("http://textures.minecraft.net/texture/b1dd4fe4a429abd665dfdb3e21321d6efa6a6b5e7b956db9c5d59c9efab25")).setDisplayName("§e§lUS AND WEST EUROPE").setLore("§7Click to view a live map", "§7of the United States and Western Europe.").build());

        inventory.setItem(51, new ItemStackBuilder(Core.createHeadClone("http://textures.minecraft.net/texture/b1dd4fe4a429abd665dfdb3e21321d6efa6a6b5e7b956db9c5d59c9efab25")).setDisplayName("§e§lEAST EUROPE AND ASIA").setLore("§7Click to view a live map", "§7of Eastern Europe and Asia.").build());

        // The hidden enchantment adds a glow that marks the region currently shown.
        inventory.setItem(52, new ItemStackBuilder(Core.createHeadClone("http://textures.minecraft.net/texture/b1dd4fe4a429abd665dfdb3e21321d6efa6a6b5e7b956db9c5d59c9efab25")).setDisplayName("§e§lSOUTH AMERICA").setLore("§7Click to view a live map", "§7of South America.", " ", "§6§lYOU ARE HERE").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).build());

        // The view title must stay "§dLive Map: South America", because the click handler
        // identifies this menu by that title.
        player.openInventory(inventory);
    }


    /**
     * Handles clicks in views titled "§dLive Map: South America", a title no other region screen
     * uses.
     */
    @EventHandler
    public void onInventory(InventoryClickEvent event) {
        // The cast assumes only players click inventories.
        Player player = (Player) event.getWhoClicked();

        // The comparison ignores case, but colour codes must match exactly.
        if (event.getView().getTitle().equalsIgnoreCase("§dLive Map: South America")) {
            if (event.getCurrentItem() == null) {
                return;
            }
            if (event.getCurrentItem().getType() == XMaterial.AIR.parseMaterial()) {
                return;
            }

            // Clicks in the player's own inventory are ignored.
            if (event.getClickedInventory() == player.getInventory()) {
                return;
            }
            // Cancelled before the meta checks, so items without a display name, such as the glass
            // panes, still cannot be taken.
            event.setCancelled(true);

            if (!event.getCurrentItem().hasItemMeta()) {
                return;
            }

            if (!event.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }

            // Keywords are matched by substring in independent if blocks, not else-if; "US AND
            // WEST EUROPE" triggers only the WEST EUROPE branch. REFRESH goes through open()
            // again, which re-queries the database.
            if (event.getCurrentItem().getItemMeta().getDisplayName().contains("REFRESH")) {
                event.setCancelled(true);
                player.closeInventory();
                SouthAmerica.open(player);
            }

            if (event.getCurrentItem().getItemMeta().getDisplayName().contains("EAST EUROPE")) {
                event.setCancelled(true);
                player.closeInventory();
                EastEuropeAndAsia.open(player);
            }

            // The SOUTH AMERICA head points at this same menu, so clicking it acts like REFRESH.
            if (event.getCurrentItem().getItemMeta().getDisplayName().contains("SOUTH AMERICA")) {
                event.setCancelled(true);
                player.closeInventory();
                SouthAmerica.open(player);
            }

            if (event.getCurrentItem().getItemMeta().getDisplayName().contains("WEST EUROPE")) {
                event.setCancelled(true);
                player.closeInventory();
                // The head labelled "US AND WEST EUROPE" leads to LiveGUI's menu.
                LiveGUI.open(player);
            }

            event.setCancelled(true);
        }
    }

    /**
     * Scans world linearly, comparing the first field case-insensitively. It returns the whole
     * record string of the first match, or null when no row matches.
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
     * Field 1 is the case count, e.g. "Brazil|100|5|..." gives 100. An unknown country throws
     * NullPointerException here.
     */
    public static int getCountryCases(String countryName) {
        String[] data = getCountry(countryName).split("\\|");
        return Integer.parseInt(data[1]);
    }

    /**
     * Field 2 is the death count, e.g. "Brazil|100|5|..." gives 5.
     */
    public static int getCountryDeaths(String countryName) {
        String[] data = getCountry(countryName).split("\\|");
        return Integer.parseInt(data[2]);
    }

    /**
     * Splits the Hotspots field on comma plus space, e.g. "Sao Paulo, Rio" gives [Sao Paulo, Rio].
     * An empty field yields [""], so get(0) in open() always has an element. A new list is built
     * on each call.
     */
    public static List<String> getCountryHotspots(String countryName) {
        String[] data = getCountry(countryName).split("\\|");
        List<String> stuff = new ArrayList<>();
        String hotspots = data[3];
        stuff.addAll(Arrays.asList(hotspots.split(", ")));

        return stuff;
    }

    public static boolean isCountryHotspot(String countryName) {
        String[] data = getCountry(countryName).split("\\|");
        // parseBoolean returns true only for "true" in any case, so anything else stored for the
        // Hotspot column shows the tile as green.
        return Boolean.parseBoolean(data[4]);
    }
}
