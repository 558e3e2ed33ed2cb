/*
 * Tests each protection the plug-in applies in lobby worlds, and checks that each one lets its
 * event through when its config flag is false or the player is outside a lobby world. Results come
 * from the 'cancelled=' markers the server prints for each event, read in order by c, and from
 * everyEventIn, which fires one of every protected event.
 */
package com.solnorex.superlobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** The protections in lobby worlds, each behind its config flag. */
class ProtectionTest extends Lobby {
	/** How the events of these lines ended: t (cancelled) or f, in turn. */
	String c(String... lines) {
		// Takes the one character after each marker, in print order; five events with the first
		// three cancelled give 'tttff'.
		Matcher m = Pattern.compile("cancelled=(.)").matcher(run(lines));
		String s = "";
		while (m.find())
			s += m.group(1);
		return s;
	}

	/** Bob, hungry, with a lobby item in slot 0, in world W: every protected event, then he dies. */
	String everyEventIn(String w) {
		// Bob gets hungry in mars, outside the lobby worlds, before he enters w. The 250 ticks
		// give the world time that is checked later.
		run("perm Bob superlobby.items.server", "join Bob", "world Bob mars", "hunger Bob", "world Bob " + w, "tick 250");
		return run("break Bob", "place Bob", "burn " + w, "damage Bob FALL", "damage Bob VOID", "hunger Bob", "rain " + w, "wear Bob 0",
				"click Bob 0", "pickup Bob STONE", "drop Bob 0", "explode " + w, "frame Bob", "show Bob", "die Bob");
	}

	void assertNothingProtected(String out) {
		assertFalse(out.contains("cancelled=true"));
		// Food level 18 means the hunger stayed, time 250 means the clock ran unchanged, and the
		// broadcast means the death was announced.
		assertTrue(out.contains("food level: 18") && out.contains("(world time 250)") && out.contains("[broadcast] Bob died"));
		assertTrue(out.contains("[Bob] drops: 1"));
	}

	@Test
	void blocksAreProtectedButOpsAndStaffMayBuildInCreative() throws IOException {
		start("");
		run("join Bob", "perm Ann superlobby.staff", "join Ann", "mode Ann creative");
		// Bob, who is not an op, is refused, and so is the world burn; Ann, who is staff and in
		// creative, may break and place.
		assertEquals("tttff", c("break Bob", "place Bob", "burn world", "break Ann", "place Ann"));
		run("op Bob", "mode Bob creative", "mode Ann survival");
		// An op in creative may break blocks; staff back in survival may not.
		assertEquals("ftt", c("break Bob", "break Ann", "place Ann"));
	}

	@Test
	void noDamageHungerVoidDeathMessageOrDrops() throws IOException {
		start("");
		String out = everyEventIn("world");
		// FALL, then VOID (teleported to the world spawn), then hunger: all cancelled, the food bar refilled.
		assertTrue(out.contains("Event cancelled=true\n[Bob] teleported to world 0.5 64.0 0.5 0.0 0.0\n[event] EntityDamageEvent cancelled=true\n"
				+ "[event] FoodLevelChangeEvent cancelled=true") && out.contains("food level: 20"));
		assertFalse(out.contains("died"));
		assertTrue(out.contains("[Bob] drops: 0"));
	}

	@Test
	void noRain() throws IOException {
		start("");
		assertEquals("t", c("rain world"));
	}

	@Test
	void alwaysDay() throws IOException {
		start("");
		// With AlwaysDay on, the time shown after 250 ticks is 1050, against 250 when the flag is
		// off.
		assertTrue(run("join Bob", "tick 250", "show Bob").contains("(world time 1050)"));
	}

	@Test
	void itemsCannotBeDroppedMovedWornOrPickedUp() throws IOException {
		start("");
		run("perm Bob superlobby.items.server", "join Bob");
		assertEquals("tttt", c("drop Bob 0", "click Bob 0", "wear Bob 0", "pickup Bob STONE"));
	}

	@Test
	void noExplosionsAndItemFramesProtected() throws IOException {
		start("");
		run("join Bob");
		assertEquals("tttt", c("explode world", "frame Bob"));
	}

	@Test
	void outsideLobbyWorldsNothingIsProtected() throws IOException {
		start("");
		assertNothingProtected(everyEventIn("mars"));
	}

	@Test
	void eachFlagOffLetsItsEventThrough() throws IOException {
		// String.join puts ': false\n' only between names, so the last name carries its own
		// suffix; each flag is then written as 'Name: false'.
		start(String.join(": false\n", "DisableBlockBreak", "DisableBlockPlace", "DisableBlockBurn", "DisableDamage", "VoidTP", "DisableHunger",
				"DisableRain", "DisableItemDamage", "DisableItemMove", "DisablePickUpItems", "DisableDropItem", "DisableEntityExplode", "FrameProtect",
				"AlwaysDay", "DisableDeathMessage", "ClearDropsOnDeath: false\n"));
		assertNothingProtected(everyEventIn("world"));
	}
}
