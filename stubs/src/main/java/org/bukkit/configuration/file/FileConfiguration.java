// Bukkit API stand-in: reads the key: value lines of a flat YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FileConfiguration extends Properties {
	public FileConfiguration(File file) {
		try(InputStream in = new FileInputStream(file)) { load(in); } catch(IOException e) { throw new IllegalStateException(e); }
	}

	public int getInt(String path, int def) { return Integer.parseInt(getProperty(path, "" + def)); }

	public boolean getBoolean(String path, boolean def) { return Boolean.parseBoolean(getProperty(path, "" + def)); }
}
