/*
 * On join, builds a greeting from newplayer.message with the player's name and broadcasts it
 * through Main.BroadcastAPI only for a player who has never played on this server before.
 */
package com.syrevo.jdog.message.other;

import com.syrevo.jdog.message.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class NewPlayer implements Listener
{
	private Main plugin;
	
	public NewPlayer(Main pl)
	{
		plugin = pl;
	}
	
	@EventHandler
	public void onNewJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		
		String newMsg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("newplayer.message").replace("%player%", p.getName()));
		
		if(!p.hasPlayedBefore())
		{
			Main.BroadcastAPI(newMsg);
		}
	}
}
