/*
 * Sends text to a player's action bar by building a JSON chat component and writing a raw chat
 * packet to the player's connection; enabling the plugin only logs a greeting.
 */
package com.syrevo.jdog.message.api;

import java.util.logging.Logger;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ActionbarAPI extends JavaPlugin
{
	public void onEnable()
	{
		Logger log = getLogger();
		
		log.info("Thanks for using actionbarapi!");
	}
	
	public static void sendActionBar(Player p, String message)
	{
		// Backslashes are doubled before quotes are escaped, so the escapes added for quotes are
		// not doubled again; the result sits inside a JSON string literal.
		IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + ChatColor.translateAlternateColorCodes('&', message.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}"));
		// chat position 2 shows the message in the action bar
		PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte)2);
		((CraftPlayer)p).getHandle().playerConnection.sendPacket(ppoc);
	}
 
}
