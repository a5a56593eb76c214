// Stand-in for the Minecraft server: loads plug-in jars as a server does and takes console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public final PrintStream out;
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Set<String> joined = new HashSet<String>(), ops = new HashSet<String>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender()
	{
		public String getName()
		{
			return "CONSOLE";
		}
		
		public void sendMessage(String message)
		{
			out.println("to CONSOLE: " + message);
		}
	};
	
	public Server(PrintStream out)
	{
		this.out = out;
		Bukkit.server = this;
	}
	
	public Player getPlayer(String name)
	{
		// In this stub only the whole name matches, ignoring case, unlike Bukkit, whose getPlayer
		// also accepts a unique name prefix.
		return players.get(name.toLowerCase());
	}
	
	public Collection<Player> getOnlinePlayers()
	{
		return players.values();
	}
	
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	
	public PluginCommand getCommand(String name)
	{
		return commands.get(name.toLowerCase());
	}
	
	public void broadcastMessage(String message)
	{
		out.println("broadcast: " + message);
	}
	
	public boolean isOp(String name)
	{
		return ops.contains(name.toLowerCase());
	}
	
	/** Loads a plug-in jar (or its classes folder) as a server does: plugin.yml, its commands, main class, onEnable. */
	public void load(File jar, File pluginsFolder) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream())
		{
			description = new Yaml().load(in);
		}
		for(Object name : ((Map<?, ?>)description.get("commands")).keySet())
		{
			commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)description.get("main")).newInstance();
		plugin.init(this, loader, new File(pluginsFolder, (String)description.get("name")));
		plugin.onEnable();
	}
	
	/** Runs one console line: join NAME [x y z], quit NAME, op NAME, NAME /cmd args, or /cmd args for the console. */
	public void console(String line) throws Exception
	{
		String[] words = line.trim().split("\\s+");
		if(words[0].equals("join") && (words.length == 2 || words.length == 5))
		{
			Location location = words.length == 2 ? new Location(0, 64, 0) : new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
			Player player = new CraftPlayer(this, words[1], location, !joined.add(words[1].toLowerCase()));
			players.put(words[1].toLowerCase(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		}
		else if(words[0].equals("quit") && words.length == 2)
		{
			players.remove(words[1].toLowerCase());
		}
		else if(words[0].equals("op") && words.length == 2)
		{
			ops.add(words[1].toLowerCase());
		}
		else if(words[0].startsWith("/"))
		{
			dispatch(console, words, 0);
		}
		else if(words.length > 1 && words[1].startsWith("/") && getPlayer(words[0]) != null)
		{
			dispatch(getPlayer(words[0]), words, 1);
		}
		else
		{
			out.println("Unknown line: " + line);
		}
	}
	
	private void dispatch(CommandSender sender, String[] words, int at)
	{
		String label = words[at].substring(1);
		PluginCommand command = getCommand(label);
		if(command == null)
		{
			out.println("Unknown command: " + label);
			return;
		}
		// The executor's boolean result is dropped here, whereas Bukkit shows the command's usage
		// text when an executor returns false.
		command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
	}
	
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new PrintStream(System.out, true, "UTF-8"));
		for(String jar : args)
		{
			server.load(new File(jar), new File("plugins"));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line = in.readLine(); line != null; line = in.readLine())
		{
			try
			{
				server.console(line);
			}
			catch(Exception e)
			{
				server.out.println("Error: " + e);
			}
		}
	}
}
