// Stands in for the Minecraft server's API.
package org.bukkit;

public enum Material { AIR, STONE }
