// Stand-in for the Minecraft server (Bukkit), not the server: it loads plugin jars, takes console
// lines that stand for what players do, and prints what the plugins make visible.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PrintStream out;
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Player> players = new LinkedHashMap<>();

    /** A server whose plugins keep their data in folder/plugins/<name>; it prints to out. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.server = this;
    }

    /**
     * Starts a server in the working folder with the plugin jars that the arguments name, and
     * reads console lines from standard input until stop or the end of input.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        for (String jar : args) {
            server.load(new File(jar));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.console(line);
            } catch (RuntimeException e) {
                server.print("error", String.valueOf(e.getCause() != null ? e.getCause() : e));
            }
        }
        server.stop();
    }

    /** Loads a plugin from a jar or a classes folder, in a class loader of its own, and enables it. */
    public JavaPlugin load(File location) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {location.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(loader, new File(folder, "plugins/" + description.get("name")), description);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
        plugins.clear();
    }

    /** Prints one line, saying who got it. */
    public void print(String who, String text) {
        out.println("[" + who + "] " + text);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void broadcastMessage(String message) {
        print("broadcast", message);
    }

    /** The player of that name; a name not seen before joins. */
    public Player getPlayer(String name) {
        Player player = players.get(name);
        if (player == null) {
            player = new Player(name);
            players.put(name, player);
        }
        return player;
    }

    /** Runs the line as the plugin command of its first word; the game's own commands are only printed. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        for (JavaPlugin plugin : plugins) {
            Command command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return true;
            }
        }
        print("host runs", commandLine);
        return true;
    }

    /** One console line: see the README for the forms it takes. */
    public void console(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].isEmpty()) {
            return;
        }
        if (words[0].startsWith("/")) {
            dispatchCommand(console, line.trim().substring(1));
            return;
        }
        if (words[0].equals("op")) {
            getPlayer(words[1]).setOp(true);
            print("host", words[1] + " is op");
            return;
        }
        Player player = getPlayer(words[0]);
        if (words.length > 1 && words[1].startsWith("/")) {
            dispatchCommand(player, line.trim().substring(words[0].length()).trim().substring(1));
        } else if ((words.length == 3 || words.length == 4 && words[3].equals("protected")) && words[1].equals("breaks")) {
            // In a protected area another plugin has cancelled the break before these plugins see it.
            BlockBreakEvent event = new BlockBreakEvent(new Block(Material.valueOf(words[2])), player);
            event.setCancelled(words.length == 4);
            pluginManager.callEvent(event);
        } else if (words.length == 3 && words[1].equals("kills")) {
            LivingEntity entity = new LivingEntity(EntityType.valueOf(words[2]));
            entity.setKiller(player);
            pluginManager.callEvent(new EntityDeathEvent(entity));
        } else if (words.length == 3 && words[1].equals("xp")) {
            player.setTotalExperience(Integer.parseInt(words[2]));
        } else if (words.length >= 2 && words[1].equals("dies")) {
            // With no cause, nothing recorded the last damage, as when a plugin sets health to 0.
            player.setLastDamageCause(words.length > 2 ? new EntityDamageEvent(EntityDamageEvent.DamageCause.valueOf(words[2])) : null);
            player.setKiller(words.length > 3 ? getPlayer(words[3]) : null);
            PlayerDeathEvent death = new PlayerDeathEvent(player, player.getName() + " died");
            pluginManager.callEvent(death);
            if (death.getDeathMessage() != null) {
                broadcastMessage(death.getDeathMessage());
            }
        } else if (words.length == 3 && words[1].equals("clicks")) {
            click(player, Integer.parseInt(words[2]));
        } else {
            print("host", "unknown line: " + line);
        }
    }

    private void click(Player player, int slot) {
        Inventory inventory = player.getOpenInventory();
        if (inventory == null) {
            print("host", player.getName() + " has no inventory open");
            return;
        }
        InventoryClickEvent click = new InventoryClickEvent(inventory);
        pluginManager.callEvent(click);
        if (click.isCancelled()) {
            print("host", "the click on slot " + slot + " of " + inventory.getTitle() + " is cancelled");
        } else {
            print(player.getName() + " takes", "slot " + slot + ": " + inventory.getItem(slot));
            inventory.setItem(slot, null);
        }
    }
}
