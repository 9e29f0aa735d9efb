// Stand-in for the Bukkit API: a plugin's config.yml, as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();

	public static FileConfiguration loadConfiguration(File file) {
		FileConfiguration config = new FileConfiguration();
		try {
			if (file.exists()) config.values.putAll(new Yaml().<Map<String, Object>>load(Files.readString(file.toPath())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return config;
	}
	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), new Yaml(options).dump(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	/**
	 * Missing paths give null; Bukkit would return an added default, which here counts only after
	 * copyDefaults(true).
	 */
	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (values.get(path) instanceof List<?> read) for (Object o : read) list.add(String.valueOf(o));
		return list;
	}
	public void set(String path, Object value) {
		values.put(path, value);
	}
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}
	public Options options() {
		return new Options();
	}
	public class Options {
		public Options copyDefaults(boolean copy) {
			if (copy) defaults.forEach(values::putIfAbsent);
			return this;
		}
	}
}
