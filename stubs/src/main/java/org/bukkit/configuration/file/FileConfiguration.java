// Stand-in for the Minecraft server's API: a plug-in's config, the admin's file over the jar's defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Object values, defaults;
	
	public FileConfiguration(File file, URL defaults)
	{
		try
		{
			values = file.exists() ? load(file.toURI().toURL()) : null;
			this.defaults = load(defaults);
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	
	private static Object load(URL url) throws IOException
	{
		try(InputStream in = url.openStream())
		{
			return new Yaml().load(in);
		}
	}
	
	private static Object get(Object value, String path)
	{
		for(String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>)value).get(key) : null;
		}
		return value;
	}
	
	private Object get(String path)
	{
		Object value = get(values, path);
		return value != null ? value : get(defaults, path);
	}
	
	public String getString(String path)
	{
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	public boolean getBoolean(String path)
	{
		// A non-boolean value in the admin's file gives false in this stub, without trying the
		// defaults, unlike Bukkit, which then returns a boolean default.
		return Boolean.TRUE.equals(get(path));
	}
}
