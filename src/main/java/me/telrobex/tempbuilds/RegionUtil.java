/*
 * Checks a location against the configured arena: the world name must equal arena.world, and each
 * block coordinate must lie between the two corners' values, reread from the config on each call.
 */
package me.telrobex.tempbuilds;

import org.bukkit.Location;

/**
 * The arena: a world and the box between two opposite corners, both ends included.
 */
public class RegionUtil {

    public static boolean isInArena(Location loc, TelroBex plugin) {
        return loc.getWorld().getName().equals(plugin.getConfig().getString("arena.world", "world"))
                && isBetween(loc.getBlockX(), "x", plugin) && isBetween(loc.getBlockY(), "y", plugin)
                && isBetween(loc.getBlockZ(), "z", plugin);
    }

    private static boolean isBetween(int value, String axis, TelroBex plugin) {
        int a = plugin.getConfig().getInt("arena.corner-1." + axis, 0);
        int b = plugin.getConfig().getInt("arena.corner-2." + axis, 0);
        // Corners may be given in either order: 20 and -5 allow -5 to 20.
        return Math.min(a, b) <= value && value <= Math.max(a, b);
    }
}
