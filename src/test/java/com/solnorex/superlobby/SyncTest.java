/*
 * Tests menus shared through a sync table: a master writes its menus, other servers load them on
 * start, and a failed login leaves the local menus in use. startIn gives each server its own
 * folder and its own sync.yml. The table is dropped first, so the test starts with no master data.
 */
package com.solnorex.superlobby;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

/** Menus kept in step through MySQL (MariaDB on 127.0.0.1:3306, database test). */
class SyncTest extends Lobby {
	File root;

	/** Starts a server in its own folder; menuCommand, when given, replaces its menus.yml with one menu. */
	String startIn(String folder, boolean master, String password, String menuCommand) throws IOException {
		// The first call keeps the test's temp folder as root, so each server folder is made
		// beside the others rather than inside one.
		root = root == null ? dir : root;
		// Changing dir makes the Lobby helpers write this server's files here.
		dir = new File(root, folder);
		if (menuCommand != null)
			file("menus", "hub:\n  settings-name: '&aHub " + menuCommand + "'\n  settings-rows: 1\n  settings-open-commands: " + menuCommand
					+ "\n  items:\n    star: {name: '&e★ Star', id: 399, slot: 4}\n");
		file("sync", "sync: {enable: true, master: " + master + ", mysql-host: 127.0.0.1, mysql-port: 3306, mysql-database: test, mysql-username: root, mysql-password: '" + password + "'}\n");
		return start("");
	}

	@Test
	void aMasterWritesItsMenusAndTheOthersLoadThem() throws IOException, SQLException {
		try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "root", "")) {
			c.createStatement().execute("DROP TABLE IF EXISTS sl_yml");
		}
		// With no table, the other server keeps its local menus, so /menu still opens.
		assertTrue(startIn("other", false, "", null).contains("No data master in database using local data..."));
		assertTrue(run("perm Bob superlobby.menu.menu", "join Bob", "chat Bob /menu").contains("[Bob] opened: §6§k..§r §5§lExample Menu"));
		stop();
		assertTrue(startIn("master", true, "", "hub").contains("A total of §b1 §7menus were loaded."));
		stop();
		// A second master start, now with /lobby, replaces the stored menus.
		startIn("master", true, "", "lobby");
		stop();
		// The other server loads the one stored menu, from the latest master start, so /lobby
		// opens it.
		assertTrue(startIn("other", false, "", null).contains("A total of §b1 §7menus were loaded."));
		run("join Bob");
		assertTrue(run("chat Bob /lobby").contains("[Bob] opened: §aHub lobby\n[Bob]   slot 4: NETHER_STAR x1 §e★ Star"));
	}

	@Test
	void aWrongPasswordIsLoggedAndTheLocalMenusStay() throws IOException {
		String log = startIn("wrong", false, "not-the-password", null);
		assertTrue(log.contains("Access denied"));
		// The local menus still load, all two of them.
		assertTrue(log.contains("A total of §b2 §7menus were loaded."));
	}
}
