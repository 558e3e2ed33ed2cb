/*
 * Tests the lobby items the plug-in hands out and the commands a right-click on one runs. Each
 * test writes its yml through the Lobby helpers, starts a server, drives it with console lines and
 * searches what they print. Permissions are set before the join, respawn or world change that is
 * meant to hand the items out.
 */
package com.solnorex.superlobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

/** Lobby items given on join, lobby world and respawn; their commands on right-click. */
class ItemsTest extends Lobby {

	@Test
	void itemsOnJoinLobbyWorldAndRespawnByPermission() throws IOException {
		start("");
		// Only the server item's permission is given, and before the join, so slot 0 holds that
		// item and no skull appears.
		run("perm Bob superlobby.items.server", "join Bob");
		String out = run("show Bob");
		assertTrue(out.contains("slot 0: MILK_BUCKET x1 §f<10> §5Game Modes §f<10> §7(Right button) | §b-------------------------- | §aList of Servers"));
		assertFalse(out.contains("SKULL_ITEM"));
		// The skull permission shows only at the next handout, which here is the respawn.
		run("perm Bob superlobby.items.skull", "die Bob", "respawn Bob", "tick");
		out = run("show Bob");
		assertTrue(out.contains("slot 0: MILK_BUCKET") && out.contains("slot 1: SKULL_ITEM x1 §f<10> §5Profile §aBob"));
		assertEquals("Bob", ((SkullMeta) server.getOnlinePlayers().get(0).getInventory().getItem(1).getItemMeta()).getOwner());
		// nether is outside the lobby worlds, so Bob has no items there; back in lobby they
		// return.
		run("die Bob", "world Bob nether", "tick");
		assertFalse(run("show Bob").contains("MILK_BUCKET"));
		run("world Bob lobby", "tick");
		assertTrue(run("show Bob").contains("slot 1: SKULL_ITEM"));
	}

	@Test
	void noItemsWithTheFlagOff() throws IOException {
		start("LobbyItems: false\n");
		// As an op Bob lacks no permission, so only the flag keeps the items away.
		run("op Bob", "join Bob", "world Bob lobby", "tick");
		assertFalse(run("show Bob").contains("MILK_BUCKET"));
		run("die Bob", "respawn Bob", "tick");
		assertFalse(run("show Bob").contains("MILK_BUCKET"));
	}

	@Test
	void eachPrefixDoesItsOwnThingThenCooldownUntilQuit() throws IOException {
		file("items", "all:\n  name: '&aAll'\n  id: 345\n  slot: 3\n  delay: 30\n  commands: ['op: superlobby ?', 'player: superlobby',"
				+ " 'console: superlobby ?', 'superlobby x', 'broadcast: &bhi <player>', 'tell: &ehey <player>', 'give: STONE:1 3',"
				+ " 'money: 25', 'points: 7', 'open: shop', 'server: lobby2', 'foo: bar']\n");
		start("", "Vault", "PlayerPoints");
		// The balance of 5 plus the item's 'money: 25' gives the 30.0 checked below.
		run("perm Bob superlobby.menu.shop", "join Bob", "money Bob 5");
		String out = run("use Bob 2", "show Bob");
		assertTrue(out.contains("[Bob] §a/superLobby reload") && out.contains("[Bob] §6SuperLobby §e>> §7§7You not have permission"));
		assertTrue(out.contains("[console] §a/superLobby reload") && out.contains("[console] §6SuperLobby §e>> §7§7Use §a/superLobby help"));
		assertTrue(out.contains("[broadcast] §bhi Bob") && out.contains("[Bob] §ehey Bob") && out.contains("STONE x3"));
		assertTrue(out.contains("balance: 30.0") && out.contains("points: 7") && out.contains("opened: §6§k..§r §5§lDonator rank"));
		assertTrue(out.contains("[Bob] plugin message BungeeCord: Connect lobby2") && out.contains("The type of command foo is not valid"));
		// Used again within the delay, the item gives only a wait notice and runs none of its
		// commands.
		out = run("use Bob 2");
		assertTrue(out.contains("[Bob] §7Please wait §b") && !out.contains("hey"));
		// Quitting clears the cooldown.
		assertTrue(run("quit Bob", "join Bob", "use Bob 2").contains("[Bob] §ehey Bob"));
	}

	@Test
	void badAmountsMissingPluginsAndOtherWorlds() throws IOException {
		// Three of the amounts are rejected, and the two valid ones fail because start gets
		// neither Vault nor PlayerPoints.
		file("items", "x:\n  name: x\n  id: 345\n  commands: ['money: x', 'money: -1', 'points: 1.5', 'money: 5', 'points: 5']\n");
		start("");
		run("join Bob");
		String out = run("use Bob 0");
		assertTrue(out.contains("Invalid money amount: x") && out.contains("Invalid money amount: -1") && out.contains("Invalid points amount: 1.5"));
		assertTrue(out.contains("Vault with a compatible economy plugin not found") && out.contains("The plugin PlayerPoints was not found"));
		// After a rejoin, a click in nether is not cancelled and runs no command.
		out = run("quit Bob", "join Bob", "world Bob nether", "use Bob 0");
		assertTrue(out.contains("PlayerInteractEvent cancelled=false") && !out.contains("Invalid"));
	}
}
