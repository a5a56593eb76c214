/*
 * Handles the feed command: a player with no arguments fills their own food bar, and a player
 * holding utils.feed.other can name one online player to feed instead. Replies come from the feed
 * config section, with %target% and %sender% replaced by names, and pass through Main.MessageAPI.
 * Console senders and other argument cases get the literal reply "Nope.".
 */
package com.syrevo.jdog.message.other;

import com.syrevo.jdog.message.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor
{
	private Main plugin;
	
	public Feed(Main pl)
	{
		plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("feed"))
		{
			if(!(sender instanceof Player))
			{
				sender.sendMessage("Nope.");
				return true;
			}
			
			Player p = (Player)sender;
			
			String feedSelf = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("feed.feedself"));
			
			if(args.length == 0)
			{
				// 20 is the full food bar.
				p.setFoodLevel(20);
				Main.MessageAPI(sender, feedSelf);
				return true;
			}
			else
			{
				String notOn = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("feed.notonline"));
				// Both conditions must hold, so two or more arguments are refused even with the
				// permission.
				if(p.hasPermission("utils.feed.other") && args.length == 1)
				{
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if(target == null)
					{
						Main.MessageAPI(sender, notOn);
						return true;
					}
					
					String feedOther = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("feed.feedother").replace("%target%", target.getName()));
					String feed = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("feed.feed").replace("%sender%", sender.getName()));
					
					target.setFoodLevel(20);
					// The fed player is told who fed them, then the sender gets a confirmation
					// naming the target.
					Main.MessageAPI(target, feed);
					Main.MessageAPI(sender, feedOther);
					return true;
				}
				else
				{
					sender.sendMessage("Nope.");
					return true;
				}
			}
		}
		return true;
	}
}
