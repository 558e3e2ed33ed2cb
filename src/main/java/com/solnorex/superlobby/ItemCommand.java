/*
 * Turns one configured command string into an action for a player: the constructor reads an
 * optional prefix such as player:, op:, give: or server: into a type and keeps the trimmed
 * remainder, and execute dispatches on that type. Text with no prefix and no colon runs from the
 * console. Handlers rewrite the command field in place with the player's name or variables, so one
 * instance serves one run; Item.execute builds a new one for each command every time.
 */
package com.solnorex.superlobby;

import com.solnorex.superlobby.Utils.Util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ItemCommand {

	private Type commandtype;
	private Player player;
	private String command;

	public ItemCommand(Player player, String cm) {
		this.player = player;
		cm = cm.trim();

		commandtype = Type.CONSOLE;
		if(cm.startsWith("player:")) {
			command=cm.substring(7);
			commandtype = Type.PLAYER;
		}else if(cm.startsWith("op:")) {
			command=cm.substring(3);
			commandtype = Type.OP;
		}else if(cm.startsWith("broadcast:")) {
			command=cm.substring(10);
			commandtype = Type.BROADCAST;
		}else if(cm.startsWith("give:")) {
			command=cm.substring(5);
			commandtype = Type.GIVE;
		}else if(cm.startsWith("money:")) {
			command=cm.substring(6);
			commandtype = Type.MONEY;
		}else if(cm.startsWith("points:")) {
			command=cm.substring(7);
			commandtype = Type.POINTS;
		}else if(cm.startsWith("tell:")) {
			command=cm.substring(5);
			commandtype = Type.TELL;
		}else if(cm.startsWith("open:")) {
			command=cm.substring(5);
			commandtype = Type.OPEN;
		}else if(cm.startsWith("console:")) {
			command=cm.substring(8);
			commandtype = Type.CONSOLE;
		}else if(cm.startsWith("server:")) {
			command=cm.substring(7);
			commandtype = Type.SERVER;
		}else if(cm.contains(":")) {
			String type = cm.split(":")[0];
			command=cm.substring(type.length() + 1);
			player.sendMessage("The type of command "+type+" is not valid please contact the administrator.");
			
		}else {
			command=cm;
		}
		command = command.trim();
	}

	public void bungee() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			// The BungeeCord Connect message carries the server name as its second UTF field and
			// is sent through this player's connection on the BungeeCord channel.
			out.writeUTF("Connect");
			out.writeUTF(command);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		player.sendPluginMessage(SuperLobby.getInstance(), "BungeeCord", bytes.toByteArray());
	}

	public void cmOP() {
		command = command.replaceAll("<player>", player.getName());
		// A non-op player is given op only around the single chat call and loses it right after;
		// an existing op keeps it.
		if (player.isOp()) {
			player.chat("/" + command);
		} else {
			player.setOp(true);
			player.chat("/" + command);
			player.setOp(false);
		}

	}
	
	public void cmBROADCAST() {
		command = Variable.replaceVariables(command,player);
		command = Util.rColor(command);
		Bukkit.broadcastMessage(command);
	}

	
	public void cmGIVE () {
		if (command == null || command.length()==0) {
			player.sendMessage("Item no valid contact an administrator");
			return;
		}
		String material;
		// Accepted forms are 'MAT', 'MAT amount', 'MAT:data' and 'MAT:data amount'; 'WOOL:14 3'
		// gives material WOOL, data 14 and amount 3, and GiveItem swaps any non-integer part for
		// its default.
		if(command.contains(":")) {
			String[] ds = command.split(":");
			material=ds[0];
			if(ds.length==1 || ds.length==0) {
				new GiveItem (material, "0", "1").give(player);
			}else {
				if(ds[1].contains(" ")) {
					String[] dv = ds[1].split(" ");
					String data = dv[0];
					String amount = dv[1];
					new GiveItem (material, data, amount).give(player);
				}else {
					String data =ds[1];
					new GiveItem (material, data, "1").give(player);
				}
			}
			
		}
		else if(command.contains(" ")) {
			String[] dv = command.split(" ");
			material=dv[0];
			String amount =dv[1];
			new GiveItem (material, "0", amount).give(player);
		}else {
			material=command;
			new GiveItem (material, "0", "1").give(player);
		}
		return;
	}
	
	public void cmMONEY () {
		if(!Util.isdouble(command)) {
			player.sendMessage("Invalid money amount: "+command);
			return;
		}
		double moni=Double.parseDouble(command);
		// Zero and negative amounts are refused before Vault is touched, and a deposit goes to the
		// player's name in their current world.
		if(moni<=0) {
			player.sendMessage("Invalid money amount: "+command);
			return;
		}
		if (SuperLobby.econ) {
		     EconomyResponse response = SuperLobby.economy.depositPlayer( player.getName(), player.getWorld().getName(), moni);
		     if(!response.transactionSuccess()) {
				player.sendMessage("An unexpected error completing payment");
			 }
		 }else {
			 player.sendMessage("Vault with a compatible economy plugin not found. Please inform the staff.");
		 }
	}
	
	public void cmPOINTS () {

		if(!Util.isint(command)) {
			player.sendMessage("Invalid points amount: "+command);
			return;
		}
		 int poin=Integer.parseInt(command);
		 if(poin<=0) {
			player.sendMessage("Invalid points amount: "+command);
			return;
		 }
		// When SuperLobby.poin is false the player is told PlayerPoints was not found; otherwise
		// the points are credited by UUID, and a false result from give is reported.
		if (SuperLobby.poin) {
			if(!SuperLobby.playerPoints.getAPI().give(player.getUniqueId(), poin)){
				 player.sendMessage("An unexpected error completing payment");
			 }
		 }else {
			player.sendMessage("The plugin PlayerPoints was not found. Please inform the staff.");
		 }
	}
	
	public void cmdOPEN() {
		// The remainder must match a menu name exactly; an unknown name does nothing and sends no
		// message.
		if (SuperLobby.menus.getMenus().containsKey(command)) {
			Menu m = SuperLobby.menus.getMenus().get(command);
			// A menu with no permission set opens for anyone; otherwise the player needs that
			// permission, and the menu's sound plays only when the menu actually opens.
			if(m.getPerm()==null || m.getPerm().isEmpty()) {
				if(m.getSound()!=null) {	
					player.playSound(player.getLocation(),m.getSound(), 1F, 1F);	
				}
				m.open(player);
			}else {
			if(!(player.hasPermission(m.getPerm()))){
				player.sendMessage(Messages.prefic()+Messages.error_no_permission());
			}else {
				if(m.getSound()!=null) {	
					player.playSound(player.getLocation(),m.getSound(), 1F, 1F);	
				}
				m.open(player);
			}
			}
		}
	}
	/**
	 * Executes the command
	 */
	public void execute() {

		
		switch (commandtype) {
		case CONSOLE:
			// Console and player commands replace only the literal <player> tag, while tell and
			// broadcast go through the full variable and color replacement.
			command = command.replaceAll("<player>", player.getName());
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(),command);
			break;
		case PLAYER:
			command = command.replaceAll("<player>", player.getName());
			player.chat("/"+command);
			break;
		case OP:
			cmOP();
			break;
		case BROADCAST:
			cmBROADCAST();
			break;
		case GIVE:
			cmGIVE();
			break;
		case MONEY:
			cmMONEY();
			break;
		case POINTS:
			cmPOINTS();
			break;
		case TELL:
			command = Variable.replaceVariables(command,player);
			command = Util.rColor(command);
			player.sendMessage(command);
			break;
		case OPEN:
			cmdOPEN();
			break;
		case SERVER:
			bungee();
			break;
		default:
			command = command.replaceAll("<player>", player.getName());
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(),command);
			break;
		}
	}

	private enum Type {
		SERVER, PLAYER, CONSOLE, OP , BROADCAST, GIVE, MONEY, POINTS, TELL, OPEN
	}

}
