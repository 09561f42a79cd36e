// Stands in for the Minecraft server's API.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Player> onlinePlayers = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private long ticks;

    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public List<Player> getOnlinePlayers() { return onlinePlayers; }
    public void broadcastMessage(String message) { onlinePlayers.forEach(p -> p.sendMessage(message)); }

    public void tick() {
        ticks++;
        tasks.forEach(Runnable::run);
    }

    // Runs the task at tick delay, then every period ticks
    public void runTaskTimer(Runnable task, long delay, long period) {
        long first = ticks + delay;
        // Tasks here run forever; Bukkit's scheduler lets a task be cancelled.
        tasks.add(() -> { if (ticks >= first && (ticks - first) % period == 0) task.run(); });
    }

    // Creates plugin.yml's main class with data folder plugins/<name>, and enables it
    public JavaPlugin loadPlugin(File plugins) throws Exception {
        Map<String, String> yml = new org.yaml.snakeyaml.Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(plugins, yml.get("name")));
        plugin.onEnable();
        return plugin;
    }

    // Hands the event to each @EventHandler method that takes its type
    private <E> E callEvent(E event) throws Exception {
        for (Listener listener : listeners) {
            for (Method m : listener.getClass().getMethods()) {
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(listener, event);
            }
        }
        return event;
    }

    public void placeBlock(Player player, Location location, Material type) throws Exception {
        location.setType(type);
        // The block always stays placed here; in Bukkit a listener can cancel the place event to
        // undo it.
        callEvent(new BlockPlaceEvent(location.getBlock(), player));
    }

    public void breakBlock(Player player, Location location) throws Exception {
        if (!callEvent(new BlockBreakEvent(location.getBlock(), player)).isCancelled()) location.setType(Material.AIR);
    }

    // The example: Steve builds in the arena and tries the map, until his block is removed
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.loadPlugin(new File("plugins"));
        plugin.getConfig().set("regen-time-seconds", 3); // as an admin would, to end in seconds
        Location map = new Location(new World("world"), 0, 0, 0), built = map.add(1, 1, 0);
        map.getBlock().setType(Material.STONE);
        Player steve = new Player(false, map);
        server.onlinePlayers.add(steve);
        server.placeBlock(steve, built, Material.STONE);
        server.breakBlock(steve, map);
        while (steve.sounds().isEmpty()) { // 20 ticks a second
            server.tick();
            Thread.sleep(50);
        }
        System.out.println("Steve was told " + steve.messages() + " and heard " + steve.sounds() + "; the map's block is "
                + map.getBlock().getType() + ", his is " + built.getBlock().getType());
        plugin.onDisable();
    }
}
