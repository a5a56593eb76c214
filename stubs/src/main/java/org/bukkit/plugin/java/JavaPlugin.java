// Stand-in for the Minecraft server's API: a plug-in's main class, given its server and data folder when loaded.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin
{
	private Server server;
	private URLClassLoader loader;
	private File configFile;
	private FileConfiguration config;
	
	public void init(Server server, URLClassLoader loader, File dataFolder)
	{
		this.server = server;
		this.loader = loader;
		configFile = new File(dataFolder, "config.yml");
	}
	
	public void onEnable()
	{
	}
	
	public Server getServer()
	{
		return server;
	}
	
	public Logger getLogger()
	{
		return Logger.getLogger(getClass().getSimpleName());
	}
	
	public PluginCommand getCommand(String name)
	{
		return server.getCommand(name);
	}
	
	public void saveDefaultConfig()
	{
		try
		{
			if(!configFile.exists())
			{
				configFile.getParentFile().mkdirs();
				// A jar without config.yml ends in NullPointerException here, unlike Bukkit, which
				// throws IllegalArgumentException.
				Files.copy(loader.findResource("config.yml").openStream(), configFile.toPath());
			}
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
	
	public FileConfiguration getConfig()
	{
		if(config == null)
		{
			config = new FileConfiguration(configFile, loader.findResource("config.yml"));
		}
		return config;
	}
}
