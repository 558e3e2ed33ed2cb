/*
 * Provides static accessors for chat text. The header and footer are held here; the prefix comes
 * from SuperLobby.config and every other text comes from SuperLobby.messages by key. Values are
 * read on each call, so a reload of either configuration shows up at once, but both must be loaded
 * before the first call. Only the prefix, header, footer, no-console, no-command, no-permission,
 * no-world and spawn-not-set texts pass through Util.rColor. The rest are returned raw, and
 * callers must colour them themselves.
 */
package com.solnorex.superlobby;

import com.solnorex.superlobby.Utils.Util;

public class Messages {

	/****
	 * Plugin Messages
	 */

	public static String plugin_header = "&e&m---------------------------------------------------";
	public static String plugin_footer = "&e&m---------------------------------------------------";
	
	/****
	 * Plugin Functions
	 */

	public static String prefic() {
		// Read from the main config under Prefix, not from the messages file.
		return Util.rColor(SuperLobby.config.getString("Prefix"));
	}
	public static String plugin_heade() {
		return Util.rColor(Messages.plugin_header);
	}

	public static String plugin_footer() {
		return Util.rColor(Messages.plugin_footer);
	}

	/**
	 * Error messages
	 */

	public static String error_no_console() {
		return Util.rColor(SuperLobby.messages.getString("error.no-console"));
	}

	public static String error_no_command() {
		return Util.rColor(SuperLobby.messages.getString("error.no-command"));
	}

	public static String error_no_permission() {
		return Util.rColor(SuperLobby.messages.getString("error.no-permission"));
	}

	public static String error_command() {
		// Returned without Util.rColor, unlike the no-permission text above it.
		return SuperLobby.messages.getString("error.command");
	}

	public static String error_no_money() {
		return SuperLobby.messages.getString("error.no-money");
	}

	/**
	 * Command Reload
	 */

	public static String config_loaded() {
		// Raw text; callers apply colour.
		return SuperLobby.messages.getString("config-loaded");
	}

	public static String help_command_reload() {
		return SuperLobby.messages.getString("help.command-reload");
	}

	public static String help_description_reload() {
		return SuperLobby.messages.getString("help.description-reload");
	}

	/**
	 * Command SetSpawn
	 */

	public static String help_command_setSpawn() {
		return SuperLobby.messages.getString("help.command-setSpawn");
	}

	public static String help_description_setSpawn() {
		return SuperLobby.messages.getString("help.description-setSpawn");
	}

	public static String error_command_setspawn() {
		return SuperLobby.messages.getString("error.command-setspawn");
	}

	public static String setSpawn() {
		return SuperLobby.messages.getString("setSpawn");
	}
	/**
	 * Command RemSpawn
	 */

	public static String help_command_remSpawn() {
		return SuperLobby.messages.getString("help.command-remSpawn");
	}

	public static String help_description_remSpawn() {
		return SuperLobby.messages.getString("help.description-remSpawn");
	}

	public static String error_command_remspawn() {
		return SuperLobby.messages.getString("error.command-remspawn");
	}

	public static String remSpawn() {
		return SuperLobby.messages.getString("remSpawn");
	}

	
	
	
	
	/**
	 * Raw text; compare error_no_world and error_spawn_not_set below, which are coloured.
	 */
	public static String error_no_spawn() {
		return SuperLobby.messages.getString("error.no-spawn");
	}

	public static String error_no_world() {
		return Util.rColor(SuperLobby.messages.getString("error.no-world"));
	}
	public static String error_spawn_not_set() {
		return Util.rColor(SuperLobby.messages.getString("error.spawn-not-set"));
	}

	/**
	 * Raw text under click-wait; callers apply colour.
	 */
	public static String click_wait() {
		return SuperLobby.messages.getString("click-wait");
	}
}
