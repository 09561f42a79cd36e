/*
 * Runs on a timer and clears temporary blocks in one batch. Each run reads regen-time-seconds
 * (default 600) and checks the shared list that the listener adds to and removes from. Once any
 * one block is old enough, every tracked block is set to air with a particle effect and the list
 * is emptied. Then one message is broadcast and a sound is played to each online player.
 */
package me.telrobex.tempbuilds;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class CleanupTask extends BukkitRunnable {

    private final TelroBex plugin;
    private final List<PlacedBlock> blocks;

    public CleanupTask(TelroBex plugin, List<PlacedBlock> blocks) {
        this.plugin = plugin;
        this.blocks = blocks;
    }

    @Override
    public void run() {
        int regenTime = plugin.getConfig().getInt("regen-time-seconds", 600);
        long now = System.currentTimeMillis();

        boolean shouldClear = false;

        // First, check if any block has expired
        for (PlacedBlock pb : blocks) {
            // Integer division yields whole seconds, so a block placed 599,900 ms ago gives 599
            // and does not yet meet the default 600.
            long ageSeconds = (now - pb.getPlacedTime()) / 1000;
            if (ageSeconds >= regenTime) {
                shouldClear = true;
                break;
            }
        }

        if (!shouldClear) return; // Nothing to clear yet

        // Remove all blocks at once
        for (PlacedBlock pb : blocks) {
            // Blocks already air are skipped, so only ones still standing are overwritten.
            if (pb.getLocation().getBlock().getType() != Material.AIR) {
                pb.getLocation().getBlock().setType(Material.AIR);
            }

            // Particle effect
            try {
                // The particle name is looked up for each block, and an unknown name throws; the
                // catch drops that block's effect but the loop goes on.
                Particle particle = Particle.valueOf(plugin.getConfig().getString("block-remove-particle", "BLOCK_CRACK"));
                pb.getLocation().getWorld().spawnParticle(particle, pb.getLocation().clone().add(0.5, 0.5, 0.5), 20);
            } catch (Exception ignored) {}
        }

        // Clear the blocks list
        blocks.clear();

        // Broadcast message once
        String message = plugin.getConfig().getString("block-remove-message", "§aAll temporary blocks have been removed!");
        plugin.getServer().broadcastMessage(message);

        // Play sound once for all players
        try {
            // An unknown sound name throws before the player loop, so no one hears a sound on that
            // run.
            Sound sound = Sound.valueOf(plugin.getConfig().getString("block-remove-sound.type", "BLOCK_NOTE_BLOCK_PLING"));
            float volume = (float) plugin.getConfig().getDouble("block-remove-sound.volume", 1.0);
            float pitch = (float) plugin.getConfig().getDouble("block-remove-sound.pitch", 1.2);

            for (Player p : plugin.getServer().getOnlinePlayers()) {
                p.playSound(p.getLocation(), sound, volume, pitch);
            }
        } catch (Exception ignored) {}
    }
}
