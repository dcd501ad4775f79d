// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;

	public void init(Server server, String name) { this.server = server; dataFolder = new File("plugins", name); }

	public Server getServer() { return server; }

	public File getDataFolder() { return dataFolder; }

	public void saveDefaultConfig() {
		File f = new File(dataFolder, "config.yml");
		if(!f.exists()) try {
			dataFolder.mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), f.toPath());
		} catch(IOException e) { throw new IllegalStateException(e); }
	}

	/**
	 * Rereads the file on each call, where Bukkit caches it until reloadConfig.
	 */
	public FileConfiguration getConfig() { return new FileConfiguration(new File(dataFolder, "config.yml")); }

	public abstract void onEnable();

	public abstract void onDisable();
}
