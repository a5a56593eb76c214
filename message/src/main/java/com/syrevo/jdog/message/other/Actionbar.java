/*
 * On each player join, reads the action-bar text from config, fills in the player's name and color
 * codes, and sends it with ActionbarAPI only when motd.useaction is true.
 */
package com.syrevo.jdog.message.other;

import com.syrevo.jdog.message.Main;
import com.syrevo.jdog.message.api.ActionbarAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Actionbar implements Listener
{
	private Main plugin;
	
	public Actionbar(Main pl)
	{
		plugin = pl;
	}
	
	@EventHandler
	public void onJoinAction(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		// For example, "&aHi %player%" for a player named Steve becomes a green "Hi Steve".
		String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("motd.action").replace("%player%", p.getName()));
		
		if(plugin.getConfig().getBoolean("motd.useaction"))
		{
			ActionbarAPI.sendActionBar(p, msg);
			return;
		}
	}
}
