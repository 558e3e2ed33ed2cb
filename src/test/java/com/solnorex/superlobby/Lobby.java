package com.solnorex.superlobby;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Enables the plug-in (target/classes) in the stand-in server in a fresh folder and drives it with
 * console lines. config.yml always turns Update-Check off.
 */
abstract class Lobby {
	@TempDir
	File dir;
	CraftServer server;

	/** Writes plugins/SuperLobby/NAME.yml before or while the server runs. */
	void file(String name, String yml) throws IOException {
		File f = new File(dir, "plugins/SuperLobby/" + name + ".yml");
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), yml.getBytes(StandardCharsets.UTF_8));
	}

	String start(String config, String... standins) throws IOException {
		file("config", "Update-Check: false\n" + config);
		server = new CraftServer(dir, standins);
		return server.log();
	}

	String run(String... lines) {
		StringBuilder b = new StringBuilder();
		for (String l : lines)
			b.append(server.run(l));
		return b.toString();
	}

	@AfterEach
	void stop() {
		if (server != null)
			server.stop();
	}
}
