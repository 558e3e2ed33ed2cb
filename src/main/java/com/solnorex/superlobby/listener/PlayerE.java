/*
 * Enforces lobby rules in the worlds named in SuperLobby.worlds: damage, hunger, drops and death
 * messages are suppressed, players falling into the void go back to spawn, and lobby items are
 * handed out on join, respawn and world change. Chat commands are checked against a blacklist,
 * then against menu commands that open a Menu and info commands that print lines, while clicks
 * inside an open menu are matched to its items, charged through the economy when SuperLobby.econ
 * is set, and executed. Each handler reads its switch from SuperLobby.config when the event fires,
 * so config changes apply to the next event.
 */
package com.solnorex.superlobby.listener;

import com.solnorex.superlobby.ActionBar;
import com.solnorex.superlobby.CustomEvents;
import com.solnorex.superlobby.InfoCommand;
import com.solnorex.superlobby.Item;
import com.solnorex.superlobby.Menu;
import com.solnorex.superlobby.Messages;
import com.solnorex.superlobby.SuperLobby;
import com.solnorex.superlobby.TabTitles;
import com.solnorex.superlobby.Titles;
import com.solnorex.superlobby.Utils.Util;
import com.solnorex.superlobby.Variable;
import com.solnorex.superlobby.mItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.inventivetalent.bossbar.BossBarAPI;

public class PlayerE implements Listener{

	/**
	 * HIGH priority runs after NORMAL and LOW handlers; void damage is let through here so
	 * onVoidDamage can teleport the player instead of just cancelling the hit.
	 */
	@EventHandler(priority=EventPriority.HIGH)
	public void onEntityDamage(EntityDamageEvent e) {
		if (!(e.getEntity() instanceof Player))
		return;
		if( e.getCause().equals(DamageCause.VOID))
		return;
		// Damage is cancelled only when the switch is on and the player stands in a listed lobby
		// world; other worlds keep normal damage.
		if(SuperLobby.config.getBoolean("DisableDamage") && SuperLobby.worlds.contains(e.getEntity().getWorld().getName()))
			if(e.isCancelled()==false)
				e.setCancelled(true);


	}

	
	@EventHandler 
     public void onPDeathM(PlayerDeathEvent e) {
	// A null death message tells Bukkit to broadcast nothing for this death.
	if(SuperLobby.config.getBoolean("DisableDeathMessage") && SuperLobby.worlds.contains(e.getEntity().getWorld().getName()))
		e.setDeathMessage(null);
	}
	
	
	
	/**
	 * Moves the balance to an absolute target by paying in or taking out the gap. Example: balance
	 * 50, target 30 withdraws 20; target 80 deposits 30; an equal target withdraws 0.
	 */
	public void setMoney(double money,Player p) {
		
		double difference;
		
		if (money > SuperLobby.economy.getBalance(p.getName())) {
			difference = money - SuperLobby.economy.getBalance(p.getName());
			SuperLobby.economy.depositPlayer(p, difference);
		} else {
			difference = SuperLobby.economy.getBalance(p.getName()) - money;
			SuperLobby.economy.withdrawPlayer(p, difference);
		}
		
	}
	
	
	@EventHandler
	public void MenuClick(InventoryClickEvent e) {
		// A click already cancelled by another plugin is left alone and triggers no menu item.
		if(e.isCancelled())
			return;
		
		for(String menu: SuperLobby.menus.getMenus().keySet()) {
		
		Menu m =SuperLobby.menus.getMenus().get(menu);
		Player p = (Player) e.getWhoClicked();
		

		
		// The menu is found by comparing the inventory title with the menu name after player
		// variables are filled in, so a title built from the player's own values still matches.
		if(e.getInventory().getName().equals(Variable.replaceVariables(m.getName(), p)))
		{
			
			ItemStack itemInHand = e.getCurrentItem();
			// A click on an empty slot ends the whole handler before the click is cancelled.
			if ( itemInHand == null ) return;

			List<mItem> items = m.itemsl;
			// The click is cancelled before matching, so nothing can be taken out of a menu even
			// when no item matches.
			e.setCancelled(true);
			for (mItem item : items)
				if (item.matches(itemInHand, p))
				{
					
					if(item.isCommand())
					{
					if(item.hasPermission(p))
					{
						if(SuperLobby.econ)
						{
							double money = SuperLobby.economy.getBalance(p.getName());
							// Free items run for anyone; otherwise the balance must cover the
							// price. Example: balance 100, price 30 gives t = 70, setMoney
							// withdraws 30, then the item runs.
							if(money >= item.getPrice() | item.getPrice() == 0)
							{
								double t = money - item.getPrice();
							      setMoney(t, p);
								item.execute(p);
							}else{
								p.sendMessage(Util.rColor(Messages.error_no_money()));
							}
						}else{
							item.execute(p);
						}
					}else{
						p.sendMessage(Messages.error_no_permission());	
					}
				
					}
					// The inventory closes after any matching item unless that item keeps it open,
					// including after a refused permission or a missing balance.
					if(item.kOpen()==false)
						p.closeInventory();

				}
		}
		
		}
	}
	
