/*
 * Checks info commands and the commands blacklist through player chat. It covers which lines are
 * printed, placeholder filling, case-insensitive matching, the blacklist taking precedence over an
 * info command, the bypass permission, and both features turned off.
 */
package com.solnorex.superlobby;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

/** Info commands and the commands blacklist. */
class ChatTest extends Lobby {

	@Test
	void infoAndRulesPrintTheirLines() throws IOException {
		start("");
		run("join Bob");
		String out = run("chat Bob /info");
		// Both lines of the built-in /info entry must reach Bob.
		assertTrue(out.contains("[Bob] §a- §7For information with an interactive menu type §b/menu") && out.contains("[Bob] §a- §7For information about our community type §b/socialpages"));
		assertTrue(run("chat Bob /rules").contains("[Bob] §a- §7your server rules"));
	}

	@Test
	void infoFillsThePlayerIgnoresASingleStringAndYieldsToTheBlacklist() throws IOException {
		// Entry a has two lines with <player>, b has a single string instead of a list, and c uses
		// pl, a blacklisted command.
		file("info", "a:\n  command: hi\n  info: ['&aHi <player>', '&7bye']\nb:\n  command: one\n  info: just a string\nc:\n  command: pl\n  info: [hidden]\n");
		start("");
		run("join Bob");
		String out = run("chat Bob /HI");
		// /HI matches hi in any case, and <player> becomes Bob.
		assertTrue(out.contains("[Bob] §aHi Bob\n[Bob] §7bye"));
		out = run("chat Bob /one", "chat Bob /pl");
		// The one command prints nothing and logs no read error, and pl never shows its info line.
		assertFalse(out.contains("cancelled=false") || out.contains("hidden") || out.contains("Could not"));
		assertTrue(out.contains("This command is not available"));
	}

	@Test
	void blacklistRefusesBareListedCommandsUnlessBypassed() throws IOException {
		start("");
		run("join Bob");
		String out = run("chat Bob /pl", "chat Bob /VERSION");
		// Splitting on the refusal gives three parts, so both /pl and /VERSION were refused, and
		// neither went through uncancelled.
		assertTrue(out.split("§cThis command is not available.").length == 3 && !out.contains("cancelled=false"));
		// With an argument, /pl is not refused by the blacklist.
		assertTrue(run("chat Bob /pl x").contains("Unknown command"));
		run("perm Bob superlobby.admin");
		// superlobby.admin bypasses the blacklist.
		assertTrue(run("chat Bob /pl").contains("Unknown command"));
	}

	@Test
	void withBothFlagsOffNothingIsHandled() throws IOException {
		start("InfoCommands:\n  Enable: false\nCommandsBlacklist:\n  Enable: false\n");
		run("join Bob");
		// Three parts means both commands fell through as unknown.
		assertTrue(run("chat Bob /info", "chat Bob /pl").split("Unknown command").length == 3);
	}
}
