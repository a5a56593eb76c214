/*
 * Toggles vanish for the calling player with the vanish command. The vanished list records who is
 * hidden; on vanish, each online player without utils.vanish.see has the caller hidden and those
 * with it are shown the caller, and on unvanish every online player is shown the caller again.
 */
package com.syrevo.jdog.message.other;

import com.syrevo.jdog.message.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vanish implements CommandExecutor
{
	private ArrayList<Player> vanished = new ArrayList<Player>();
	
	private Main plugin;
	
	public Vanish(Main pl)
	{
		plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("vanish"))
		{
			String vanishmsg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("vanish.vanishmsg"));
			String unvanishmsg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("vanish.unvanishmsg"));
			
			if(!(sender instanceof Player))
			{
				sender.sendMessage("Nope.");
				return true;
			}
			
			Player p = (Player)sender;
			
			// Any argument makes the command do nothing beyond returning true.
			if(args.length == 0)
			{
				if(!vanished.contains(p))
				{
					// Only players online at this moment are covered by this loop.
					for(Player pl : Bukkit.getOnlinePlayers())
					{
						if(pl.hasPermission("utils.vanish.see"))
						{
							pl.showPlayer(p);
							continue;
						}
						else
						{
							pl.hidePlayer(p);
						}
					}
					
					vanished.add(p);
					Main.MessageAPI(sender, vanishmsg);
					return true;
				}
				else
				{
					for(Player pl : Bukkit.getServer().getOnlinePlayers())
					{
						pl.showPlayer(p);
					}
					
					vanished.remove(p);
					Main.MessageAPI(sender, unvanishmsg);
					return true;
				}
			}
		}
		return true;
	}
	
}
