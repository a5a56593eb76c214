/*
 * Enables the plug-in: it puts the bundled config in place, binds five commands to executors built
 * around this plug-in, and registers three listeners; two static helpers send a text to one sender
 * or to everyone.
 */
package com.syrevo.jdog.message;

import com.syrevo.jdog.message.other.Actionbar;
import com.syrevo.jdog.message.other.Feed;
import com.syrevo.jdog.message.other.Flight;
import com.syrevo.jdog.message.other.Heal;
import com.syrevo.jdog.message.other.MOTD;
import com.syrevo.jdog.message.other.NewPlayer;
import com.syrevo.jdog.message.other.Teleport;
import com.syrevo.jdog.message.other.Vanish;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	@Override
	public void onEnable()
	{
		// Writes the bundled config.yml only when none exists, so an edited copy is kept.
		saveDefaultConfig();
		
		// getCommand gives null for a name not declared in plugin.yml, so every name here must
		// appear there or enabling fails.
		getCommand("feed").setExecutor(new Feed(this));
		getCommand("fly").setExecutor(new Flight(this));
		getCommand("heal").setExecutor(new Heal(this));
		getCommand("tp").setExecutor(new Teleport(this));
		getCommand("vanish").setExecutor(new Vanish(this));
		
		getServer().getPluginManager().registerEvents(new MOTD(this), this);
		getServer().getPluginManager().registerEvents(new Actionbar(this), this);
		getServer().getPluginManager().registerEvents(new NewPlayer(this), this);
	}
	
	public static void MessageAPI(CommandSender sender, String msg)
	{
		sender.sendMessage(msg);
	}
	
	public static void BroadcastAPI(String msg)
	{
		Bukkit.getServer().broadcastMessage(msg);
	}
}
