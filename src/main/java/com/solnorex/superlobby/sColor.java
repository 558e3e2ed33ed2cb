/*
 * Wraps a command sender so that text written with & codes reaches it colour-translated.
 */
package com.solnorex.superlobby;

import com.solnorex.superlobby.Utils.Util;

import org.bukkit.command.CommandSender;

public class sColor {

	private CommandSender sender;

	public sColor(CommandSender sender) {
		this.sender = sender;
	}

	public void sendMessage(String text) {
		sender.sendMessage(Util.rColor(text));
	}
}
