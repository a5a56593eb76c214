/*
 * Handles the vanish command by toggling whether a player is hidden from other online players. The
 * vanished list decides the direction: a listed player is revealed to everyone and removed, and
 * any other player is hidden and added. With no argument the sender toggles themselves; with one
 * argument a sender holding utils.vanish.other toggles a named online player. Viewers with
 * utils.vanish.see keep seeing vanished players.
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

public class Vanish implements CommandExecutor{
	
	/**
	 * Players currently hidden by this executor; membership alone decides which way the next
	 * toggle goes.
	 */
	private ArrayList<Player> vanished = new ArrayList<Player>();

	private Main plugin;
	
	public Vanish(Main pl){
		plugin = pl;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(cmd.getName().equalsIgnoreCase("vanish")){
			// Null for console senders, which are turned away just below before p is used.
			Player p = sender instanceof Player ? (Player) sender : null;
			String vanishmsg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("vanish.vanishmsg").replace("%sender%", sender.getName()));
			String unvanishmsg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("vanish.unvanishmsg").replace("%sender%", sender.getName()));
			
			if(!(sender instanceof Player)){
				sender.sendMessage("Nope.");
				return true;
			}
			
			if(args.length == 0){
				if(!this.vanished.contains(p)){
					// Only players online at this moment have their view of p changed here.
					for(Player pl : Bukkit.getOnlinePlayers()){
						if(pl.hasPermission("utils.vanish.see")){
							pl.showPlayer(p);
						}else{
							pl.hidePlayer(p);
						}
					}
					vanished.add(p);
					Main.MessageAPI(sender, vanishmsg);
					return true;
				}else{
					for(Player pl : Bukkit.getServer().getOnlinePlayers()){
						pl.showPlayer(p);
					}
					vanished.remove(p);
					Main.MessageAPI(sender, unvanishmsg);
					return true;
				}
			}else if(args.length == 1){
				// p cannot be null here because non-player senders have already returned.
				if(!p.hasPermission("utils.vanish.other")){
					sender.sendMessage("Nope.");
					return true;
				}
				Player target = Bukkit.getServer().getPlayer(args[0]);
				String notOn = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("vanish.notonline"));
				if(target == null){
					Main.MessageAPI(sender, notOn);
					return true;
				}else{
					String vanishenOt = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("vanish.vanishother").replace("%target%", target.getName()));
					String vanishdisOt = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("vanish.unvanishother").replace("%target%", target.getName()));
					if(!this.vanished.contains(target)){
						for(Player pl : Bukkit.getOnlinePlayers()){
							if(pl.hasPermission("utils.vanish.see")){
								pl.showPlayer(target);
							}else{
								pl.hidePlayer(target);
							}
						}
						vanished.add(target);
						Main.MessageAPI(sender, vanishenOt);
						// The target gets the self-vanish text, whose %sender% was filled with the
						// sender's name.
						Main.MessageAPI(target, vanishmsg);
						return true;
					}else{
						for(Player pl : Bukkit.getOnlinePlayers()){
							pl.showPlayer(target);
						}
						vanished.remove(target);
						Main.MessageAPI(sender, vanishdisOt);
						Main.MessageAPI(target, unvanishmsg);
						return true;
					}
				}
			}
		}
		// Reached for other command names or two or more arguments; returning true keeps Bukkit
		// from showing the usage message.
		return true;
	}
	
}
