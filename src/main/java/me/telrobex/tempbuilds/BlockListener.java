package me.telrobex.tempbuilds;

import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Tracks placements inside the arena and denies breaking any arena block that is not tracked,
 * except for ops.
 */
public class BlockListener implements Listener {

    private final TelroBex plugin;
    /**
     * Same list instance as the plugin and CleanupTask; all access happens on the main server
     * thread via events and a sync timer.
     */
    private final List<PlacedBlock> blocks;

    public BlockListener(TelroBex plugin, List<PlacedBlock> blocks) {
        this.plugin = plugin;
        this.blocks = blocks;
    }

    private boolean isInArena(Location loc) {
        return RegionUtil.isInArena(loc, plugin);
    }

    // Handles block placement
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        // Blocks placed outside the arena are never tracked, so the list only holds arena blocks.
        if (!isInArena(event.getBlock().getLocation())) return;

        Location loc = event.getBlock().getLocation();
        boolean isOp = event.getPlayer().isOp();

        // Track block as placed by op or normal player
        PlacedBlock placed = new PlacedBlock(loc, event.getPlayer().getUniqueId(), isOp);
        blocks.add(placed);
    }

    // Handles block breaking
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Location loc = event.getBlock().getLocation();
        // Breaks outside the arena are left untouched.
        if (!isInArena(loc)) return;

        Iterator<PlacedBlock> it = blocks.iterator();
        while (it.hasNext()) {
            PlacedBlock pb = it.next();
            Location pLoc = pb.getLocation();

            // Compares whole-block coordinates and world, so sub-block offsets in the stored
            // location cannot cause a miss.
            if (pLoc.getWorld().equals(loc.getWorld())
                    && pLoc.getBlockX() == loc.getBlockX()
                    && pLoc.getBlockY() == loc.getBlockY()
                    && pLoc.getBlockZ() == loc.getBlockZ()) {

                // Prevent normal players from breaking op-placed blocks
                if (pb.isPlacedByOp() && !event.getPlayer().isOp()) {
                    event.setCancelled(true); // Cancel break, block stays
                    return;
                }

                // Normal players can break allowed blocks
                it.remove(); // Remove from tracking
                return; // Let normal break happen
            }
        }

        // Allow ops to break any block
        if (event.getPlayer().isOp()) return;

        // Cancel breaking for any block not in blocks list
        String msg = plugin.getConfig().getString("break-denied-message", "§cYou can only break player-placed blocks!");
        // Untracked arena blocks, including the original map, cannot be broken by normal players.
        event.setCancelled(true);
        event.getPlayer().sendMessage(msg);
    }
}
