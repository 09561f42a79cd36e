/*
 * Plugin entry point that writes the default config if it is missing. It then gives one block list
 * to the listener and to a cleanup task run every 20 ticks.
 */
package me.telrobex.tempbuilds;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class TelroBex extends JavaPlugin {

    /**
     * The same list instance is shared, so adds, removes and clears by the listener or the task
     * are seen by both.
     */
    private final List<PlacedBlock> blocks = new ArrayList<>();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getLogger().info("TelroBex enabled!");

        // Register listeners
        BlockListener listener = new BlockListener(this, blocks);
        getServer().getPluginManager().registerEvents(listener, this);

        // Start cleanup task (runs every second)
        new CleanupTask(this, blocks).runTaskTimer(this, 20L, 20L);
    }

    @Override
    public void onDisable() {
        getLogger().info("TelroBex disabled!");
    }

    public List<PlacedBlock> getBlocks() {
        return blocks;
    }
}
