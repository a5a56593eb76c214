/*
 * On each player join, sends the player a welcome line from motd.message, with %player% replaced
 * by their name and '&' color codes translated, but only when motd.usemsg is true.
 */
package com.syrevo.jdog.message.other;

import com.syrevo.jdog.message.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class MOTD implements Listener
{
	private Main plugin;
	
	public MOTD(Main pl)
	{
		plugin = pl;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		
		String wlcmMsg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("motd.message").replace("%player%", p.getName()));
		
		if(plugin.getConfig().getBoolean("motd.usemsg"))
		{
			p.sendMessage(wlcmMsg);
			return;
		}
	}
}
