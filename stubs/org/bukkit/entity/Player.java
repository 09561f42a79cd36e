// Stands in for the Minecraft server's API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;

public record Player(boolean isOp, Location getLocation, UUID getUniqueId, List<String> messages, List<String> sounds) {
    public Player(boolean op, Location location) { this(op, location, UUID.randomUUID(), new ArrayList<>(), new ArrayList<>()); }

    public void sendMessage(String message) { messages.add(message); }
    /**
     * Only records the sound as text; Bukkit plays it.
     */
    public void playSound(Location at, org.bukkit.Sound sound, float volume, float pitch) { sounds.add(sound + " " + volume + " " + pitch); }
}
