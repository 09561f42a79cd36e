// Stands in for the Minecraft server's API.
package org.bukkit.event.block;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class BlockBreakEvent {
    private final Location block;
    private final Player player;
    private boolean cancelled;

    public BlockBreakEvent(Location block, Player player) { this.block = block; this.player = player; }

    public Location getBlock() { return block; }
    public Player getPlayer() { return player; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
