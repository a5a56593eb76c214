/*
 * Toggles flight for the fly command, for the calling player or, with utils.fly.other, for one
 * named online player. The flight list holds the players this executor switched on, and list
 * membership alone decides whether the next call enables or disables flight. Messages come from
 * the flight config section and go through Main.MessageAPI.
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

public class Flight implements CommandExecutor
{
	/**
	 * Players whose flight this executor turned on; a player is added on enable and removed on
	 * disable.
	 */
	private ArrayList<Player> flight = new ArrayList<Player>();
	
	private Main plugin;
	
	public Flight(Main pl)
	{
		plugin = pl;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("fly"))
		{
			if(!(sender instanceof Player))
			{
				sender.sendMessage("Nope.");
				return true;
			}
			
			Player p = (Player)sender;
			
			String flyEn = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("flight.flyenabled"));
			String flyDis = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("flight.flydisabled"));
			
			if(args.length == 0)
			{
				// Absence from the list means flight was not enabled here, so this call enables it
				// even if the player already flies by other means.
				if(!flight.contains(p))
				{
					p.setAllowFlight(true);
					p.setFlying(true);
					Main.MessageAPI(sender, flyEn);
					flight.add(p);
					return true;
				}
				else
				{
					p.setAllowFlight(false);
					p.setFlying(false);
					Main.MessageAPI(sender, flyDis);
					flight.remove(p);
					return true;
				}
			}
			else if(args.length == 1)
			{
				if(!p.hasPermission("utils.fly.other"))
				{
					sender.sendMessage("Nope.");
					return true;
				}
				
				Player target = Bukkit.getServer().getPlayer(args[0]);
				String notonline = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("flight.notonline"));
				
				if(target == null)
				{
					Main.MessageAPI(sender, notonline);
					return true;
				}
				
				String flyEnOther = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("flight.flyenabledother").replace("%target%", target.getName()));
				String flyDisOther = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("flight.flydisabledother").replace("%target%", target.getName()));
				
				// The target gets the same messages as in the no-argument case, while the sender
				// gets the versions naming the target.
				if(!flight.contains(target))
				{
					target.setAllowFlight(true);
					target.setFlying(true);
					Main.MessageAPI(target, flyEn);
					Main.MessageAPI(sender, flyEnOther);
					flight.add(target);
					return true;
				}
				else
				{
					target.setAllowFlight(false);
					target.setFlying(false);
					Main.MessageAPI(target, flyDis);
					Main.MessageAPI(sender, flyDisOther);
					flight.remove(target);
					return true;
				}
			}
		}
		// Two or more arguments reach here with no message sent.
		return true;
	}
}
