// Stand-in for the Bukkit server API: only what the Lobby plugin and the stand-in console use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file as nested maps, read with dotted paths. Keys are kept as text, values that the file
 * lacks come from addDefault, and save merges the defaults in when copyDefaults is on.
 */
public class YamlConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Object data = new Yaml().load(in);
				if (data instanceof Map) {
					config.values = asText((Map<?, ?>) data);
				}
			} catch (Exception e) {
				// Prints to standard error, whereas Bukkit logs such load failures through the
				// server logger.
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	private static Map<String, Object> asText(Map<?, ?> map) {
		Map<String, Object> out = new LinkedHashMap<>();
		map.forEach((k, v) -> out.put(String.valueOf(k), v instanceof Map ? asText((Map<?, ?>) v) : v));
		return out;
	}

	private static Object find(Map<String, Object> root, String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public String getString(String path) {
		Object value = get(path);
		// A section gives null here, whereas Bukkit's getString returns the section's toString.
		return value == null || value instanceof Map ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	@SuppressWarnings("unchecked")
	public void addDefault(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = defaults;
		for (int i = 0; i < keys.length - 1; i++) {
			node = (Map<String, Object>) node.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
		}
		node.put(keys[keys.length - 1], value);
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> over, Map<String, Object> under) {
		Map<String, Object> out = new LinkedHashMap<>(over);
		under.forEach((k, v) -> {
			Object own = out.get(k);
			if (own == null) {
				out.put(k, v);
			} else if (own instanceof Map && v instanceof Map) {
				out.put(k, merge((Map<String, Object>) own, (Map<String, Object>) v));
			}
		});
		return out;
	}

	/**
	 * Unlike Bukkit's save, this does not create missing parent folders, so Files.write fails when
	 * the folder is absent.
	 */
	public void save(File file) throws IOException {
		StringBuilder text = new StringBuilder();
		if (options.header != null) {
			for (String line : options.header.split("\n")) {
				text.append("# ").append(line).append('\n');
			}
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(style).dump(options.copyDefaults ? merge(values, defaults) : values));
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
	}
}
