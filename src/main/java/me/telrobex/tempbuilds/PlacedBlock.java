/*
 * Holds one tracked block: its location, who placed it, whether that player was an operator, and
 * when the record was made.
 */
package me.telrobex.tempbuilds;

import java.util.UUID;

import org.bukkit.Location;

public class PlacedBlock {
    private final Location location;
    private final long placedTime;
    private final UUID placer;
    private final boolean placedByOp;

    public PlacedBlock(Location location, UUID placer, boolean placedByOp) {
        this.location = location;
        // Age is measured from when this object is built, not from any time taken from the world.
        this.placedTime = System.currentTimeMillis();
        this.placer = placer;
        this.placedByOp = placedByOp;
    }

    public Location getLocation() { return location; }
    public long getPlacedTime() { return placedTime; }
    public UUID getPlacer() { return placer; }
    public boolean isPlacedByOp() { return placedByOp; }
}
