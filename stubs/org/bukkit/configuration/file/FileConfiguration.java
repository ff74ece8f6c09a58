// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    /**
     * Keys are kept whole here, so dotted paths are not split into nested sections as in Bukkit.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void set(String path, Object value) { values.put(path, value); }

    public boolean contains(String path) { return values.containsKey(path); }

    public int getInt(String path) { return values.get(path) instanceof Number number ? number.intValue() : 0; }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }

    public void load(Path file) {
        try { values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file))); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void save(Path file) {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new Yaml().dump(values));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
