// Stands in for the Minecraft server's API.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    // Called by the server before it enables the plugin
    public void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }

    public FileConfiguration getConfig() {
        if (config != null) return config;
        // A missing config.yml throws here; Bukkit instead yields an empty config backed by the
        // bundled defaults.
        try (var in = Files.newInputStream(dataFolder.toPath().resolve("config.yml"))) {
            return config = new FileConfiguration(new org.yaml.snakeyaml.Yaml().load(in));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Copies the bundled config.yml only when the data folder has none
    public void saveDefaultConfig() {
        try (var in = getClass().getResourceAsStream("/config.yml")) {
            if (!new File(dataFolder, "config.yml").exists()) Files.copy(in, Files.createDirectories(dataFolder.toPath()).resolve("config.yml"));
        } catch (Exception e) {
            throw new IllegalStateException("no bundled config.yml", e);
        }
    }
}
