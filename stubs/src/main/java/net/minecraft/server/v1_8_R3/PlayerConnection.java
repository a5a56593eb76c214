// Stand-in for the Minecraft server: a player's connection, which prints the chat packets it is sent.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerConnection
{
	private final Player player;
	
	public PlayerConnection(Player player)
	{
		this.player = player;
	}
	
	public void sendPacket(PacketPlayOutChat packet)
	{
		Bukkit.getServer().out.println((packet.position == 2 ? "action bar to " : "to ") + player.getName() + ": " + packet.component.text);
	}
}
