// Stand-in for the Minecraft server: a chat text read from its JSON with gson.
package net.minecraft.server.v1_8_R3;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class IChatBaseComponent
{
	final String text;
	
	private IChatBaseComponent(String text)
	{
		this.text = text;
	}
	
	public static class ChatSerializer
	{
		public static IChatBaseComponent a(String json)
		{
			return new IChatBaseComponent(new Gson().fromJson(json, JsonObject.class).get("text").getAsString());
		}
	}
}