	@EventHandler
	public void onCcommand(PlayerCommandPreprocessEvent e) 
	{
		if(e.isCancelled())
			return;
		Player p = e.getPlayer();
		if(SuperLobby.config.getBoolean("CommandsBlacklist.Enable")) {
			// Holders of the bypass permission skip the blacklist entirely.
			if(p.hasPermission(SuperLobby.config.getString("CommandsBlacklist.Bypass"))==false) {
				
		       if(SuperLobby.config.getStringList("CommandsBlacklist.List")!=null)
		       {
		    	   for(String commands: SuperLobby.config.getStringList("CommandsBlacklist.List")) {
		    		   // The whole message is compared, ignoring case: with "spawn" listed,
		    		   // "/SPAWN" is blocked but "/spawn 2" is not.
		    		   if(e.getMessage().equalsIgnoreCase("/"+commands)) {
		    			   e.setCancelled(true);
		    			    e.getPlayer().sendMessage(Messages.prefic()+Messages.error_no_command());
		    		   }
		    	   }

		       }
				
			}
			
		}
		
		for(String menu: SuperLobby.menus.getMenus().keySet()) {
			
		// Every menu with a bound command is checked in turn; a match is always cancelled, and
		// outside a lobby world the player only gets the wrong-world error.
		if(SuperLobby.menus.getMenus().get(menu).getCommands() != null)
			if(e.getMessage().equalsIgnoreCase("/"+SuperLobby.menus.getMenus().get(menu).getCommands()))
		{
			e.setCancelled(true);
	     if(SuperLobby.worlds.contains(p.getWorld().getName())==false)
	     {
	    	 e.getPlayer().sendMessage(Messages.prefic()+Messages.error_no_world()); 
	    	 return;
	     }else{ 

	    	    	 Menu m =SuperLobby.menus.getMenus().get(menu);
	    	    	 // A null or empty menu permission means the menu opens for everyone.
	    	    	 if(m.getPerm() != null && !m.getPerm().isEmpty()) {
	    	    	  if(p.hasPermission(m.getPerm()) ==false) {
	    	    		  e.getPlayer().sendMessage(Messages.prefic()+Messages.error_no_permission());
	    	    		  return;
	    	    	  }else{
	    	    		  
	    	    		if(m.getSound() != null)
	    	    		p.playSound(p.getLocation(), m.getSound(), 1, 1);
	     	        	m.open(p);
	    	    		  
	    	    	  }
	    	    	 }else {
		    	        	if(m.getSound() != null)
		    	        		p.playSound(p.getLocation(), m.getSound(), 1, 1);
		     	        	m.open(p);
		     	        	break;
	    	    	 }
	     }
	    	 

		}		
		
		}
		
	}
	
	@EventHandler
	public void onInfocommands(PlayerCommandPreprocessEvent e) 
	{
		if(e.isCancelled())
			return;

		// The first info command whose name matches the whole message is used; each of its lines
		// gets the player's variables filled in before sending.
		if(SuperLobby.config.getBoolean("InfoCommands.Enable"))
			
		for(InfoCommand info:SuperLobby.info) {
			if(e.getMessage().equalsIgnoreCase("/"+info.getCommand()))
			{
				e.setCancelled(true);
				if(info.getInfo() != null)
				for(String m:info.getInfo()) {
					e.getPlayer().sendMessage(Variable.replaceVariables(m, e.getPlayer()));
				}
				break;
			}
			
		}
		
	}
	
	
	@EventHandler(priority=EventPriority.HIGH)
	public void onCustomJoin(PlayerJoinEvent e) {
		
         if(SuperLobby.config.getBoolean("CustomEvents.Enable")) {
			
			// Entries are tried in list order and only the first one whose permission the player
			// holds is applied, so order the list from most to least specific. A join message of
			// "none" removes the join broadcast.
			for(CustomEvents cj:SuperLobby.customevents) {
				
				if(e.getPlayer().hasPermission(cj.getPermission())) {

		        	if(cj.hasJoinMessage()) {
		        		String m = cj.getJoinMessage();
		        		if(m.equalsIgnoreCase("none"))
		        			e.setJoinMessage(null);
		        		else
		        			e.setJoinMessage(Variable.replaceVariables(cj.getJoinMessage(),e.getPlayer()));
		        	}
		        		
		        	if(cj.hasFirework())
		        		cj.sendFirework(e.getPlayer());
		        	
		        	if(cj.hasSound())
		        		cj.sendSound(e.getPlayer());
		        	
		        	break;
		        	
				}
				
			}
		}
			
		
		}
	
