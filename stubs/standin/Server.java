// Stand-in for a Minecraft server (stubs/, not a real server): loads the plugin that plugin.yml names and drives it from typed lines.
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.nio.file.StandardOpenOption.APPEND;
import static java.nio.file.StandardOpenOption.CREATE;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Reads console lines and turns each into a player action or a command, then passes the resulting
 * events by reflection to the handlers the plugin registered. The online players, ops, commands
 * and handlers sit in static fields that every method shares. Because of that, main calls enable
 * before reading any line.
 */
public final class Server {

    private record Handler(Listener listener, Method method) {
    }

    private static final Map<String, PluginCommand> COMMANDS = new HashMap<>();
    private static final List<Handler> HANDLERS = new ArrayList<>();
    private static final List<OnlinePlayer> ONLINE = new CopyOnWriteArrayList<>();
    private static final Set<String> OPS = new HashSet<>();
    /** The names of all players who ever joined, kept across restarts as a server keeps its player data. */
    private static final Path PLAYERS = Path.of("players.txt");
    private static int listeners;

    private static final ConsoleCommandSender CONSOLE = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            System.out.println("[console] " + message);
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public boolean isOp() {
            return true;
        }
    };

    private Server() {
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8));
        JavaPlugin plugin = enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line = in.readLine(); line != null && !(line = line.trim()).equals("stop"); line = in.readLine()) {
            try {
                run(line);
            } catch (Exception e) {
                notice("cannot run '" + line + "': " + e);
            }
        }
        notice("stopping");
        plugin.onDisable();
        System.exit(0);
    }

    /** Reads plugin.yml, gives the plugin its declared commands, creates its main class and enables it. */
    public static JavaPlugin enable() throws ReflectiveOperationException, IOException {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            COMMANDS.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
        }
        notice("Enabling " + description.get("name") + " v" + description.get("version"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        notice(description.get("name") + " enabled: " + listeners + " listeners, "
                + COMMANDS.values().stream().filter(command -> command.getExecutor() != null).count() + " commands with an executor");
        return plugin;
    }

    /** One console line: join, quit, op, say, move, break, place, fish, click, close, list or /COMMAND. */
    public static void run(String line) throws IOException {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "" -> {
            }
            case "join" -> join(words[1]);
            case "quit" -> quit(connected(words[1]));
            case "op" -> {
                // Ops live only in this in-memory set and are lost on restart, unlike a real
                // server, which saves them to ops.json.
                OPS.add(words[1].toLowerCase());
                notice("Made " + words[1] + " a server operator");
            }
            case "say" -> say(connected(words[1]), words[2]);
            case "move" -> {
                PlayerMoveEvent event = new PlayerMoveEvent(connected(words[1]));
                fire(event);
                if (event.isCancelled()) {
                    notice("the move of " + words[1] + " was cancelled");
                }
            }
            case "break" -> fire(new BlockBreakEvent(block(words[2]), connected(words[1])));
            case "place" -> fire(new BlockPlaceEvent(block(words[2]), connected(words[1])));
            // The hooked entity is a lambda whose isValid always returns true, unlike a Bukkit
            // entity, which turns invalid once it is removed.
            case "fish" -> fire(new PlayerFishEvent(connected(words[1]), () -> true,
                    words.length > 2 && words[2].equals("entity") ? PlayerFishEvent.State.CAUGHT_ENTITY : PlayerFishEvent.State.CAUGHT_FISH));
            case "click" -> {
                OnlinePlayer player = connected(words[1]);
                Chest chest = player.viewing();
                InventoryClickEvent event = new InventoryClickEvent(player, chest, chest.getItem(Integer.parseInt(words[2])));
                fire(event);
                if (event.isCancelled()) {
                    notice("the click of " + words[1] + " was cancelled");
                }
            }
            case "close" -> {
                OnlinePlayer player = connected(words[1]);
                player.viewing();
                player.closeInventory();
            }
            case "list" -> {
                notice(ONLINE.size() + " online");
                ONLINE.forEach(player -> notice("  " + player.listed()));
            }
            default -> {
                if (line.startsWith("/")) {
                    dispatch(CONSOLE, line.substring(1));
                } else {
                    notice("unknown line; type join, quit, op, say, move, break, place, fish, click, close, list, /COMMAND or stop");
                }
            }
        }
    }

    private static Block block(String material) {
        Material type = Material.valueOf(material.toUpperCase());
        return () -> type;
    }

    private static void join(String name) throws IOException {
        if (player(name) != null) {
            notice(name + " is already online");
            return;
        }
        boolean playedBefore = Files.exists(PLAYERS) && Files.readAllLines(PLAYERS, UTF_8).contains(name);
        if (!playedBefore) {
            Files.writeString(PLAYERS, name + "\n", UTF_8, CREATE, APPEND);
        }
        OnlinePlayer player = new OnlinePlayer(name, playedBefore);
        ONLINE.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        fire(event);
        broadcast(event.getJoinMessage());
    }

    /** The player leaves: the quit event while still online, then offline, then the others are told. */
    static void quit(OnlinePlayer player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
        fire(event);
        ONLINE.remove(player);
        broadcast(event.getQuitMessage());
    }

    /** A line starting with / runs that command as the player; anything else is chat, unless a listener cancels it. */
    private static void say(OnlinePlayer player, String text) {
        if (text.startsWith("/")) {
            dispatch(player, text.substring(1));
            return;
        }
        // The chat event fires on the console thread that read the line, unlike Spigot, which
        // fires player chat off the main server thread.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
        fire(event);
        if (!event.isCancelled()) {
            broadcast(String.format(event.getFormat(), player.getName(), event.getMessage()));
        }
    }

    private static void broadcast(String message) {
        if (message != null) {
            ONLINE.forEach(player -> player.sendMessage(message));
        }
    }

    public static boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = command(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    public static PluginCommand command(String name) {
        return COMMANDS.get(name.toLowerCase());
    }

    /** Keeps the listener's @EventHandler methods; events reach them in the order they were registered. */
    public static void register(Listener listener, Plugin plugin) {
        listeners++;
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                HANDLERS.add(new Handler(listener, method));
            }
        }
    }

    /** Hands the event to every handler that takes it; a cancelled event still reaches the later ones, unless they ignore cancelled events. */
    public static void fire(Object event) {
        // Handlers run in registration order alone, since there is no EventPriority here, unlike
        // Bukkit, which sorts them from LOWEST to MONITOR.
        for (Handler handler : HANDLERS) {
            boolean skip = event instanceof Cancellable cancellable && cancellable.isCancelled() && handler.method().getAnnotation(EventHandler.class).ignoreCancelled();
            if (!skip && handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (ReflectiveOperationException e) {
                    Throwable cause = e.getCause() == null ? e : e.getCause();
                    notice("could not pass " + event.getClass().getSimpleName() + " to " + handler.listener().getClass().getSimpleName() + ": " + cause);
                    cause.printStackTrace();
                }
            }
        }
    }

    public static Collection<OnlinePlayer> online() {
        return Collections.unmodifiableList(ONLINE);
    }

    /** The online player of that name, ignoring case, else null. */
    public static OnlinePlayer player(String name) {
        return ONLINE.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    private static OnlinePlayer connected(String name) {
        OnlinePlayer player = player(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    static boolean isOp(String name) {
        return OPS.contains(name.toLowerCase());
    }

    static void notice(String text) {
        System.out.println("[server] " + text);
    }
}
