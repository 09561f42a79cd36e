/*
 * Runs the TelroBex plugin on the stub server and checks its rules: lifecycle log lines, keeping
 * an edited config.yml, tracking arena placements in order with their placer, letting players in
 * the arena break only their own tracked blocks while an op may break the map, and clearing all
 * tracked blocks with one message and sound once the regen time passes.
 */
package me.telrobex.tempbuilds;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.*;

public class TelroBexTest {
    /**
     * nanoTime gives each test instance its own folder, so no test starts from a config.yml
     * another one wrote.
     */
    private final File plugins = new File("target/plugins-" + System.nanoTime());
    private final List<String> log = new ArrayList<>();
    private final Server server = new Server();
    private final World world = new World("world");
    private final Location map = new Location(world, 0, 0, 0), own = new Location(world, 1, 1, 0), ops = new Location(world, 2, 1, 0);
    private final Player steve = new Player(false, map), op = new Player(true, map);
    private TelroBex plugin;

    // Beside a map block, Steve and then the op place a block in the arena
    @Before
    public void setUp() throws Exception {
        // log.add returns true, so the filter records each message and still lets it be logged.
        Logger.getLogger("TelroBex").setFilter(record -> log.add(record.getMessage()));
        plugin = (TelroBex) server.loadPlugin(plugins);
        server.getOnlinePlayers().addAll(List.of(steve, op));
        map.getBlock().setType(STONE);
        server.placeBlock(steve, own, STONE);
        server.placeBlock(op, ops, STONE);
    }

    @Test
    public void enableAndDisableLogAndAnEditedConfigIsKept() throws Exception {
        // The second load reading 5 shows that enabling keeps an existing config.yml.
        Files.writeString(plugins.toPath().resolve("TelroBex/config.yml"), "regen-time-seconds: 5");
        plugin.onDisable();
        plugin = (TelroBex) new Server().loadPlugin(plugins);
        assertEquals(List.of("TelroBex enabled!", "TelroBex disabled!", "TelroBex enabled!"), log);
        assertEquals(5, plugin.getConfig().getInt("regen-time-seconds", 0));
    }

    @Test
    public void onlyPlacementsInsideTheArenaAreTracked() throws Exception {
        for (Location loc : List.of(new Location(world, 20, 0, -20), new Location(world, 21, 0, 0), new Location(new World("nether"), 1, 1, 0))) {
            server.placeBlock(steve, loc, STONE);
        }
        // setUp tracked two blocks, so only one of these three placements may be added.
        assertEquals(3, plugin.getBlocks().size());
        assertEquals(steve.getUniqueId(), plugin.getBlocks().get(0).getPlacer());
        assertTrue(plugin.getBlocks().get(1).isPlacedByOp());
    }

    @Test
    public void breakRules() throws Exception {
        Location outside = new Location(world, 21, 1, 0);
        outside.getBlock().setType(STONE);
        for (Location loc : List.of(ops, map, own, outside)) server.breakBlock(steve, loc);
        // Steve's own block and the one outside the arena go; the op's block and the map block
        // stay, and only the map block draws a message.
        assertEquals(Map.of(map, STONE, own, AIR, ops, STONE, outside, AIR), world.types);
        assertEquals(List.of("§cYou can only break player-placed blocks!"), steve.messages());
        assertEquals(1, plugin.getBlocks().size());
        server.breakBlock(op, map);
        server.breakBlock(op, ops); // leaves no stale entry
        // Now tracked as Steve's, this block is his to break.
        server.placeBlock(steve, ops, STONE);
        server.breakBlock(steve, ops);
        assertFalse(world.types.containsValue(STONE));
    }

    @Test
    public void cleanupRemovesEveryBlockOnceRegenTimeIsReached() {
        for (int i = 0; i < 20; i++) server.tick();
        assertEquals(2, plugin.getBlocks().size());
        // getConfig returns its cached object, so the plugin sees this value without a reload.
        plugin.getConfig().set("regen-time-seconds", 0);
        for (int i = 0; i < 40; i++) server.tick();
        assertEquals(Map.of(map, STONE, own, AIR, ops, AIR), world.types);
        assertTrue(plugin.getBlocks().isEmpty());
        assertEquals(List.of("§aAll temporary blocks have been removed!"), op.messages());
        assertEquals(List.of("BLOCK_NOTE_BLOCK_PLING 1.0 1.2"), op.sounds());
    }
}
