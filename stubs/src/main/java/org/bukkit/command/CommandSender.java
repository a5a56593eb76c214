// Stand-in for the Minecraft server's API: a player or the console.
package org.bukkit.command;

public interface CommandSender
{
	String getName();
	
	void sendMessage(String message);
}
