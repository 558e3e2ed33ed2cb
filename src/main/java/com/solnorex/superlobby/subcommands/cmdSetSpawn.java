/*
 * Saves where the sending player stands as a named spawn, then confirms with the name in lower
 * case. The console and a missing name only get an error message.
 */
package com.solnorex.superlobby.subcommands;

import com.solnorex.superlobby.Messages;
import com.solnorex.superlobby.SubCommand;
import com.solnorex.superlobby.SuperLobby;
import com.solnorex.superlobby.sColor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmdSetSpawn extends SubCommand {

	private String perm;

	public cmdSetSpawn(String perm) {
		this.perm = perm;
	}

	@Override
	public void onCommand(CommandSender sender, String cmd, String[] args) {
		sColor s = new sColor(sender);
		if (!(sender instanceof Player)) {
			s.sendMessage(Messages.prefic() + Messages.error_no_console());
			return;
		}
		if (args.length < 2) {
			s.sendMessage(Messages.prefic() + Messages.error_command_setspawn());
			return;
		}
		// Only args[1] is used, so of a name typed as several words only the first is saved.
		SuperLobby.saveLoction((Player) sender, args[1]);
		// saveLoction stores the name lowercased.
		s.sendMessage(Messages.prefic() + Messages.setSpawn().replace("<spawn>", args[1].toLowerCase()));
	}

	@Override
	public String getPerm() {
		return perm;
	}
}
