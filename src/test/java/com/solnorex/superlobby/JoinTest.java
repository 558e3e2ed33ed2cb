/*
 * Tests what the plug-in does as a player joins, and for some features quits: the spawn teleport,
 * clearing of inventory and chat, title, tab list, message of the day, boss bar, action bar
 * animation, game mode, custom join events and the update check. Each test starts a server through
 * the Lobby helpers and matches the text its console lines print, stepping ticks to reach delayed
 * effects. The update test also points the JVM's HTTP proxy at a local server, so the plug-in's
 * check gets a reply chosen by the test.
 */
package com.solnorex.superlobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/** What a player gets on join. */
class JoinTest extends Lobby {

	@Test
	void joinsGoToTheSavedSpawnsInTurn() throws IOException {
		file("spawn", "a: {world: world, x: 1.0, y: 2.0, z: 3.0, yaw: 12.5, pi: -4.5}\nb: {world: world, x: 7.0, y: 8.0, z: 9.0, yaw: 0.0, pi: 0.0}\n");
		start("");
		String a = "teleported to world 1.0 2.0 3.0 12.5 -4.5", b = "teleported to world 7.0 8.0 9.0 0.0 0.0";
		// With two saved spawns and five joins, A, C and E land on a, and B and D land on b, so
		// each join takes the next spawn in turn.
		String out = run("join A", "join B", "join C", "join D", "join E");
		assertEquals(Arrays.asList("[A] " + a, "[B] " + b, "[C] " + a, "[D] " + b, "[E] " + a),
				Arrays.stream(out.split("\n")).filter(l -> l.contains("teleported")).collect(Collectors.toList()));
	}

	@Test
	void withoutSpawnsTheNoticeComesHalfASecondLater() throws IOException {
		start("");
		// At 20 ticks a second, half a second is 10 ticks: nothing shows after 9 ticks, and the
		// notice comes on the 10th.
		assertFalse(run("join Bob", "tick 9").contains("Spawn on set."));
		assertTrue(run("tick 1").contains("[Bob] §6SuperLobby §e>> §7§7Spawn on set."));
	}

	@Test
	void joinClearsTheInventoryInLobbyWorldsAndTheChat() throws IOException {
		start("");
		run("join Bob", "world Bob mars", "pickup Bob STONE", "quit Bob");
		// The rejoin prints 120 empty lines to Bob to clear his chat, and it empties the inventory
		// holding the stone picked up in mars.
		assertTrue(run("join Bob").contains(String.join("", java.util.Collections.nCopies(120, "[Bob] \n"))));
		assertFalse(run("show Bob").contains("STONE"));
	}

	@Test
	void outsideTheLobbyWorldsTheInventoryStays() throws IOException {
		// Only lobby counts as a lobby world here, so the join outside it keeps the stone.
		start("Worlds: [lobby]\n");
		run("join Bob", "pickup Bob STONE", "quit Bob", "join Bob");
		assertTrue(run("show Bob").contains("STONE x1"));
	}

	@Test
	void joinShowsTitleTabMotdBossBarAndTheActionBarAnimation() throws IOException {
		// BossBarAPI is passed to start as an extra plug-in; without it no boss bar shows, as a
		// later test checks.
		start("", "BossBarAPI");
		String out = run("join Bob");
		assertTrue(out.contains("[Bob] title: §6Bob §bWelcome to\n[Bob] subtitle: §6§lYourserver"));
		assertTrue(out.contains("[Bob] tab header: §7\n§a§m--§2§m--§8§m[-§r §a§lYourserver §f§lNetwork"));
		assertTrue(out.contains("[Bob] tab footer: §7\n§7Sitio Web: §7Yourserver.com"));
		assertTrue(out.contains("[Bob] §a# §6§lBob §7Welcome to §b§lYourserver §fNetwork!"));
		assertTrue(out.contains("[Bob] bossbar: §3Welcome to my server! (BLUE NOTCHED_20)"));
		// The animation starts 100 ticks after the join with '§6W_'. Within the next 105 ticks it
		// reaches the full text with its underscore, then a blank bar.
		assertFalse(run("tick 99").contains("actionbar"));
		assertTrue(run("tick 1").contains("[Bob] actionbar: §6W_"));
		out = run("tick 105");
		assertTrue(out.contains("[Bob] actionbar: §6Welcome to my server!_") && out.contains("[Bob] actionbar: \n"));
	}

	@Test
	void actionBarLinesWithOrdinaryCommasOrNoTextAfterTheCount() throws IOException {
		// 'Hi, you' has no number before its comma and is shown whole. '0,a, b' loses its leading
		// '0,' but keeps its later comma.
		start("JoinActionBar: {Messages: ['Hi, you', '1,', '0,a, b']}\n");
		String out = run("join Bob", "tick 120");
		assertTrue(out.contains("[Bob] actionbar: Hi, you\n[Bob] actionbar: \n[Bob] actionbar: \n[Bob] actionbar: a, b\n[Bob] actionbar: \n"));
		// Twenty more ticks print no action bar, so the animation has ended within the first 120.
		assertFalse(out.contains("exception") || run("tick 20").contains("actionbar"));
	}

