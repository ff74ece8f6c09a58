// Minecraft server stand-in: loads the plug-in that plugin.yml names and plays console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Also the plug-in manager and the world. */
public class Server {
    public final Path dataFolder;
    public final Map<String, Command> commands = new HashMap<>();
    public final List<Recipe> recipes = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    public final JavaPlugin plugin;
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();

    @SuppressWarnings("unchecked")
    public Server(Path pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        dataFolder = pluginsFolder.resolve((String) description.get("name"));
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name, new Command(name, command.get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void callEvent(Object event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // All handlers run in reflection order with no priorities, and a handler also
                // matches when its parameter type is a supertype of the event.
                if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) { continue; }
                // A handler that throws ends the loop and reaches the caller here; Bukkit logs the
                // error and still calls the other handlers.
                try { method.invoke(listener, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e.getCause()); }
            }
        }
    }

    public void addRecipe(Recipe recipe) { recipes.add(recipe); }

    public void dropItemNaturally(Location location, ItemStack item) {
        // Only a copy is recorded and printed; Bukkit's World spawns an item entity at the
        // location.
        dropped.add(item.clone());
        System.out.println("Dropped " + item + " at " + location);
    }

    public Player player(String name) { return players.computeIfAbsent(name, key -> new Player(key, this)); }

    public void play(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].startsWith("/")) {
            dispatch(message -> System.out.println("[Console] " + message), words);
            return;
        }
        boolean typed = words.length > 1 && words[1].startsWith("/");
        Player player = player(words[typed ? 0 : 1]);
        if (!player.online && !words[0].equals("join")) {
            System.out.println(player.getName() + " is not online.");
        } else if (typed) {
            dispatch(player, Arrays.copyOfRange(words, 1, words.length));
        } else {
            switch (words[0]) {
                case "join" -> {
                    player.online = true;
                    callEvent(new PlayerJoinEvent(player));
                }
                case "die" -> {
                    player.killer = words.length > 2 ? player(words[2]) : null;
                    callEvent(new PlayerDeathEvent(player));
                }
                case "use" -> callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand()));
                case "hold" -> player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
                case "craft" -> {
                    List<Material> grid = Arrays.stream(words, 2, words.length).map(Material::valueOf).toList();
                    ItemStack result = recipes.stream().filter(recipe -> recipe.matches(grid)).findFirst().map(Recipe::getResult).orElse(null);
                    if (result != null) { player.getInventory().addItem(result); }
                    System.out.println(player.getName() + " crafted " + (result == null ? "nothing" : result));
                }
                case "info" -> System.out.println(player.getDisplayName() + ", max health "
                        + player.getAttribute(null).getBaseValue() + ", inventory:" + player.getInventory());
                default -> System.out.println("Unknown line: " + line);
            }
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        // An unregistered label finds null here, so execute throws, where Bukkit's dispatchCommand
        // returns false.
        commands.get(label).execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(Path.of("plugins"));
        System.out.println("Enabled; type lines, or stop.");
        Scanner input = new Scanner(System.in);
        for (String line; input.hasNextLine() && !(line = input.nextLine().trim()).equals("stop"); ) {
            try {
                if (!line.isEmpty()) { server.play(line); }
            } catch (RuntimeException e) {
                System.out.println("Cannot play that: " + e);
            }
        }
        server.plugin.onDisable();
    }
}
