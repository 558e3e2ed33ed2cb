/*
 * Base for subcommands. rum runs onCommand only when hasPerm passes, and a null getPerm lets every
 * sender through. On denial it sends the prefix with the no-permission text between blank lines
 * and returns.
 */
package com.solnorex.superlobby;

import org.bukkit.command.CommandSender;

public abstract class SubCommand {

    public abstract void onCommand(final CommandSender sender, final String cmd, final String[] args);
    public abstract String getPerm();

    public boolean hasPerm(CommandSender sender) {

        if (this.getPerm() == null)
        	return true;
        if (sender.hasPermission(getPerm()))
        	return true;
        return false;
    }

    /**
     * Callers should enter through this method rather than onCommand, since the permission check
     * lives only here.
     */
    public void rum(final CommandSender sender, final String cmd, final String[] args) {

        if (!this.hasPerm(sender)) {
        	sColor s = new sColor(sender);
        	s.sendMessage("");
        	s.sendMessage(Messages.prefic() + Messages.error_no_permission());
        	s.sendMessage("");
            return;
        }
        this.onCommand(sender, cmd, args);
    }

}
