// Stands in for the Minecraft server's API.
package org.bukkit;

// Also stands for the block at its whole-block coordinates, whose type the world keeps
public record Location(World getWorld, double x, double y, double z) {
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
    public Location getBlock() { return new Location(getWorld, getBlockX(), getBlockY(), getBlockZ()); }
    public Location getLocation() { return this; }
    public Material getType() { return getWorld.types.getOrDefault(getBlock(), Material.AIR); }
    public void setType(Material type) { getWorld.types.put(getBlock(), type); }
    public Location clone() { return this; }
    /**
     * Returns a new Location; Bukkit's add changes this one.
     */
    public Location add(double dx, double dy, double dz) { return new Location(getWorld, x + dx, y + dy, z + dz); }
}
