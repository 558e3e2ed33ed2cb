/*
 * Drives the plugin through the Lobby harness and checks console and player output and the files
 * written. Tests cover enabling, the files and plugin hooks, the message language and overrides,
 * usage and permission refusals, help, setting and removing spawns, and reload. Each test starts
 * the plugin through start, with optional config text and extra plugin names, and sends commands
 * as the console or a player through run.
 */
package com.solnorex.superlobby;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Enable, messages, the /superlobby command and its subcommands. */
class AdminTest extends Lobby {

	@Test
	void enableWritesItsFilesHooksPluginsAndLoadsMenus() throws IOException {
		// Vault, PlayerPoints and PlaceholderAPI are passed to start, so the log must report a
		// hook for each of them.
		String log = start("", "Vault", "PlayerPoints", "PlaceholderAPI");
		// All eight YAML files must exist after enabling.
		for (String f : new String[] { "config", "messages_EN", "items", "spawn", "sync", "menus", "info", "customevents" })
			assertTrue(new File(dir, "plugins/SuperLobby/" + f + ".yml").exists(), f);
		assertTrue(log.contains("Deluxe Version: 4.2"));
		assertTrue(log.contains("Hooked PlaceholderAPI") && log.contains("Hooked Vault") && log.contains("Hooked PlayerPoints"));
		assertTrue(log.contains("A total of §b2 §7menus were loaded."));
	}

	@Test
	void withoutThePluginsNothingIsHooked() throws IOException {
		String log = start("");
		assertFalse(log.contains("Hooked"));
		assertTrue(log.contains("A total of §b2 §7menus were loaded."));
	}

	@Test
	void spanishMessagesAfterReload() throws IOException {
		start("");
		assertTrue(run("superlobby").contains("Use §a/superLobby help"));
		// Setting Messages to es and reloading must switch the usage line to Spanish.
		file("config", "Update-Check: false\nMessages: es\n");
		assertTrue(run("superlobby reload", "superlobby").contains("Usa §a/superLobby help"));
	}

	@Test
	void anExistingMessagesFileKeepsTheBuiltInTextOfMissingKeys() throws IOException {
		// The messages file sets only error.command.
		file("messages_EN", "error:\n  command: '&7Custom usage'\n");
		start("");
		// The custom usage text is shown.
		assertTrue(run("superlobby").contains("Custom usage"));
		// The console text, which the file leaves out, must still be the built-in one.
		assertTrue(run("superlobby setspawn a").contains("Not available in the console."));
	}

	@Test
	void usageLineAndPermission() throws IOException {
		start("");
		assertTrue(run("superlobby").contains("Use §a/superLobby help"));
		// An unknown subcommand gets the same usage line as no subcommand.
		assertTrue(run("superlobby nothing").contains("Use §a/superLobby help"));
		run("join Bob");
		String out = run("chat Bob /superlobby");
		// A player without permission hears a click and gets the refusal.
		assertTrue(out.contains("[Bob] sound: CLICK") && out.contains("You not have permission"));
		run("perm Bob superlobby.use");
		// superlobby.use alone does not allow remspawn, and the command name matches in any case.
		assertTrue(run("chat Bob /Superlobby remspawn a").contains("You not have permission"));
	}

	@Test
	void helpPage() throws IOException {
		start("");
		// Both ? and help open the help page.
		String out = run("superlobby ?");
		assertTrue(out.contains("§a/superLobby reload §8- §7Reload the configuration"));
		assertTrue(out.contains("§a/superlobby setSpawn <name> §8- §7Set spawn location"));
		assertTrue(out.contains("§a/superlobby remSpawn <name> | all §8- §7Remove spawn location"));
		assertTrue(run("superlobby help").contains("§a/superLobby reload"));
	}

	@Test
	void setspawnSavesWhereThePlayerStands() throws IOException {
		start("");
		run("op Bob", "join Bob", "world Bob lobby");
		// Without a name, setspawn answers with its usage.
		assertTrue(run("chat Bob /superlobby setspawn").contains("Invalid argument. §7Use §e/Superlobby §asetSpawn"));
		// "Main" is confirmed as main.
		assertTrue(run("chat Bob /superlobby setspawn Main").contains("Spawn main set successfully."));
		String yml = new String(Files.readAllBytes(new File(dir, "plugins/SuperLobby/spawn.yml").toPath()), "UTF-8");
		// The spawn is stored under main with the player's world and height.
		assertTrue(yml.contains("main:") && yml.contains("world: lobby") && yml.contains("y: 64.0"));
	}

	@Test
	void remspawnRemovesOneOrAll() throws IOException {
		// Three spawns, a, b and c, are written before start.
		file("spawn", "a: {world: world, x: 1.0, y: 2.0, z: 3.0, yaw: 0.0, pi: 0.0}\nb: {world: world, x: 1.0, y: 2.0, z: 3.0, yaw: 0.0, pi: 0.0}\nc: {world: world, x: 1.0, y: 2.0, z: 3.0, yaw: 0.0, pi: 0.0}\n");
		start("");
		run("op Bob", "join Bob");
		assertTrue(run("chat Bob /superlobby remspawn").contains("Invalid argument. §7Use §e/Superlobby §aremSpawn"));
		assertTrue(run("chat Bob /superlobby remspawn nowhere").contains("No spawn location data."));
		// "A" removes a, because the name is matched in lower case.
		assertTrue(run("chat Bob /superlobby remspawn A").contains("Spawn a remove successfully."));
		String out = run("chat Bob /superlobby remspawn all");
		// all removes the two spawns left.
		assertTrue(out.contains("Spawn b remove successfully.") && out.contains("Spawn c remove successfully."));
		// A second all finds nothing to remove.
		assertTrue(run("chat Bob /superlobby remspawn all").contains("No spawn location data."));
	}

	@Test
	void reloadRereadsTheFilesAndGivesItemsAndTabAgain() throws IOException {
		start("");
		run("perm Bob superlobby.items.server", "join Bob");
		file("info", "news:\n  command: news\n  info: ['&aFresh news']\n");
		// slot 5 in the items file shows up as slot 4 in the inventory.
		file("items", "compass:\n  name: '&aNavigator'\n  id: 345\n  slot: 5\n");
		// rl must reach reload.
		String out = run("superlobby rl");
		assertTrue(out.contains("config, messages and items loaded"));
		assertTrue(out.contains("[Bob] tab header:"));
		assertTrue(run("show Bob").contains("slot 4: COMPASS x1 §aNavigator"));
		// The new info command works right after the reload.
		assertTrue(run("chat Bob /news").contains("[Bob] §aFresh news"));
	}
}
