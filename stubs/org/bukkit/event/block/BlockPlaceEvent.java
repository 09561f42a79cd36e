// Stands in for the Minecraft server's API.
package org.bukkit.event.block;

public record BlockPlaceEvent(org.bukkit.Location getBlock, org.bukkit.entity.Player getPlayer) {}
