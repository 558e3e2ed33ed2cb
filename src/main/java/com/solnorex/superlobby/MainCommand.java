/*
 * Routes the plugin's main command to registered subcommands: addsubcommand stores alias lists in
 * a static map shared by every instance, and onCommand lowercases the first argument and runs the
 * first subcommand whose list contains it. Every path returns true, so Bukkit never prints the
 * command's usage text.
 */
package com.solnorex.superlobby;

import com.solnorex.superlobby.Utils.Util;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommand implements CommandExecutor {
	private static HashMap<List<String>, SubCommand> subcommand = new HashMap<List<String>, SubCommand>();
	private String perm;

	public static void addsubcommand(List<String> subcmds, SubCommand s) {
		subcommand.put(subcmds, s);
	}

	public String getPerm() {
		return perm;
	}

	public MainCommand() {
		perm = null;
	}

	public MainCommand(String perm) {
		this.perm = perm;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			// Players hear a click before the permission check; 1.7 and 1.8 use the old CLICK
			// sound name, and later versions use UI_BUTTON_CLICK.
			boolean mc18 = (Bukkit.getBukkitVersion().split("-")[0] + ".").startsWith("1.8.");
			boolean mc17 = (Bukkit.getBukkitVersion().split("-")[0] + ".").startsWith("1.7.");
			if (mc18 || mc17) {
				((Player) sender).playSound(((Player) sender).getLocation(), Sound.valueOf("CLICK"), 1F, 1F);
			}else{
				((Player) sender).playSound(((Player) sender).getLocation(), Sound.valueOf("UI_BUTTON_CLICK"), 1F, 1F);
			}
		}
		if (!sender.hasPermission("superlobby.use")) {
			String m = Util.rColor(Messages.prefic() + Messages.error_no_permission());
			sender.sendMessage(m);
			return true;
		}
		
		if (args.length == 0) {
			sColor reply = new sColor(sender);
			reply.sendMessage(Messages.prefic() + Messages.error_command());
			return true;
		}
		
		boolean exit = false;
		// If two alias lists share a word, HashMap iteration order decides which subcommand runs.
		for (List<String> keys : subcommand.keySet()) {

			if (keys.contains(args[0].toLowerCase())) {
				subcommand.get(keys).rum(sender, cmd.getName(), args);
				exit = true;
				break;
			}
		}

		if (!exit) {
			sColor reply = new sColor(sender);
			reply.sendMessage(Messages.prefic() + Messages.error_command());
			return true;
		}

		return true;
	}
}
