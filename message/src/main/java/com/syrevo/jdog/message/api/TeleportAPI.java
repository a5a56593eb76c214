/*
 * Static helper that moves the given player to the given location through the Bukkit teleport
 * call.
 */
package com.syrevo.jdog.message.api;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TeleportAPI extends JavaPlugin
{
	public static void teleportPlayer(Player target, Location loc)
	{
		target.teleport(loc);
	}
	
}
