// Stand-in for Bukkit's JavaPlugin: its commands and plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Path configFile;
	private FileConfiguration config;

	public final void init(String name) {
		configFile = Path.of("plugins", name, "config.yml");
	}

	public void onEnable() {
	}

	public Command getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}

	public void saveDefaultConfig() {
		try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
			if (Files.notExists(configFile)) {
				Files.createDirectories(configFile.getParent());
				Files.copy(bundled, configFile);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try (InputStream file = Files.newInputStream(configFile)) {
				// Unlike Bukkit, keys missing from the file get no defaults from the bundled
				// config.yml.
				config = new FileConfiguration(new Yaml().load(file));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
