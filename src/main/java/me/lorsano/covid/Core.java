/*
 * Bukkit plug-in entry point that holds one MySQL connection built from config.yml values, plus a
 * static reference to itself that other classes use. onEnable sets that reference first, writes
 * the default config, tries to connect and registers four listener objects. A /covid command from
 * a player opens GUI's main menu. onDisable closes the connection if one exists. createHeadClone
 * builds player heads that carry a skin texture from a URL.
 */
package me.lorsano.covid;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.UUID;

import me.lorsano.covid.livegui.EastEuropeAndAsia;
import me.lorsano.covid.livegui.SouthAmerica;
import me.lorsano.covid.util.GUI;
import me.lorsano.covid.util.LiveGUI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.profile.PlayerProfile;

/**
 * The plug-in's main class: it holds the MySQL connection that the menus read, registers the menus'
 * listeners and opens the main menu for the /covid command.
 */
public class Core extends JavaPlugin {

    private static Core instance;
    private Connection connection;

    public static Core getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set before anything else, because static callers such as ItemStackBuilder.setNBTTag
        // build their keys from getInstance.
        instance = this;
        // Writes the bundled config.yml into the data folder only when none exists there, so
        // openConnection can read the mysql.* values.
        saveDefaultConfig();
        try {
            openConnection();
        } catch (SQLException | ClassNotFoundException e) {
            // The menus open the connection again when they find it closed.
            e.printStackTrace();
        }
        Bukkit.getPluginManager().registerEvents(new GUI(), this);
        Bukkit.getPluginManager().registerEvents(new LiveGUI(), this);
        Bukkit.getPluginManager().registerEvents(new EastEuropeAndAsia(), this);
        Bukkit.getPluginManager().registerEvents(new SouthAmerica(), this);
    }

    @Override
    public void onDisable() {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }
        GUI.open((Player) sender);
        return true;
    }

    /**
     * The open connection; when none was ever opened, it opens one first.
     */
    public Connection getConnection() throws SQLException, ClassNotFoundException {
        // Only a null field triggers a new connection; a connection that was opened and later
        // closed or dropped is returned as it is.
        if (connection == null) {
            openConnection();
        }
        return connection;
    }

    public void openConnection() throws SQLException, ClassNotFoundException {
        Class.forName("com.mysql.cj.jdbc.Driver");
        connection = DriverManager.getConnection("jdbc:mysql://" + getConfig().getString("mysql.host") + ":" + getConfig().getInt("mysql.port")
                + "/" + getConfig().getString("mysql.database"), getConfig().getString("mysql.user"), getConfig().getString("mysql.password"));
    }

    /**
     * A player head that shows the skin at textureUrl.
     */
    public static ItemStack createHeadClone(String textureUrl) {
        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        // A random UUID gives each head a profile of its own; only the skin set below affects how
        // the head looks.
        PlayerProfile profile = Bukkit.createPlayerProfile(UUID.randomUUID());
        try {
            profile.getTextures().setSkin(new URL(textureUrl));
        } catch (MalformedURLException e) {
            // Wraps a malformed texture URL in an unchecked exception, so callers need no try
            // block.
            throw new IllegalArgumentException(e);
        }
        meta.setOwnerProfile(profile);
        head.setItemMeta(meta);
        return head;
    }
}
