/*
 * Prints the help page: a header, one usage line each for reload, setSpawn and remSpawn with a
 * dash before its description, then a footer.
 */
package com.solnorex.superlobby.subcommands;

import com.solnorex.superlobby.Messages;
import com.solnorex.superlobby.SubCommand;
import com.solnorex.superlobby.sColor;

import org.bukkit.command.CommandSender;

public class cmdHelp extends SubCommand {

	@Override
	public void onCommand(CommandSender sender, String cmd, String[] args) {
		sColor s = new sColor(sender);
		s.sendMessage(Messages.plugin_heade());
		s.sendMessage(Messages.help_command_reload() + " &8- " + Messages.help_description_reload());
		s.sendMessage(Messages.help_command_setSpawn() + " &8- " + Messages.help_description_setSpawn());
		s.sendMessage(Messages.help_command_remSpawn() + " &8- " + Messages.help_description_remSpawn());
		s.sendMessage(Messages.plugin_footer());
	}

	/**
	 * Unlike reload, setSpawn and remSpawn, which return the permission given to their
	 * constructor, help returns none.
	 */
	@Override
	public String getPerm() {
		return null;
	}
}
