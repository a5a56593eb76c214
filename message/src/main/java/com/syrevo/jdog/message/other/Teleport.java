/*
 * Handles the tp command by moving the calling player to the current location of one named online
 * player, then confirming with a message from the teleport config section. Without arguments the
 * sender gets the teleport.noargs text, and an unknown or offline name gets teleport.notonline.
 */
package com.syrevo.jdog.message.other;

import com.syrevo.jdog.message.Main;
import com.syrevo.jdog.message.api.TeleportAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Teleport implements CommandExecutor
{
	private Main plugin;
	
	public Teleport(Main pl)
	{
		plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("tp"))
		{
			if(!(sender instanceof Player))
			{
				sender.sendMessage("Nope.");
				return true;
			}
			
			Player p = (Player)sender;
			
			String noArgs = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("teleport.noargs"));
			
			if(args.length == 0)
			{
				Main.MessageAPI(sender, noArgs);
				return true;
			}
			else
			{
				// Only the first argument is read, so extra arguments are ignored; getPlayer
				// returns null when no online player matches.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				String notOn = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("teleport.notonline"));
				
				if(target == null)
				{
					Main.MessageAPI(sender, notOn);
					return true;
				}
				
				String tpMsg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("teleport.tpmsg").replace("%target%", target.getName()));
				
				// The location is read at this moment, so the sender lands where the target stands
				// now.
				TeleportAPI.teleportPlayer(p, target.getLocation());
				Main.MessageAPI(sender, tpMsg);
				return true;
			}
		}
		return true;
	}
}
