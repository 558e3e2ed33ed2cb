/*
 * Reloads every configuration and applies the results again, guarded by the permission given at
 * construction.
 */
package com.solnorex.superlobby.subcommands;

import com.solnorex.superlobby.Messages;
import com.solnorex.superlobby.SubCommand;
import com.solnorex.superlobby.SuperLobby;
import com.solnorex.superlobby.sColor;

import org.bukkit.command.CommandSender;

public class cmdReload extends SubCommand {

	private String perm;

	public cmdReload(String perm) {
		this.perm = perm;
	}

	/**
	 * Re-reads every file in the order onEnable does, then gives the items and tab again.
	 */
	@Override
	public void onCommand(CommandSender sender, String cmd, String[] args) {
		SuperLobby sl = SuperLobby.getInstance();
		sl.iniConfig();
		sl.loadMessages();
		sl.iniConfigItem();
		sl.loadItem();
		sl.iniSpawnConfig();
		sl.iniSync();
		sl.iniMenu();
		sl.iniConfigInfo();
		sl.loadInfo();
		sl.iniConfigCustomEvents();
		sl.loadCustomEvents();
		// The world list is read after config is re-read, so listeners and tasks that test lobby
		// worlds use the new list.
		SuperLobby.worlds = SuperLobby.config.getStringList("Worlds");
		// Items and tab are given last, after every file is loaded.
		sl.reloadItems();
		sl.reloadTab();
		new sColor(sender).sendMessage(Messages.prefic() + Messages.config_loaded());
	}

	@Override
	public String getPerm() {
		return perm;
	}
}