	@EventHandler(priority=EventPriority.HIGH)
	public void onCustomQuit(PlayerQuitEvent e) {
		
         if(SuperLobby.config.getBoolean("CustomEvents.Enable")) {
			
			for(CustomEvents cj:SuperLobby.customevents) {
				
				// The first permitted entry sets the quit message, with "none" removing it, even
				// if that entry has no quit message of its own.
				if(e.getPlayer().hasPermission(cj.getPermission())) {

		        	if(cj.hasQuitMessage())
		        	{
		        		String m = cj.getQuitMessage();
		        		if(m.equalsIgnoreCase("none"))
		        			e.setQuitMessage(null);
		        		else
		        			e.setQuitMessage(Variable.replaceVariables(cj.getQuitMessage(),e.getPlayer()));
		        		
		        	}
		        	
		        	break;
		        	
				}
				
			}
		}
			
		
		}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		// Cooldowns are keyed by player name, so removing them on quit lets a rejoining player
		// start fresh and stops the maps from growing.
		for (Item item:SuperLobby.items) {
			if (item.getCooldown().containsKey(e.getPlayer().getName()))
			item.getCooldown().remove(e.getPlayer().getName());
		}
	}
	
	
	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e)
	{
		
		if(SuperLobby.config.getBoolean("Update-Check")) {
			Player p = e.getPlayer();
			 // Only operators trigger the remote check, so ordinary joins make no network call. It
			 // runs off the main thread, so a slow reply holds up no one.
			 if(p.isOp()) {
		 
			Bukkit.getScheduler().runTaskAsynchronously(SuperLobby.getInstance(), new Runnable() {
			public void run() {
			HttpURLConnection con = null;
			try{
			      con = (HttpURLConnection)new URL("http://www.spigotmc.org/api/general.php").openConnection();
			       con.setDoOutput(true);
			      con.setRequestMethod("POST");
			      con.getOutputStream().write("key=YOUR_SPIGOT_API_KEY&resource=20400".getBytes("UTF-8"));
			      // Only the first line of the reply is read; a reply of at most seven characters
			      // that differs from the running plugin version counts as a newer release.
			      String version = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();
			      if ((version.length() <= 7) && (!version.equalsIgnoreCase(SuperLobby.getInstance().getDescription().getVersion()))) {
				
			    	  
					// The notice is sent 120 ticks (about six seconds at 20 ticks per second)
					// after the reply, so it arrives after the other join messages.
					SuperLobby.getInstance().getServer().getScheduler().scheduleSyncDelayedTask(SuperLobby.getInstance(), new Runnable() {	
					public void run() {

							 p.sendMessage(Messages.prefic()+Util.rColor("&7Update avaliable for &6&lSuper Lobby&7. Please update to recieve latest version."));
							 p.sendMessage(Util.rColor("&7https://www.spigotmc.org/resources/super-lobby.20400/"));
					}
					}, 120L);
			      }
			      } catch (Exception ex) {
			    } finally {
			      // The connection is released on both success and failure.
			      if (con != null) con.disconnect();
			    }
			}
			});
			 }
		}
		
		
	}
	
    @EventHandler
	public void changeWorldLobbyItem(PlayerChangedWorldEvent event)
    {
    	if(SuperLobby.config.getBoolean("LobbyItems"))
       {

		final Player p = event.getPlayer();
		// Waiting one tick lets the move finish before the world is read. The online check covers
		// a player who quits during that tick.
		Bukkit.getScheduler().scheduleSyncDelayedTask(SuperLobby.getInstance(), new Runnable() {  
		public void run() {
		String world = p.getWorld().getName();
		if(!SuperLobby.worlds.contains(world))
		   		 return;
		   	  if(!p.isOnline())
		   		  return;
                for (Item item:SuperLobby.items) {
				    	  if (item.hasPermission(p))
				    		  item.give(p);
                }
		}
		}, 1L);
      }
    }
    
    @EventHandler
    public void onRespawnLobbyItem(PlayerRespawnEvent e)
    {
    	if(SuperLobby.config.getBoolean("LobbyItems"))
       {
		 final Player p = e.getPlayer();
		 // During the respawn event the player has not yet been moved to the respawn location, so
		 // the world is read one tick later, when the new position is in place.
		 Bukkit.getScheduler().scheduleSyncDelayedTask(SuperLobby.getInstance(), new Runnable() {  
		   public void run() {
		   String world = p.getWorld().getName();
		   if(!SuperLobby.worlds.contains(world))
				 return;
		   	  if(!p.isOnline())
					  return;
                for (Item item:SuperLobby.items) {
                if (item.hasPermission(p))
                 item.give(p);
                }
		   }
		 }, 1L);
       }
    }
	
	@EventHandler 
     public void onPDeathD(PlayerDeathEvent e) {
     // Only drops in lobby worlds are cleared; experience is not touched here.
     if (SuperLobby.config.getBoolean("ClearDropsOnDeath") && SuperLobby.worlds.contains(e.getEntity().getWorld().getName()))
        e.getDrops().clear();
				 
	}
	
	@EventHandler
	public void onHunger(FoodLevelChangeEvent e) {
		if (!(e.getEntity() instanceof Player))
		return;
		if(SuperLobby.config.getBoolean("DisableHunger") && SuperLobby.worlds.contains(e.getEntity().getWorld().getName())) {
			Player p = (Player) e.getEntity();
			// Cancelling the change freezes the level, and topping it up to 20, a full hunger bar,
			// also restores a player who joined already hungry.
			e.setCancelled(true);
			p.setFoodLevel(20);
		}

	}
	

   @EventHandler
    public void onVoidDamage(EntityDamageEvent e)
    {
      
   if (e.getCause() == DamageCause.VOID)
   {
    // Void damage is turned into a teleport to the current world's spawn; resetting fall distance
    // stops the drop from being counted as a fall on arrival, and cancelling stops the void damage
    // itself.
    if (SuperLobby.config.getBoolean("VoidTP") && SuperLobby.worlds.contains(e.getEntity().getWorld().getName())) {
   if (e.getEntity() == null)
   return;
   if (!(e.getEntity() instanceof Player))
   return;
   if ((e.getEntity() instanceof Player)) {
    Location spawn = e.getEntity().getWorld().getSpawnLocation();
    e.getEntity().teleport(spawn);
    e.getEntity().setFallDistance(0.0F);
    e.setCancelled(true);
   		   }
   	}
   }

   }
   
   @EventHandler
   public void onJoinGameMode(PlayerJoinEvent e) {
		if(SuperLobby.config.getBoolean("JoinGameMode.Enable")) {
			 String gm = SuperLobby.config.getString("JoinGameMode.GameMode");
		   	// The name is upper-cased before lookup, so "adventure" gives ADVENTURE; an unknown
		   	// name makes valueOf throw IllegalArgumentException.
		   	e.getPlayer().setGameMode(GameMode.valueOf(gm.toUpperCase()));
		}
	}
   
   
	  @EventHandler
	  public void onJoinLobbyItem(PlayerJoinEvent e)
	  {
		 // On join items are given at once, without the one-tick delay used on respawn and world
		 // change.
		 if(SuperLobby.config.getBoolean("LobbyItems"))
		{
		 Player p = e.getPlayer();
		 String world = p.getWorld().getName();
		 if(!SuperLobby.worlds.contains(world))
			 return;
		for (Item item:SuperLobby.items) {
		   if (item.hasPermission(p))
		   item.give(p);	
		}
			 
		}
	  }
   
    /**
     * LOWEST priority makes this run before the other join handlers. Placeholders are replaced
     * before colour codes are translated, in both the title and the tab text.
     */
    @EventHandler(priority=EventPriority.LOWEST)
    public void onJoinTAT(PlayerJoinEvent e) {
    	    	
    	if(SuperLobby.config.getBoolean("JoinTitles.Enable")) {
    		Player p = e.getPlayer();
    		int fadeIn = SuperLobby.config.getInt("JoinTitles.FadeIn");
    		int stay = SuperLobby.config.getInt("JoinTitles.Stay");
    		int fadeOut = SuperLobby.config.getInt("JoinTitles.FadeOut");
    		String t = SuperLobby.config.getString("JoinTitles.Title");
    		t = Variable.replaceVariables(t, p);
    		t = Util.rColor(t);
    		String st = SuperLobby.config.getString("JoinTitles.Subtitle");
    		st = Variable.replaceVariables(st, p);
    		st = Util.rColor(st);
    		Titles.sendTitles(p, fadeIn, stay, fadeOut, t, st);
    		
    	}
    	
    	if(SuperLobby.config.getBoolean("JoinTab.Enable")) {
    	Player p = e.getPlayer();
    	String h = SuperLobby.config.getString("JoinTab.Header");
    	h = Variable.replaceVariables(h, p);
    	h = Util.rColor(h);
    	String f = SuperLobby.config.getString("JoinTab.Footer");
    	f = Variable.replaceVariables(f, p);
    	f = Util.rColor(f);
    	TabTitles.send(p, h, f);
    	}
    	
    	if(SuperLobby.config.getBoolean("JoinActionBar.Enable")) {
        Player p = e.getPlayer();
      	// Only the "Animation" type sends anything; any other type name leaves the action bar
      	// unchanged.
      	if(SuperLobby.config.getString("JoinActionBar.Type").equalsIgnoreCase("Animation")) {
      		List<String> h = SuperLobby.config.getStringList("JoinActionBar.Messages");
      		h = Variable.rVariablesList(h, p);
      		ActionBar.sendActionBarAnin(p, h);
      	}
    	}
    	
    }
    
    @EventHandler(priority=EventPriority.LOWEST)
    public void onJoinClear(PlayerJoinEvent e) {
    	// At LOWEST priority the inventory is wiped before onJoinLobbyItem, which has default
    	// NORMAL priority, gives the lobby items, so the items survive the clear.
    	if(SuperLobby.config.getBoolean("JoinClearInventory")) {
              Player p = e.getPlayer();
              if(SuperLobby.worlds.contains(p.getWorld().getName()))
              p.getInventory().clear();
    	}
    	
    	if(SuperLobby.config.getBoolean("JoinClearChat")) {
    		// 120 blank lines push earlier chat out of the visible window.
    		for (int i=0; i<120; i++)
    		{
    			Player p = e.getPlayer();
    			p.sendMessage("");
    		}
    		
    	}
    	
    }
    
    
     @EventHandler(priority=EventPriority.HIGH)
     public void onJoinBossBar(PlayerJoinEvent e) {
     	// Both the SuperLobby.bossbar flag and the config switch must be set. Colour and style
     	// names go to valueOf unchanged, so they must match the enum constants exactly, unlike the
     	// game mode, which is upper-cased.
     	if(SuperLobby.bossbar && SuperLobby.config.getBoolean("JoinBossBar.Enable")) {
     		Player p = e.getPlayer();
     		String mesage = SuperLobby.config.getString("JoinBossBar.Message");
     		mesage = Variable.replaceVariables(mesage, p);
     		String bc = SuperLobby.config.getString("JoinBossBar.Color");
     		String bs = SuperLobby.config.getString("JoinBossBar.Style");
     		int time = SuperLobby.config.getInt("JoinBossBar.Time");
 			BossBarAPI.addBar(p, new TextComponent(mesage), BossBarAPI.Color.valueOf(bc), BossBarAPI.Style.valueOf(bs), 1.0f, time,2);
     	}

     }
     
     @EventHandler(priority=EventPriority.HIGH)
     public void onJoinMotd(PlayerJoinEvent e) {
     	if(SuperLobby.config.getBoolean("JoinMotd.Enable")) {
     		Player p = e.getPlayer();
     		List<String> motd = SuperLobby.config.getStringList("JoinMotd.Message");
     		motd = Variable.rVariablesList(motd, p);
     		// Variables are filled in before colour codes are translated, so values inserted for
     		// the player get coloured too.
     		motd = Util.rColorList(motd);
     		for (int i=0; i<motd.size(); i++)
     			p.sendMessage(motd.get(i));
     	}

     }
     
     @EventHandler(priority=EventPriority.HIGH)
     public void onJoinSpawn(PlayerJoinEvent e) {
     	if(SuperLobby.config.getBoolean("JoinSpawn")) {
     		Player p = e.getPlayer();
     		// The teleport target is chosen by SuperLobby.Teleportspawn.
     		SuperLobby.getInstance().Teleportspawn(p);
     	}

     }
	
}
