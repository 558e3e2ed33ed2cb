/*
 * Checks the boss-bar announcer's timing, order and world filter, and that PlaceholderAPI
 * placeholders are filled only when it is hooked.
 */
package com.solnorex.superlobby;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

/** The boss-bar announcer and PlaceholderAPI. */
class AroundTest extends Lobby {

	@Test
	void theAnnouncerShowsItsMessagesInTurnToLobbyPlayers() throws IOException {
		start("", "BossBarAPI");
		run("join Bob", "join Ann", "world Ann mars");
		// No message appears in the first 199 ticks; the 200th tick shows the first one.
		assertFalse(run("tick 199").contains("Message"));
		String out = run("tick 1");
		assertTrue(out.contains("[Bob] bossbar: §7Message §b1 (BLUE NOTCHED_20)"));
		// Ann is in mars, which is not a lobby world, so she gets no bar.
		assertFalse(out.contains("[Ann] bossbar"));
		assertTrue(run("tick 200").contains("[Bob] bossbar: §7Message §52"));
		// Every 200 ticks the two messages alternate, back to the first.
		assertTrue(run("tick 400").contains("[Bob] bossbar: §7Message §b1"));
	}

	@Test
	void placeholdersAreFilledOnlyWhenPlaceholderApiIsHooked() throws IOException {
		String motd = "JoinMotd: {Message: ['&aHi %player_name%']}\n";
		start(motd, "PlaceholderAPI");
		assertTrue(run("join Bob").contains("[Bob] §aHi Bob"));
		// Restarting without PlaceholderAPI must leave %player_name% as typed.
		stop();
		start(motd);
		assertTrue(run("join Bob").contains("[Bob] §aHi %player_name%"));
	}
}
