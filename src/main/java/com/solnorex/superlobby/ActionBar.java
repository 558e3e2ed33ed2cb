package com.solnorex.superlobby;

import com.solnorex.superlobby.Utils.Packet;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ActionBar {
	/**
	 * Index of the current line for each player name. Two animations for the same name share this
	 * index.
	 */
	public static Map<String,Integer> positions = new HashMap<String,Integer>();
	/**
	 * Remaining repeats of a held "N,text" line for each player name. The entry exists only while
	 * such a line is being held.
	 */
	public static Map<String,Integer> conteo = new HashMap<String,Integer>();

	/**
	 * Plays the lines in message as an action-bar animation. The timer starts after 100 ticks and
	 * runs every 5 ticks. A line of the form "N,text" holds for several runs, and any other line
	 * shows whole for one run. After the last line the bar is cleared, both maps are reset and the
	 * task cancels.
	 */
	public static void sendActionBarAnin(final Player player,final List<String> message) {

			new BukkitRunnable(){
				
				@Override
				public void run() {
					int position;
					if(positions.containsKey(player.getName())) {
						position=positions.get(player.getName());
					}else {
						positions.put(player.getName(), 0);
						position=0;
					}
					int total = message.size();
					if(position<total) {
					String men =message.get(position);
				    if(men.matches("\\d+,.*")) {
				    String[] mens = men.split(",", 2);
				    // The digits before the first comma are the hold count, and all the text after it
				    // is shown.
				    int espera = Integer.parseInt(mens[0]);
				    
				    if(espera==0) {
				    	sendActionBar(player, mens[1]);
				    	positions.replace(player.getName(), positions.get(player.getName())+1);
				    	if(conteo.containsKey(player.getName())) {
				    	conteo.remove(player.getName());
				    	}
				    }else {
				     
				    	if(conteo.containsKey(player.getName())) {
				    	
				    		if(conteo.get(player.getName())<=0) {
				    			sendActionBar(player, mens[1]);
				    			positions.replace(player.getName(), positions.get(player.getName())+1);
				    			conteo.remove(player.getName());
				    			
				    		}else {
				    			sendActionBar(player, mens[1]);
				    			conteo.replace(player.getName(), conteo.get(player.getName())-1);
				    		}
				    		
				    	}else {
				    		sendActionBar(player, mens[1]);
				    		// Example: "3,Hi" stores 2 here, then counts 1 and 0, and advances on
				    		// the fourth run. That is 4 runs of 5 ticks, 20 ticks in all. "0,Hi"
				    		// shows for one run.
				    		conteo.put(player.getName(), espera-1);
				    	}
				    	
				    }
				    }else {
				    	sendActionBar(player, men);
				    	positions.replace(player.getName(), positions.get(player.getName())+1);
				    	if(conteo.containsKey(player.getName())) {
					    	conteo.remove(player.getName());
				    	}
				    }
					}else {
						sendActionBar(player, "");
						positions.remove(player.getName());
						conteo.remove(player.getName());
						this.cancel();
					}
					
				}
		
			}.runTaskTimer(SuperLobby.getInstance(), 100, 5);
		
	}
	public static void sendActionBar(Player player,String message) {
		// An offline player receives nothing, but the calling task still advances its counters.
		if(!player.isOnline()) {
			return;
		}
		// The text before the first '-' decides the packet form. On 1.8, 1.9, 1.10 or 1.11 (any
		// patch), the byte-typed constructor is used.
		boolean mc18 = (Bukkit.getBukkitVersion().split("-")[0] + ".").startsWith("1.8.");
		boolean mc19 = (Bukkit.getBukkitVersion().split("-")[0] + ".").startsWith("1.9.");
		boolean mc110 = (Bukkit.getBukkitVersion().split("-")[0] + ".").startsWith("1.10.");
		boolean mc111 = (Bukkit.getBukkitVersion().split("-")[0] + ".").startsWith("1.11.");
		if(mc18 || mc19 || mc110 || mc111){
			sendPre12(player, message);
		}else {
			sendPo12(player, message);
		}
	}
	
	public static void sendPo12(Player player, String message) {
        try {
            Class<?> chat = Packet.getNMSClass("IChatBaseComponent");
            Object ationmesage = Packet.chat(message);
            Class<?> chatMessageTypeClass = Packet.getNMSClass("ChatMessageType");
            Constructor<?> constructor = Packet.getNMSClass("PacketPlayOutChat").getConstructor(chat, chatMessageTypeClass);
            // The GAME_INFO message type puts the text on the action bar instead of the chat.
            Object packet = constructor.newInstance(ationmesage, chatMessageTypeClass.getField("GAME_INFO").get(null));
            Packet.sendPacket(player, packet);
        }catch (Exception e){
            e.printStackTrace();
        }
	}
		
	public static void sendPre12(Player player, String message) {
        try {
            Class<?> chat = Packet.getNMSClass("IChatBaseComponent");
            Object ationmesage = Packet.chat(message);
            Constructor<?> constructor = Packet.getNMSClass("PacketPlayOutChat").getConstructor(chat, byte.class);
            // Position byte 2 selects the action bar on servers that use the byte constructor.
            Object packet = constructor.newInstance(ationmesage, (byte) 2);
            Packet.sendPacket(player, packet);
        }catch (Exception e){
            e.printStackTrace();
        }
	}
		
}
