// Stands in for the Minecraft server's API.
package org.bukkit.scheduler;

public abstract class BukkitRunnable implements Runnable {
    public void runTaskTimer(org.bukkit.plugin.java.JavaPlugin plugin, long delay, long period) {
        plugin.getServer().runTaskTimer(this, delay, period);
    }
}
