/*
 * Handles the heal command: with no arguments the calling player is healed, and with exactly one
 * argument plus utils.heal.other the named online player is healed instead. Healing sets health
 * and food to 20 and puts out fire. Replies come from the heal config section with %target% and
 * %sender% filled in; console senders and other argument cases get "Nope.".
 */
package com.syrevo.jdog.message.other;

import com.syrevo.jdog.message.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor
{
	private Main plugin;
	
	public Heal(Main pl)
	{
		plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("heal"))
		{
			if(!(sender instanceof Player))
			{
				sender.sendMessage("Nope.");
				return true;
			}
			
			Player p = (Player)sender;
			
			String healSelf = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("heal.healedself"));
			
			if(args.length == 0)
			{
				// 20 is the default maximum health of ten hearts, and zero fire ticks stops any
				// burning.
				p.setHealth(20);
				p.setFoodLevel(20);
				p.setFireTicks(0);
				
				Main.MessageAPI(sender, healSelf);
				return true;
			}
			else
			{
				String notOn = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("heal.notonline"));
				if(p.hasPermission("utils.heal.other") && args.length == 1)
				{
					Player target = Bukkit.getServer().getPlayer(args[0]);
					if(target == null)
					{
						Main.MessageAPI(sender, notOn);
						return true;
					}
					
					String healedTar = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("heal.healedother").replace("%target%", target.getName()));
					String healed = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("heal.healed").replace("%sender%", sender.getName()));
					
					target.setHealth(20);
					target.setFoodLevel(20);
					target.setFireTicks(0);
					// The target learns who healed them, and the sender gets a line naming the
					// target.
					Main.MessageAPI(target, healed);
					Main.MessageAPI(sender, healedTar);
					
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
