package com.syrevo.jdog.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest
{
	/**
	 * Gives each test its own plugins folder, so a config.yml written by one test never reaches
	 * another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * type clears this before each batch, so every call returns only the lines its own input
	 * produced.
	 */
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	
	private Server server;
	
	/** Loads the built plug-in as the server does, into a temporary plugins folder. */
	private void start() throws Exception
	{
		// Constructing a Server also makes it the one Bukkit.getServer returns, so a second start,
		// as in adminConfigTurnsJoinTextsOff, replaces the old server, its ops and its players.
		server = new Server(new PrintStream(bytes, true, "UTF-8"));
		server.load(new File("target/classes"), folder.getRoot());
	}
	
	/** Types console lines and gives back what the server printed. */
	private String type(String... lines) throws Exception
	{
		bytes.reset();
		for(String line : lines)
		{
			server.console(line);
		}
		return bytes.toString("UTF-8");
	}
	
	private Player player(String name)
	{
		return server.getPlayer(name);
	}
	
	@Before
	public void setUp() throws Exception
	{
		start();
		// Alice is op, so she may act on others, while Bob is not and serves for the refused
		// cases; Bob's spot differs from the default 0 64 0 so a teleport to him is a real move.
		type("op Alice", "join Alice", "join Bob 10 70 -5");
	}
	
	@Test
	public void feedSelfAndOther() throws Exception
	{
		player("Alice").setFoodLevel(5);
		// The target's state line comes before its message, so food 5 becomes 20 and prints as
		// "Alice: food 20" first.
		assertEquals("Alice: food 20\nto Alice: §aYou have been fed.\n", type("Alice /feed"));
		assertEquals(20, player("Alice").getFoodLevel());
		player("Bob").setFoodLevel(5);
		// On another player the order is the target's change, then the target's message, then the
		// sender's confirmation.
		assertEquals("Bob: food 20\nto Bob: §aYou have been fed by §eAlice§a.\nto Alice: §aYou fed §eBob§a.\n", type("Alice /feed Bob"));
		assertEquals(20, player("Bob").getFoodLevel());
	}
	
	@Test
	public void healSelfAndOther() throws Exception
	{
		for(Player p : server.getOnlinePlayers())
		{
			p.setHealth(3);
			p.setFoodLevel(3);
			p.setFireTicks(100);
		}
		// Only the tail is compared, leaving the state lines printed ahead of the message
		// unchecked.
		assertTrue(type("Alice /heal").endsWith("\nto Alice: §aYou have been healed.\n"));
		assertTrue(type("Alice /heal Bob").endsWith("\nto Bob: §aYou have been healed by §eAlice§a.\nto Alice: §aYou healed §eBob§a.\n"));
		for(Player p : server.getOnlinePlayers())
		{
			// Delta 0 on a double health: 3 must become exactly 20.
			assertEquals(20, p.getHealth(), 0);
			assertEquals(20, p.getFoodLevel());
			assertEquals(0, p.getFireTicks());
		}
	}
	
	@Test
	public void flyTogglesForSelfAndOther() throws Exception
	{
		// Bob is not op yet may toggle his own flight; the second call shows it turns off again.
		assertTrue(type("Bob /fly").endsWith("\nto Bob: §aFlight enabled.\n"));
		assertTrue(player("Bob").isFlying());
		assertTrue(type("Bob /fly").endsWith("\nto Bob: §cFlight disabled.\n"));
		assertFalse(player("Bob").isFlying());
		assertTrue(type("Alice /fly Bob").endsWith("\nto Bob: §aFlight enabled.\nto Alice: §aFlight enabled for §eBob§a.\n"));
		assertTrue(player("Bob").isFlying());
		// The text after the name keeps the code of the state message, §a when enabled and §c when
		// disabled.
		assertTrue(type("Alice /fly Bob").endsWith("\nto Bob: §cFlight disabled.\nto Alice: §cFlight disabled for §eBob§c.\n"));
		assertFalse(player("Bob").isFlying());
	}
	
	@Test
	public void teleportToPlayer() throws Exception
	{
		assertTrue(type("Alice /tp Bob").endsWith("\nto Alice: §aTeleported to §eBob§a.\n"));
		// Location defines no equals here, so this holds only when Alice was given the same
		// Location object Bob reports.
		assertEquals(player("Bob").getLocation(), player("Alice").getLocation());
	}
	
	@Test
	public void vanishTogglesForSelfAndOther() throws Exception
	{
		// Carol joins without op to act as an ordinary viewer who loses sight of Bob, while the op
		// Alice is expected to keep seeing him.
		type("join Carol");
		assertTrue(type("Bob /vanish").endsWith("\nto Bob: §7Vanished by §eBob§7.\n"));
		assertFalse(player("Carol").canSee(player("Bob")));
		assertTrue(player("Alice").canSee(player("Bob")));
		assertTrue(type("Bob /vanish").endsWith("\nto Bob: §7Unvanished by §eBob§7.\n"));
		assertTrue(player("Carol").canSee(player("Bob")));
		// For vanish the sender's line comes before the target's, the reverse of the feed and fly
		// order.
		assertTrue(type("Alice /vanish Carol").endsWith("\nto Alice: §eCarol §7is now vanished.\nto Carol: §7Vanished by §eAlice§7.\n"));
		assertFalse(player("Bob").canSee(player("Carol")));
		assertTrue(type("Alice /vanish Carol").endsWith("\nto Alice: §eCarol §7is visible again.\nto Carol: §7Unvanished by §eAlice§7.\n"));
		assertTrue(player("Bob").canSee(player("Carol")));
	}
	
	@Test
	public void joinGreetsAndBroadcastsOnlyTheFirstJoin() throws Exception
	{
		String greeting = "to Carol: §aWelcome to the server, §eCarol§a!\naction bar to Carol: §eHave fun, Carol!\n";
		// Only a name's first join adds the broadcast; after quit and rejoin the player has played
		// before, so only the greeting and the action bar remain.
		assertEquals(greeting + "broadcast: §dCarol joined for the first time!\n", type("join Carol"));
		assertEquals(greeting, type("quit Carol", "join Carol"));
	}
	
	@Test
	public void adminConfigTurnsJoinTextsOff() throws Exception
	{
		// setUp's start has already saved the default config, so this overwrites it, and the
		// second start builds a new server whose plug-in reads this file.
		Files.write(new File(folder.getRoot(), "Message/config.yml").toPath(), "motd:\n  usemsg: false\n  useaction: false\nnewplayer:\n  use: false\n".getBytes("UTF-8"));
		start();
		// With all three switches false the join prints nothing at all, not even a broadcast.
		assertEquals("", type("join Carol"));
	}
	
	@Test
	public void consoleGetsNope() throws Exception
	{
		String nope = "to CONSOLE: Nope.\n";
		// All five commands refuse the console with the same text, even /tp given a name.
		assertEquals(nope + nope + nope + nope + nope, type("/feed", "/heal", "/fly", "/tp Bob", "/vanish"));
	}
	
	@Test
	public void actingOnOthersNeedsPermission() throws Exception
	{
		player("Alice").setFoodLevel(5);
		// Each refusal must leave Alice's food, flight and visibility unchanged, as checked below.
		assertEquals("to Bob: Nope.\nto Bob: Nope.\nto Bob: Nope.\nto Bob: Nope.\n", type("Bob /feed Alice", "Bob /heal Alice", "Bob /fly Alice", "Bob /vanish Alice"));
		assertEquals(5, player("Alice").getFoodLevel());
		assertFalse(player("Alice").isFlying());
		assertTrue(player("Bob").canSee(player("Alice")));
	}
	
	@Test
	public void missingNameGetsItsText() throws Exception
	{
		String notOn = "to Alice: §cThat player is not online.\n";
		// Zed never joined, so every command gets the not-online text; /tp with no name gets its
		// usage text instead.
		assertEquals(notOn + notOn + notOn + notOn + notOn + "to Alice: §cUsage: /tp <player>\n", type("Alice /feed Zed", "Alice /heal Zed", "Alice /fly Zed", "Alice /tp Zed", "Alice /vanish Zed", "Alice /tp"));
	}
}