	@Test
	void eachJoinDisplayStaysOffWhenItsFlagIsOffOrBossBarApiIsMissing() throws IOException {
		// BossBarAPI is not passed to start, and that alone keeps the boss bar off.
		start("JoinTitles: {Enable: false}\nJoinTab: {Enable: false}\nJoinMotd: {Enable: false}\nJoinActionBar: {Enable: false}\n");
		String out = run("join Bob", "tick 200");
		for (String s : new String[] { "title", "tab header", "Welcome to §b§lYourserver", "actionbar", "bossbar" })
			assertFalse(out.contains(s), s);
	}

	@Test
	void joinGameModeApplies() throws IOException {
		// The lowercase config value comes out as CREATIVE.
		start("JoinGameMode: {GameMode: creative}\n");
		assertTrue(run("join Bob").contains("[Bob] game mode: CREATIVE"));
	}

	@Test
	void theFirstCustomEventThePlayerHoldsSetsMessagesFireworkAndSound() throws IOException {
		start("");
		// Bob holds both the VIP and the owner permissions. The owner event is the one used, and
		// the VIP one stays silent.
		String out = run("perm Bob superlobby.vip", "perm Bob superlobby.owner", "join Bob");
		assertTrue(out.contains("[broadcast] §eThe owner §aBob §ejoined the server!"));
		assertTrue(out.contains("[world] firework ") && out.contains(" power 5") && out.contains("[Bob] sound: EXPLODE"));
		assertFalse(out.contains("VIP"));
		// A staff player's join and quit print no broadcast at all. Carl, who has no permissions,
		// gets the default join line.
		assertFalse(run("perm Ann superlobby.staff", "join Ann", "quit Ann").contains("[broadcast]"));
		assertTrue(run("join Carl").contains("[broadcast] §eCarl joined the game"));
		assertTrue(run("quit Bob").contains("[broadcast] §eThe owner §cBob §eleave the server!"));
	}

	@Test
	void theUpdateCheckTellsTheConsoleAndLaterTheOpsOfANewerVersion() throws Exception {
		// One-element arrays let the handler lambda change the reply and record the request body,
		// the POST count and whether it waited.
		String[] reply = { "9.9" }, asked = { "" };
		int[] posts = { 0 };
		boolean[] waited = { false };
		CountDownLatch slow = new CountDownLatch(1);
		// Port 0 picks any free port; the proxy properties below send the plug-in's HTTP requests
		// to this server.
		HttpServer spigot = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		spigot.createContext("/", x -> {
			asked[0] = new Scanner(x.getRequestBody()).nextLine();
			if (++posts[0] == 2) // the first join's check: answered only when the test says so
				try {
					slow.await(5, TimeUnit.SECONDS);
					waited[0] = true;
				} catch (InterruptedException e) {
				}
			x.sendResponseHeaders(200, reply[0].length());
			x.getResponseBody().write(reply[0].getBytes());
			x.close();
		});
		spigot.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + spigot.getAddress().getPort());
		try {
			// The appended 'Update-Check: true' follows the helper's false line. The log shows the
			// check ran and reported the 9.9 reply as an update.
			assertTrue(start("Update-Check: true\n").contains("There is a resource update avaliable for Super Lobby."));
			assertEquals("key=YOUR_SPIGOT_API_KEY&resource=20400", asked[0]);
			run("op Bob", "join Bob", "join Ann");
			// The first join's check is still held by the latch, so the join returned without
			// waiting for the reply.
			assertFalse(waited[0], "the join waited for the reply");
			slow.countDown();
			// Once released, the reply is handled on the async thread, which must finish before
			// ticks are counted.
			awaitAsyncTasks();
			// The notice comes only after 120 ticks, and only to the op Bob, not to Ann.
			assertFalse(run("tick 119").contains("Update avaliable"));
			String out = run("tick 1");
			assertTrue(out.contains("[Bob] §6SuperLobby §e>> §7§7Update avaliable for §6§lSuper Lobby§7."));
			assertFalse(out.contains("[Ann] §6SuperLobby §e>> §7§7Update"));
			stop();
			// With an older reply, the start logs up to date and no op is told anything, even
			// after 200 ticks.
			reply[0] = "4.2";
			assertTrue(start("Update-Check: true\n").contains("Plugin is up to date."));
			run("op Bob", "join Bob");
			awaitAsyncTasks();
			assertFalse(run("tick 200").contains("Update avaliable"));
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			spigot.stop(0);
		}
	}

	/**
	 * Joins each thread whose name starts with 'async task ', as listed at the time of the call; a
	 * thread started after that list is taken is not waited for.
	 */
	static void awaitAsyncTasks() throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("async task "))
				t.join();
	}
}
