package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server that hosts the plug-in: it loads plugin.yml, enables the main
 * class, and reads lines for one player from standard input: "/command args", "click N" (a click
 * on slot N of the open view) and "stop". After each line it prints the open view, and again once
 * the tasks that the line scheduled have run; chat is printed as it is sent.
 */
public final class StandInServer {

    private final PrintStream out;
    private final Map<?, ?> description;
    private final JavaPlugin plugin;
    private final StandInPlayer player = new StandInPlayer();

    public StandInServer(File dataFolder, PrintStream out) throws Exception {
        this.out = out;
        try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        Bukkit.getPluginManager().clearPlugins();
        plugin = JavaPluginLoader.load(description, dataFolder);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "plugins/Covid"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.handle(line.trim());
        }
        server.stop();
    }

    /**
     * Runs one input line; returns the click event for "click N", otherwise null.
     */
    public InventoryClickEvent handle(String line) {
        InventoryClickEvent event = null;
        String[] words = line.split(" ");
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        if (line.startsWith("/") && commands != null && commands.containsKey(words[0].substring(1))) {
            // The boolean that onCommand returns is dropped, so a false shows no usage text from
            // plugin.yml, unlike Bukkit, which sends it.
            plugin.onCommand(player, new Command(), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
        } else if (line.matches("click \\d{1,2}") && player.view != null && Integer.parseInt(words[1]) < player.view.getTopInventory().getSize()) {
            event = new InventoryClickEvent(player.view, Integer.parseInt(words[1]));
            Bukkit.getPluginManager().callEvent(event);
            out.println("click " + words[1] + (event.isCancelled() ? " cancelled" : " allowed"));
        } else {
            // A line that is no command is reported as unknown here, where a Bukkit server would
            // send it as the player's chat.
            out.println("Unknown command: " + line);
        }
        printView();
        if (((StandInScheduler) Bukkit.getScheduler()).runPending()) {
            printView();
        }
        return event;
    }

    public void stop() {
        plugin.onDisable();
    }

    private void printView() {
        if (player.view == null) {
            out.println("no view open");
            return;
        }
        Inventory inventory = player.view.getTopInventory();
        out.println("view: " + player.view.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
                ItemMeta meta = item.getItemMeta();
                out.println("  " + slot + " " + item.getType() + " " + meta.getDisplayName()
                        + (meta.getLore().isEmpty() ? "" : " | " + String.join(" | ", meta.getLore())));
            }
        }
    }

    /**
     * The one player, whose chat goes to the output.
     */
    private final class StandInPlayer implements Player {

        private final Inventory own = new Inventory(36, "Inventory");
        private InventoryView view;

        @Override
        public void sendMessage(String message) {
            out.println("chat: " + message);
        }

        @Override
        public Inventory getInventory() {
            return own;
        }

        @Override
        public InventoryView openInventory(Inventory inventory) {
            view = new InventoryView(inventory, this);
            // No InventoryOpenEvent is fired, and a view already open is replaced without an
            // InventoryCloseEvent, unlike Bukkit, which fires both.
            return view;
        }

        @Override
        public void closeInventory() {
            // Closing fires no InventoryCloseEvent here, unlike Bukkit.
            view = null;
        }

        @Override
        public Spigot spigot() {
            return new Spigot() {
                @Override
                public void sendMessage(BaseComponent component) {
                    out.println("chat: " + component.toLegacyText() + (component.getClickEvent() == null ? ""
                            : " [" + component.getClickEvent().getAction() + " " + component.getClickEvent().getValue() + "]"));
                }
            };
        }
    }
}
