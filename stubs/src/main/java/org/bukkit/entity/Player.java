// Stand-in for the Minecraft server's API: an online player, whose every change is printed on the console.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	private final Server server;
	private final String name;
	private final boolean playedBefore;
	private final Set<Player> hidden = new HashSet<Player>();
	private Location location;
	private double health = 20;
	private int foodLevel = 20;
	private int fireTicks;
	private boolean flying;
	
	public Player(Server server, String name, Location location, boolean playedBefore)
	{
		this.server = server;
		this.name = name;
		this.location = location;
		this.playedBefore = playedBefore;
	}
	
	private void print(String change)
	{
		server.out.println(name + ": " + change);
	}
	
	public String getName()
	{
		return name;
	}
	
	public void sendMessage(String message)
	{
		server.out.println("to " + name + ": " + message);
	}
	
	/**
	 * Ignores the permission named and answers whether the player is op, unlike Bukkit, which
	 * checks that permission itself.
	 */
	public boolean hasPermission(String permission)
	{
		return server.isOp(name);
	}
	
	public boolean hasPlayedBefore()
	{
		return playedBefore;
	}
	
	public double getHealth()
	{
		return health;
	}
	
	public void setHealth(double health)
	{
		this.health = health;
		print("health " + health);
	}
	
	public int getFoodLevel()
	{
		return foodLevel;
	}
	
	public void setFoodLevel(int foodLevel)
	{
		this.foodLevel = foodLevel;
		print("food " + foodLevel);
	}
	
	public int getFireTicks()
	{
		return fireTicks;
	}
	
	public void setFireTicks(int fireTicks)
	{
		this.fireTicks = fireTicks;
		print("fire ticks " + fireTicks);
	}
	
	public void setAllowFlight(boolean allowFlight)
	{
		print("flight allowed " + allowFlight);
	}
	
	public boolean isFlying()
	{
		return flying;
	}
	
	/**
	 * Accepts true without flight being allowed, unlike Bukkit, which throws in that case.
	 */
	public void setFlying(boolean flying)
	{
		this.flying = flying;
		print("flying " + flying);
	}
	
	public Location getLocation()
	{
		return location;
	}
	
	public boolean teleport(Location location)
	{
		this.location = location;
		print("teleported to " + location);
		return true;
	}
	
	public boolean canSee(Player player)
	{
		return !hidden.contains(player);
	}
	
	public void hidePlayer(Player player)
	{
		if(player != this && hidden.add(player))
		{
			print("cannot see " + player.getName());
		}
	}
	
	public void showPlayer(Player player)
	{
		if(hidden.remove(player))
		{
			print("can see " + player.getName());
		}
	}
}
