// Stands in for the Minecraft server's API.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

// YAML values under dotted paths, such as "block-remove-sound.type"
public class FileConfiguration extends HashMap<String, Object> {
    public FileConfiguration(Map<?, ?> yaml) { flatten("", yaml); }

    private void flatten(String prefix, Map<?, ?> map) {
        map.forEach((key, value) -> {
            if (value instanceof Map<?, ?> section) flatten(prefix + key + ".", section);
            else put(prefix + key, value);
        });
    }

    /**
     * Null is stored here, unlike Bukkit, where setting null removes the path.
     */
    public void set(String path, Object value) { put(path, value); }
    public int getInt(String path, int def) { return get(path) instanceof Number n ? n.intValue() : def; }
    public double getDouble(String path, double def) { return get(path) instanceof Number n ? n.doubleValue() : def; }
    public String getString(String path, String def) { return containsKey(path) ? get(path).toString() : def; }
}
