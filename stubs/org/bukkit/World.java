// Stands in for the Minecraft server's API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

// Keeps its blocks' types; particles are not drawn
public class World {
    private final String name;
    public final Map<Location, Material> types = new HashMap<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }
    public void spawnParticle(Particle particle, Location at, int count) {}
}
