/*
 * Tests the menus the plug-in opens from chat commands and the clicks on their items: opening
 * permission and lobby worlds, prices paid through Vault, items shown only with a permission, and
 * items that open another menu. Each test starts a server, gives Bob permissions before or between
 * commands, and matches the printed text.
 */
package com.solnorex.superlobby;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

/** A menu opened by its command, and clicks on its items. */
class MenusTest extends Lobby {

	@Test
	void openCommandNeedsPermissionAndLobbyWorld() throws IOException {
		start("");
		run("join Bob");
		// Without superlobby.menu.menu the /menu command is refused.
		assertTrue(run("chat Bob /menu").contains("§6SuperLobby §e>> §7§7You not have permission"));
		run("perm Bob superlobby.menu.menu");
		String out = run("chat Bob /menu");
		assertTrue(out.contains("[Bob] sound: NOTE_PLING") && out.contains("opened: §6§k..§r §5§lExample Menu"));
		// nether is not a lobby world, so /menu is refused there even with the permission.
		out = run("world Bob nether", "chat Bob /menu");
		assertTrue(out.contains("§cNot available in this world.") && !out.contains("opened"));
	}

	@Test
	void aMenuWithoutPermissionOpensForEveryone() throws IOException {
		// This menu sets no permission key, so Bob opens it while holding none.
		file("menus", "m:\n  settings-name: '&aFree'\n  settings-rows: 1\n  settings-open-commands: free\n  items:\n    a: {name: a, id: 1, slot: 4}\n");
		start("");
		assertTrue(run("join Bob", "chat Bob /free").contains("[Bob] opened: §aFree"));
	}

	@Test
	void buyingPaysThePriceThroughVault() throws IOException {
		start("", "Vault");
		// Bob starts with 50, and the diamonds cost 40.
		run("perm Bob superlobby.menu.shop", "join Bob", "money Bob 50");
		assertTrue(run("chat Bob /shop").contains("slot 12: DIAMOND x1 §b§lDiamonds §6(§7Price: §f40§6)"));
		// Without superlobby.diamond the click is refused and the menu closes, and no money is
		// taken.
		String out = run("click Bob 12");
		assertTrue(out.contains("[Bob] §7You not have permission") && out.contains("[Bob] closed inventory"));
		run("perm Bob superlobby.diamond", "chat Bob /shop");
		// Once paid, 50 minus 40 leaves 10.0, and the reward is 10 diamonds with a broadcast.
		out = run("click Bob 12", "show Bob");
		assertTrue(out.contains("[Bob] §7Your reward §610 §bdiamonds") && out.contains("[broadcast] §7The player §bBob"));
		assertTrue(out.contains("[Bob] closed inventory") && out.contains("balance: 10.0") && out.contains("DIAMOND x10"));
		// With 10 left, the price of 40 is refused and the balance stays at 10.0.
		out = run("chat Bob /shop", "click Bob 12", "show Bob");
		assertTrue(out.contains("[Bob] §7You dont have money.") && out.contains("balance: 10.0") && !out.contains("reward"));
	}

	@Test
	void permissionToViewKeepOpenAndSubmenu() throws IOException {
		start("");
		run("perm Bob superlobby.menu.menu", "perm Bob superlobby.submenu", "join Bob");
		String out = run("chat Bob /menu");
		// Slot 15 stays hidden until superlobby.permission-view is given.
		assertTrue(!out.contains("slot 15:") && out.contains("slot 17: SKULL_ITEM"));
		run("perm Bob superlobby.permission-view");
		assertTrue(run("chat Bob /menu").contains("slot 15: STONE x1 §c§l★ §a§lExample Permission to see"));
		// The item in slot 13 needs the shop menu permission, and a refusal leaves the menu open.
		out = run("click Bob 13");
		assertTrue(out.contains("§6SuperLobby §e>> §7§7You not have permission") && !out.contains("closed"));
		run("perm Bob superlobby.menu.shop");
		// With the permission, the click opens the shop menu in place and prints no close.
		out = run("click Bob 13");
		assertTrue(out.contains("opened: §6§k..§r §5§lDonator rank") && !out.contains("closed"));
	}
}
