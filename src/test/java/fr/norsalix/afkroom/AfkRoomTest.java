/*
 * Runs the AfkRoom plugin under the stub console server, with a fresh server for each play call,
 * and checks chat lines and x coordinates. Each test scripts joins, moves, waits in seconds and
 * commands as input lines.
 */
package fr.norsalix.afkroom;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.*;
import org.junit.Test;

public class AfkRoomTest {

	// Steve (op) and Alex join, then the lines are typed; no error may show
	private static String play(String... lines) throws Exception {
		var out = new ByteArrayOutputStream();
		// Input ends after the last line, and that also ends the server loop.
		System.setIn(new ByteArrayInputStream(("join Steve op\njoin Alex\n" + String.join("\n", lines)).getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(null);
		// The server prints the exception of any failing line, so this word marks an error.
		assertFalse(out.toString().contains("Exception"));
		return out.toString();
	}

	private static double x(String name) {
		return Bukkit.getPlayer(name).getLocation().getX();
	}

	@Test
	public void creditLine() throws Exception {
		String out = play("Alex /afkroom", "console /afkroom");
		assertTrue(out.contains("[Alex] " + ChatColor.GREEN + "[AfkRoom] Made by SampleDev"));
		assertTrue(out.contains("[console] " + ChatColor.RED + "You have to be a player"));
	}

	@Test
	public void setroomAndTpNeedPermission() throws Exception {
		String out = play("move Alex 1 2 3", "Alex /afkroom setroom", "Alex /afkroom tp", "Steve /afkroom tp");
		assertEquals(3, out.split("You don't have permission").length);
		assertEquals(1, x("Alex"), 0);
		assertEquals(0, x("Steve"), 0);
	}

	@Test
	public void tp() throws Exception {
		String out = play("move Steve 5 5 5", "Steve /afkroom setroom", "move Steve 1 2 3", "Steve /afkroom tp", "Steve /afkroom tp Alex", "Steve /afkroom tp Bob");
		// The room was saved at x 5, so tp and tp Alex both land there.
		assertEquals(5, x("Steve"), 0);
		assertEquals(5, x("Alex"), 0);
		assertTrue(out.contains("Could not find Bob"));
	}

	@Test
	public void exit() throws Exception {
		// Exit returns Steve to x 1, where he stood before tp.
		play("Steve /afkroom exit", "Steve /afkroom setroom", "move Steve 1 2 3", "Steve /afkroom tp", "move Steve 0 64 1", "wait 30", "Steve /afkroom exit");
		assertEquals(1, x("Steve"), 0);
	}

	@Test
	public void afk() throws Exception {
		String idle = "Steve /afkroom setroom\nwait 20\nmove Alex 1 2 3\nwait 9";
		assertFalse(play(idle).contains(ChatColor.YELLOW.toString()));
		// Steve idles from the start, so the yellow warning appears at 30 seconds but not at 29.
		assertTrue(play(idle, "wait 1").contains("[Steve] " + ChatColor.YELLOW + "[AfkRoom]"));
		assertEquals(1, x("Alex"), 0);
		play("wait 31");
	}
}
