/*
 * Builds the plugin's 54-slot main menu and, as a Bukkit event listener, reacts to clicks in it
 * and in the news inventory it spawns. open fills every slot with glass panes, places the fixed
 * buttons, reads the latest weekly projection and vaccine progress rows through the plugin's
 * shared database connection, and shows the menu. onInventory tells the two screens apart only by
 * their view titles, so the title strings used when the inventories are created must match the
 * ones it compares against. A News click scrapes a news page on a scheduler thread, turns matching
 * headlines into items and opens them back on the main thread. The other buttons send chat
 * messages or hand off to LiveGUI.open.
 */
package me.lorsano.covid.util;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.lorsano.covid.Core;
import me.lorsano.covid.util.apis.ItemStackBuilder;
import com.cryptomorin.xseries.XMaterial;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Holds no fields; open is static so it can be called without an instance, while onInventory is an
 * instance method because Bukkit delivers events to Listener objects.
 */
public class GUI implements Listener {

    /**
     * Builds a fresh inventory on each call, so database values are read anew every time the menu
     * opens; the queries run on the calling thread before openInventory is reached.
     */
    public static void open(Player player) {
        // The title is the only thing onInventory uses to recognise this menu, so the colour code
        // plus text here must equal the string compared there, apart from letter case.
        Inventory inv = Bukkit.createInventory(null, 54, ChatColor.DARK_AQUA + "COVID-19 Latest");
        // Fills all 54 slots, six rows of nine, before any button is placed; the buttons overwrite
        // single slots, so this loop must come first. Slots count as row * 9 + column from zero,
        // e.g. slot 24 is row 2, column 6.
        for (int i = 0; i < 54; i++) { // Sets main pane
            // Each pane carries a random int from 0 to 999999998 under the NBT key "key" plus an
            // enchantment, but no display name, so onInventory stops at its display-name check for
            // them.
            inv.setItem(i, new ItemStackBuilder(XMaterial.BLACK_STAINED_GLASS_PANE.parseItem())
                    .setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                    .setNBTTag("key", new Random().nextInt(999999999)).build());
        }

        //NEWS
        if(Core.getInstance().getConfig().getBoolean("news-enabled")) {
            // The enchantment adds the enchanted glint while hideEnchants keeps its line out of
            // the tooltip; every button below uses the same pair.
            inv.setItem(12, new ItemStackBuilder(XMaterial.PAPER.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                    .setDisplayName(ChatColor.AQUA + "§lNews").setLore("§7Get the latest news and headlines", "§7on the coronavirus.")
                    .build()); //News
        } else {
            // The disabled name still contains "News", so a click still enters the News branch of
            // onInventory, which then returns on the same config check.
            inv.setItem(12, new ItemStackBuilder(XMaterial.PAPER.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                    .setDisplayName(ChatColor.AQUA + "§lNews §c§l(TEMPORARILY DISABLED)").setLore("§7Get the latest news and headlines", "§7on the coronavirus.")
                    .build()); //News
        }
        //SYMPTOMS
        inv.setItem(14, new ItemStackBuilder(XMaterial.SPIDER_EYE.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                .setDisplayName(ChatColor.AQUA + "§lSymptoms").setLore("§cIF YOU ARE EXPERIENCING", "§cANY OF THESE SYMPTOMS,", "§cPLEASE SEE A DOCTOR.", " ", "§6Symptoms Include:"
                        , "§eFever", "§eCough", "§eShortness of Breath", "§eDiarrhea(Some cases)", "§eVomiting(Some cases)").build()); //symptoms

        //LIVE MAP
        inv.setItem(20, new ItemStackBuilder(XMaterial.RAIL.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                .setDisplayName(ChatColor.AQUA + "§lLive Map").setLore("§7§oClick to view a live map", "§7§oof the outbreak in the US & Europe!", " ", "§c§lSUPPORTS 25 COUNTRIES")
                .build()); //Live map
        //DONATE
        inv.setItem(29, new ItemStackBuilder(XMaterial.EMERALD.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                .setDisplayName(ChatColor.AQUA + "§lDonate").setLore("§c§lEMERGENCY", "§7§oOnce you click this button,", "§7§oa chat link will be sent to you", "§7§odirecting you to the official World Health",
                        "§7§oOrganization website where you can donate.", " ", "§6§l> CLICK <").build()); //donate

        // These defaults stay when a table is empty or a query throws, so the menu then shows 0
        // new cases, 0 new deaths, an empty progress line and an UP trend.
        int newcases = 0;
        int newdeaths = 0;
        String vaccine_progress = "";
        String trend = "";
        try {
            // Reopens the shared connection if it was closed before querying; one of the calls in
            // this try declares ClassNotFoundException, which is why it is caught beside
            // SQLException.
            if (Core.getInstance().getConnection().isClosed()) {
                Core.getInstance().openConnection();
            }
            //WEEK PROJECTIONS
            try (Statement statement = Core.getInstance().getConnection().createStatement();
                 ResultSet result = statement.executeQuery("SELECT * FROM week_projections")) {
                // Visits every row but keeps only the last one's values; the query has no ORDER
                // BY, so with several rows which one ends up shown depends on the database.
                while (result.next()) {
                    newcases = result.getInt("newcases");
                    newdeaths = result.getInt("newdeaths");
                    trend = result.getString("trend"); // <--- UP or DOWN
                }
            }

            //VACCINE PROGRESS
            try (Statement statement = Core.getInstance().getConnection().createStatement();
                 ResultSet result = statement.executeQuery("SELECT * FROM vaccine_progress")) {
                // Same pattern as above: only the progress text of the last row returned survives.
                while (result.next()) {
                    vaccine_progress = result.getString("progress");
                }
            }
        } catch (SQLException ignored) {
        } catch (ClassNotFoundException ignored) {
        }
        // Only the exact, case-sensitive string "DOWN" gives a green DOWN; "UP", an empty string,
        // "down" or any other value leaves isDown false and shows a red UP.
        boolean isDown = false;
        if("DOWN".equals(trend)) {
            isDown = true;
        }
        if("UP".equals(trend)) {
            isDown = false;
        }
        // The numbers are appended as plain text, e.g. newcases 1500 and newdeaths 40 show as NEW
        // CASES: 1500 and NEW DEATHS: 40.
        inv.setItem(24, new ItemStackBuilder(XMaterial.OAK_SIGN.parseItem()).hideEnchants()
                .setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                .setDisplayName(ChatColor.AQUA + "§lWeek Projections").setLore("§6§lNEW CASES: §e" + newcases, "§6§lNEW DEATHS: §e" + newdeaths
                        , " ", "§6§lOVERALL TREND: §r" + (isDown ? "§a§lDOWN" : "§c§lUP")).build()); // Week Projections

        // The progress string is shown exactly as stored, so any unit or percent sign has to be
        // part of the database value.
        inv.setItem(33, new ItemStackBuilder(XMaterial.EXPERIENCE_BOTTLE.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                .setDisplayName(ChatColor.AQUA + "§lVaccine Progress").setLore("§6§lVACCINE PROGRESS", "§e" + vaccine_progress)
                .build()); // Vaccine Progress

        //COMING SOON
        inv.setItem(39, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                .setDisplayName(ChatColor.DARK_GRAY + "§lCOMING SOON").setLore(" ").build());
        // Slots 39 and 41 hold placeholder buttons whose names contain none of the words
        // onInventory matches, so a click on them is only cancelled.
        inv.setItem(41, new ItemStackBuilder(XMaterial.BEDROCK.parseItem()).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                .setDisplayName(ChatColor.DARK_GRAY + "§lCOMING SOON").setLore(" ").build());

        player.openInventory(inv);
    }

    /**
     * Runs for every inventory click on the server; both blocks below first compare the view
     * title, so clicks in any other inventory pass through untouched.
     */
    @EventHandler
    public void onInventory(InventoryClickEvent event) {
        //MAIN MENU, NEWS GUI
        Player player = (Player) event.getWhoClicked();
        // <<<<<<<<<~~~~~~~NEWS GUI~~~~~~~>>>>>>>>>>
        if(event.getView().getTitle().equalsIgnoreCase("§6Outbreak News")) {
            // Reached only when the view title matches the news inventory built in the News branch
            // below; a click on an empty slot gives a null or AIR item and is ignored.
            if (event.getCurrentItem() == null) { //checks to see if item was  clicked.
                return;
            }
            if (event.getCurrentItem().getType() == XMaterial.AIR.parseMaterial()) {
                return; //checks to see if they clicked on air, if so return
            }
            // Clicks in the player's own inventory below the menu are left uncancelled, so items
            // there can still be moved; any other click on a real item is cancelled here, before
            // the meta checks run.
            if (event.getClickedInventory() == player.getInventory()) {
                return; //checks to see if they clicked in their own inventory, if yes end method and return
            } else {
                event.setCancelled(true); //sets it to cancelled so you can't take items out
            }
            if (!event.getCurrentItem().hasItemMeta()) {
                return; //checks to see if item had meta the rest of this method wont work
            }
            // Every headline item and every filler pane in the news view has a display name (the
            // panes use " "), so their clicks land in the else branch.
            if (!event.getCurrentItem().getItemMeta().hasDisplayName()) {
                return; //checks to see if that item has a display name because custom displaynames = items
            } else {
                event.setCancelled(true); // cancels event
                return;
            }

        }

        // <<<<<<<<<~~~~~~~MAIN MENU~~~~~~~>>>>>>>>>>
        if (event.getView().getTitle().equalsIgnoreCase(ChatColor.DARK_AQUA + "COVID-19 Latest")) {
            if (event.getCurrentItem() == null) { //checks to see if item was  clicked.
                return;
            }
            if (event.getCurrentItem().getType() == XMaterial.AIR.parseMaterial()) {
                return; //checks to see if they clicked on air, if so return
            }
            if (event.getClickedInventory() == player.getInventory()) {
                return; //checks to see if they clicked in their own inventory, if yes end method and return
            } else {
                event.setCancelled(true); //sets it to cancelled so you can't take items out
            }
            if (!event.getCurrentItem().hasItemMeta()) {
                return; //checks to see if item had meta the rest of this method wont work
            }
            // The glass panes placed by open have no display name, so their clicks end here,
            // already cancelled above.
            if (!event.getCurrentItem().getItemMeta().hasDisplayName()) {
                return; //checks to see if that item has a display name because custom displaynames = items
            }
            // <<<<<<<<<~~~~~~~MAIN MENU BUTTONS~~~~~~~>>>>>>>>>>
            //NEWS
            if(event.getCurrentItem().getItemMeta().getDisplayName().contains("News")) {
                // The config is read again on each click, so changing news-enabled takes effect
                // without rebuilding the menu; the ignored click has already been cancelled above.
                if (!Core.getInstance().getConfig().getBoolean("news-enabled")) {
                    return; //if news is disabled, it will return and do nothing
                } else Bukkit.getScheduler().runTaskAsynchronously(Core.getInstance(), () -> { // if news is enabled
                    // This title must match the string the news block at the top of onInventory
                    // compares, or clicks inside the news view would not be cancelled.
                    Inventory news = Bukkit.createInventory(null, 54, "§6Outbreak News"); //creates newer 54- slot inventory for storing news
                    Document doc = null;
                    try {
                        // Fetches the page on a scheduler thread, so the server runs on while the
                        // site replies; an unreachable site leaves the main menu open.
                        doc = Jsoup.connect("http://www.washingtonpost.com").get();
                    } catch (IOException e) {
                        // Returning here ends the task before any news inventory is built, so
                        // nothing is opened for the player.
                        e.printStackTrace();
                        player.sendMessage("§b§lCOVID-19 §7§oThe news could not be retrieved.");
                        return;
                    }
                    List<String> headlines = new ArrayList<>(); // headlines prefixed with their source tag
                    // Walks every div with class headline in page order and keeps the first 20
                    // whose text contains one of the four spellings; later matches are still
                    // visited but dropped. Matching is case-sensitive, so "COVID" or "covid-19"
                    // alone does not count.
                    for (Element headline : doc.select("div.headline")) {
                        if (headlines.size() < 20) { // at most 20 headlines
                            if (headline.text().contains("Coronavirus") || headline.text().contains("coronavirus") || headline.text().contains("COVID-19") || headline.text().contains("Covid-19")) {
                                headlines.add("WSH:" + headline.text()); // prefixes it with the source tag to split by
                            }
                        }
                    }
                    // Each stored string is dispatched by its source tag; an entry carrying
                    // neither tag adds no item.
                    for(String string : headlines) {
                        if(string.startsWith("WSH:")) { //split by washington post
                            // replace strips every occurrence of the tag, not only the leading
                            // one, so the same text inside a headline would be removed as well.
                            string = string.replace("WSH:", "");
                            // The item is chosen by wording: any of the four virus spellings gives
                            // red terracotta with a DIRECT VIRUS TOPIC line, vaccine or trial
                            // words give green terracotta, and anything else gets plain paper.
                            if(string.contains("Coronavirus") || string.contains("coronavirus") || string.contains("Covid-19") || string.contains("COVID-19")) {
                                // A headline longer than 36 characters gets one item whose lore
                                // carries its first 36 characters and the rest as two lines.
                                if(string.length() > 36) {
                                    // E.g. a 50-character headline yields lore lines of 36 and 14
                                    // characters, while one of exactly 36 stays whole in the else
                                    // branch; the cut counts characters, so it can fall inside a
                                    // word.
                                    String GOOD = string.substring(0, 36);
                                    String TOOLONG = string.substring(36);
                                    // addItem puts each item into the first empty slot from 0
                                    // upward; with at most 20 headlines they occupy slots 0 to 19
                                    // and never reach the filler row at 45 to 53.
                                    news.addItem(new ItemStackBuilder(XMaterial.RED_TERRACOTTA.parseItem())
                                            .setDisplayName("§f§lWASHINGTON POST").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                                            .setLore("§c§lDIRECT VIRUS TOPIC", " ", "§6§lHEADLINE", "§6" + GOOD, "§6" + TOOLONG, " ", "§a§lVERIFIED ARTICLE").build());
                                } else {
                                news.addItem(new ItemStackBuilder(XMaterial.RED_TERRACOTTA.parseItem())
                                        .setDisplayName("§f§lWASHINGTON POST").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                                        .setLore("§c§lDIRECT VIRUS TOPIC", " ", "§6§lHEADLINE", "§6" + string, " ", "§a§lVERIFIED ARTICLE").build());
                                }
                            } else {
                                // These words are matched case-sensitively too, so "Vaccine"
                                // counts and "vaccine" does not.
                                if (string.contains("Vaccine") || string.contains("Remdesivir") || string.contains("Trial") || string.contains("Trials")) {
                                    if (string.length() > 36) {
                                        String GOOD = string.substring(0, 36);
                                        String TOOLONG = string.substring(36);
                                        news.addItem(new ItemStackBuilder(XMaterial.GREEN_TERRACOTTA.parseItem())
                                                .setDisplayName("§f§lWASHINGTON POST").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                                                .setLore("§a§lVACCINE TOPIC", " ", "§6§lHEADLINE", "§6" + GOOD, "§6" + TOOLONG, " ", "§a§lVERIFIED ARTICLE").build());
                                    } else {
                                    news.addItem(new ItemStackBuilder(XMaterial.GREEN_TERRACOTTA.parseItem())
                                            .setDisplayName("§f§lWASHINGTON POST").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                                            .setLore("§a§lVACCINE TOPIC", " ", "§6§lHEADLINE", "§6" + string, " ", "§a§lVERIFIED ARTICLE").build());
                                    }
                                } else {
                                    // Fallback with no topic line, so the lore begins directly at
                                    // the HEADLINE heading.
                                    if (string.length() > 36) {
                                        String GOOD = string.substring(0, 36);
                                        String TOOLONG = string.substring(36);
                                        news.addItem(new ItemStackBuilder(XMaterial.PAPER.parseItem())
                                                .setDisplayName("§f§lWASHINGTON POST").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                                                .setLore("§6§lHEADLINE", "§6" + GOOD, "§6" + TOOLONG, " ", "§a§lVERIFIED ARTICLE").build());
                                    } else {
                                    news.addItem(new ItemStackBuilder(XMaterial.PAPER.parseItem())
                                            .setDisplayName("§f§lWASHINGTON POST").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                                            .setLore("§6§lHEADLINE", "§6" + string, " ", "§a§lVERIFIED ARTICLE").build());
                                    }
                                }
                            }
                            // Skips the second tag check once this entry is handled, so each
                            // string produces at most one item.
                            continue;
                        } //end wsh context
                        // Entries with the second tag go through the same three-way split and
                        // 36-character cut, differing only in the item display name.
                        if(string.startsWith("CNN:")) {
                            string = string.replace("CNN:", "");
                            if(string.contains("Coronavirus") || string.contains("coronavirus") || string.contains("Covid-19") || string.contains("COVID-19")) {
                                if(string.length() > 36) {
                                    String GOOD = string.substring(0, 36);
                                    String TOOLONG = string.substring(36);
                                    news.addItem(new ItemStackBuilder(XMaterial.RED_TERRACOTTA.parseItem())
                                            .setDisplayName("§f§lBBC").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                                            .setLore("§c§lDIRECT VIRUS TOPIC", " ", "§6§lHEADLINE", "§6" + GOOD, "§6" + TOOLONG, " ", "§a§lVERIFIED ARTICLE").build());
                                } else {
                                news.addItem(new ItemStackBuilder(XMaterial.RED_TERRACOTTA.parseItem())
                                        .setDisplayName("§f§lBBC").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                                        .setLore("§c§lDIRECT VIRUS TOPIC", " ", "§6§lHEADLINE", "§6" + string, " ", "§a§lVERIFIED ARTICLE").build());
                                }
                            } else {
                                if (string.contains("Vaccine") || string.contains("Remdesivir") || string.contains("Trial") || string.contains("Trials")) {
                                    if (string.length() > 36) {
                                        String GOOD = string.substring(0, 36);
                                        String TOOLONG = string.substring(36);
                                        news.addItem(new ItemStackBuilder(XMaterial.GREEN_TERRACOTTA.parseItem())
                                                .setDisplayName("§f§lBBC").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                                                .setLore("§a§lVACCINE TOPIC", " ", "§6§lHEADLINE", "§6" + GOOD, "§6" + TOOLONG, " ", "§a§lVERIFIED ARTICLE").build());
                                    } else {
                                    news.addItem(new ItemStackBuilder(XMaterial.GREEN_TERRACOTTA.parseItem())
                                            .setDisplayName("§f§lBBC").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                                            .setLore("§a§lVACCINE TOPIC", " ", "§6§lHEADLINE", "§6" + string, " ", "§a§lVERIFIED ARTICLE").build());
                                    }
                                } else {
                                    if (string.length() > 36) {
                                        String GOOD = string.substring(0, 36);
                                        String TOOLONG = string.substring(36);
                                        news.addItem(new ItemStackBuilder(XMaterial.PAPER.parseItem())
                                                .setDisplayName("§f§lBBC").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                                                .setLore("§6§lHEADLINE", "§6" + GOOD, "§6" + TOOLONG, " ", "§a§lVERIFIED ARTICLE").build());
                                    } else {
                                    news.addItem(new ItemStackBuilder(XMaterial.PAPER.parseItem())
                                            .setDisplayName("§f§lBBC").hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                                            .setLore("§6§lHEADLINE", "§6" + string, " ", "§a§lVERIFIED ARTICLE").build());
                                    }
                                }
                            }
                        } //end CNN
                    } //end headlines list

                    //Filler
                    for (int i = 45; i < 54; i++) {
                        // Fills the bottom row, slots 45 to 53, after the headlines are placed;
                        // setItem overwrites those slots whatever they held.
                        news.setItem(i, (new ItemStackBuilder(XMaterial.BLACK_STAINED_GLASS_PANE.parseMaterial())
                                .setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).hideEnchants().setUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1)
                                .setDisplayName(" ").setNBTTag("key", new Random().nextInt(999999999)).build()));
                    }

                    // Opening the new inventory, back on the main thread, replaces the main menu
                    // view for this player.
                    Bukkit.getScheduler().runTask(Core.getInstance(), () -> player.openInventory(news));
                    // Ends only the lambda; by the time it runs, the click handler has long since
                    // returned.
                    return;
                });
            }
            //SYMPTOMS (just return)
            if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Symptoms")) {
                // Symptoms only shows its information as lore on hover, so a click does nothing
                // beyond cancelling.
                event.setCancelled(true); //sets it to cancelled so you can't take items out
                return;
            }
            //LIVE MAP
            if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Live Map")) {
                // Closes the menu and posts a status line before LiveGUI.open is called for the
                // player.
                player.closeInventory();
                player.sendMessage("§b§lCOVID-19 §7§oRetrieving global database information...");
                LiveGUI.open(player);
                return;
            }
            //DONATE
            if(event.getCurrentItem().getItemMeta().getDisplayName().contains("Donate")) {
                // Closes the menu so the chat lines are visible; the link goes out as a
                // TextComponent through player.spigot() because plain sendMessage carries no click
                // or hover events.
                event.setCancelled(true); //sets it to cancelled so you can't take items out
                player.closeInventory();
                player.sendMessage("§3§l§m======================================");
                player.sendMessage("§b§lCORONAVIRUS EMERGENCY FUND");
                TextComponent message = new TextComponent("§7§l[CLICK HERE TO DONATE] - §a§lVERIFIED WEBSITE");
                // Clicking the text asks the client to open the address, and hovering shows the
                // explanatory text built just below.
                message.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.who.int/emergencies/diseases/novel-coronavirus-2019/donate"));
                message.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("Visit the official World Health Organization website and donate to the Emergency COVID-19 Fund!").create()));
                player.spigot().sendMessage(message);
                player.sendMessage("§7The link above is a §a§lVERIFIED §7website from W.H.O");
                player.sendMessage(" ");
                player.sendMessage("§b§oA THANK YOU FROM THE: §lWORLD HEALTH ORGANIZATION");
                player.sendMessage("§e\"Thank you for contributing contribution to the §bCOVID-19 Solidarity Response Fund §efor the World Health Organization (WHO) through the United Nations Foundation.\"");
                player.sendMessage("§3§l§m======================================");
                return;
            }

        }

    }
}
