// Stand-in for the Minecraft server: the server's own player, with its network handle.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player
{
	private final EntityPlayer handle = new EntityPlayer(this);
	
	public CraftPlayer(Server server, String name, Location location, boolean playedBefore)
	{
		super(server, name, location, playedBefore);
	}
	
	public EntityPlayer getHandle()
	{
		return handle;
	}
}
