// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a YAML file as nested sections under dotted paths, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private final Map<String, Object> root = new LinkedHashMap<>();

    /** The file's contents; a missing or empty file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration cfg = new YamlConfiguration();
        if (file.isFile()) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), UTF_8)) {
                if (new Yaml().load(in) instanceof Map<?, ?> data) {
                    cfg.root.putAll(section(data));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return cfg;
    }

    private static Map<String, Object> section(Map<?, ?> data) {
        Map<String, Object> section = new LinkedHashMap<>();
        data.forEach((key, value) -> section.put(String.valueOf(key), value instanceof Map<?, ?> map ? section(map) : value));
        return section;
    }

    /** The very object set under the path; null if it is missing or leads through a plain value. */
    public Object get(String path) {
        // A section comes back as a Map here, where Bukkit gives a ConfigurationSection.
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map<?, ?> section)) {
                return null;
            }
            value = section.get(key);
        }
        return value;
    }

    /** Sets the value, making sections on the way (a plain value there gives way); null removes it. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map)) {
                if (value == null) {
                    return;
                }
                section.put(keys[i], new LinkedHashMap<String, Object>());
            }
            section = (Map<String, Object>) section.get(keys[i]);
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    public String getString(String path) {
        return getString(path, null);
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value == null ? def : value.toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean bool && bool;
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Unlike Bukkit's save, missing parent folders are not created, so the write then fails.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            new Yaml(options).dump(root, out);
        }
    }
}
