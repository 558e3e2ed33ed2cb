/*
 * Runs the lobby plugin's startup. onEnable registers the event listeners and an outgoing
 * BungeeCord channel, then loads each YAML file through ConfigManager. When a file is absent it
 * writes the built-in defaults. It then builds the menus, hotbar items, info commands and custom
 * join events from those files, hooks the optional economy, points and boss-bar plugins, and
 * registers the subcommands. The load order matters: the main config must load before the message
 * language and world list are read, and the sync settings must load before the menus. Everything
 * is kept in public static fields, and spawn points are saved under lowercased names and handed
 * out in turn by Teleportspawn.
 */
package com.solnorex.superlobby;

import com.solnorex.superlobby.Storage.Data;
import com.solnorex.superlobby.Utils.Util;
import com.solnorex.superlobby.listener.BlockEvent;
import com.solnorex.superlobby.listener.EntityE;
import com.solnorex.superlobby.listener.ItemEvent;
import com.solnorex.superlobby.listener.Others;
import com.solnorex.superlobby.listener.PlayerE;
import com.solnorex.superlobby.subcommands.cmdHelp;
import com.solnorex.superlobby.subcommands.cmdReload;
import com.solnorex.superlobby.subcommands.cmdRemSpawn;
import com.solnorex.superlobby.subcommands.cmdSetSpawn;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A lobby server manager plugin.
 * 
 * 
 */

public class SuperLobby extends JavaPlugin{
	
	/**
	 * Set to true only when PlaceholderAPI is already enabled during onEnable; nothing here sets
	 * it back to false.
	 */
	public static boolean Placeholder;
	/**
	 * Assigned as the first step of onEnable and returned by getInstance.
	 */
	public static SuperLobby instance;
	/**
	 * Holds whichever language file loadMessages picked, either messages_EN or messages_ES.
	 */
	public static ConfigManager messages;
	public static ConfigManager menusConfig;
	public static ConfigManager config;
	public static ConfigManager customeventsConfig;
	/**
	 * Database sync settings; iniMenu reads sync.enable and sync.master from it, so it must be
	 * loaded before menus are built.
	 */
	public static ConfigManager sync;
	public static ConfigManager itemsConfig;
	public static ConfigManager spawnConfig;
	public static ConfigManager infoConfig;
	/**
	 * Built from menusConfig in every branch of iniMenu, possibly after menusConfig was replaced
	 * by text from the database.
	 */
	public static Menus menus;
	/**
	 * Replaced in onEnable by the config's "Worlds" list; reloadItems gives items only to players
	 * whose world name is an exact, case-sensitive match.
	 */
	public static List<String> worlds = new ArrayList<String>();
	public static List<String> staff = new ArrayList<String>();
	/**
	 * Rebuilt from scratch by loadItem, so entries that were skipped or removed from items.yml do
	 * not linger.
	 */
	public static List<Item> items = new ArrayList<Item>();
	public static Economy economy;
	/**
	 * Mirrors whether economy is non-null; it is set only after setupEconomy succeeds.
	 */
	public static boolean econ;
	/**
	 * Mirrors whether playerPoints is non-null; it is set only after setupPlugin succeeds.
	 */
	public static boolean poin;
	public static PlayerPoints playerPoints;
	public static List<InfoCommand> info = new ArrayList<InfoCommand>();
	public static List<CustomEvents> customevents = new ArrayList<CustomEvents>();
	/**
	 * Position of the next spawn that Teleportspawn will use. It is static, so every player and
	 * every call shares the same rotation.
	 */
	public static int spawnIndex = 0;
	/**
	 * Set by setupBossBar from whether a plugin named BossBarAnnouncer-API is loaded.
	 */
	public static boolean bossbar;
	/**
	 * Created only in iniMenu and only when sync.enable is true; otherwise it stays null.
	 */
	public static Data data;

	public void onEnable(){
		
		// Set before anything else so that getInstance already returns this plugin during the
		// loading steps below.
		instance = this;
		PluginManager pm =  getServer().getPluginManager();
		BlockEvent blockevent= new BlockEvent();
		pm.registerEvents(blockevent, this);
		Others others= new Others();
		pm.registerEvents(others, this);
		ItemEvent itemevent= new ItemEvent();
		pm.registerEvents(itemevent, this);
		PlayerE player=new PlayerE();
		pm.registerEvents(player, this);
		EntityE entity=new EntityE();
		pm.registerEvents(entity, this);
		// Registering the outgoing channel is what allows this plugin to send plugin messages on
		// the "BungeeCord" channel.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this,"BungeeCord");
		Log.line("&e-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
		Log.info("&7Deluxe Version: "+getDescription().getVersion());
		Log.info("&7Plugin Create by  ExampleDev.");
		Log.info("&7Loading configuration...");
		// The main config loads first because loadMessages reads its "Messages" key and the worlds
		// list below reads "Worlds".
		iniConfig();
		loadMessages();
		// The items file must be initialised before loadItem walks its keys.
		iniConfigItem();
		loadItem();
		iniSpawnConfig();
		// Sync settings are loaded before iniMenu because iniMenu decides between the local file
		// and the database from them.
		iniSync();
		iniMenu();
		iniConfigInfo();
		loadInfo();
		iniConfigCustomEvents();
		loadCustomEvents();
		// This reads the list after iniConfig, so defaults or file values are already in place.
		worlds = config.getStringList("Worlds");
		if(Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
			Placeholder = true;
			Log.info("&7Hooked PlaceholderAPI");
		}
		// hasValidEconomy runs only when setupEconomy succeeded; on failure econ keeps its
		// previous value, which starts as false.
		if (setupEconomy() ){
			hasValidEconomy();
			Log.info("&7Hooked Vault");
		}
		if (setupPlugin() ) {
			hasValidPlayerPoints();
			Log.info("&7Hooked PlayerPoints");
		}
		// One executor serves the base command; each subcommand below is registered with its
		// aliases, so "help" and "?" reach the same handler.
		getCommand("Superlobby").setExecutor(new MainCommand());
		MainCommand.addsubcommand(Arrays.asList("help","?"), new cmdHelp());
		// The three admin subcommands are constructed with the same permission string,
		// "superlobby.admin".
		MainCommand.addsubcommand(Arrays.asList("setspawn"), new cmdSetSpawn("superlobby.admin"));
		MainCommand.addsubcommand(Arrays.asList("remspawn"), new cmdRemSpawn("superlobby.admin"));
		MainCommand.addsubcommand(Arrays.asList("reload","rl"), new cmdReload("superlobby.admin"));
		Util.AlwaysDay();
		checkForUpdates();
		// setupBossBar runs before Util.bossbar, so the bossbar flag is already set when that call
		// runs.
		setupBossBar();
		Util.bossbar();
		new Metrics(this);
		// The menu count is taken after iniMenu, so it reflects the database copy when a
		// non-master sync server loaded one.
		Log.info("&7A total of &b"+menus.getMenus().size()+ " &7menus were loaded.");
		Log.line("&e-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
	}
	/**
	 * Derives poin from playerPoints; it is meant to be called right after setupPlugin.
	 */
	public static void hasValidPlayerPoints() {
		   if (playerPoints != null) {
			poin = true; 
		   }else {
			poin = false;   
		   }
	}
	/**
	 * Looks up PlayerPoints by plugin name and casts it. When the plugin is absent it returns
	 * false and leaves playerPoints untouched.
	 */
	public static boolean setupPlugin() {
	        Plugin pointsPlugin = Bukkit.getPluginManager().getPlugin("PlayerPoints");
	        if (pointsPlugin == null) {
	            return false;
	        }
	        playerPoints = (PlayerPoints) pointsPlugin;
	        return true;
	}
	/**
	 * Succeeds only when all three checks pass: Vault is loaded, an Economy service is registered,
	 * and its provider is non-null. economy is assigned before the final null check, so a null
	 * provider leaves economy null.
	 */
	public static boolean setupEconomy() {
        if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = Bukkit.getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        
         economy = rsp.getProvider();
         if (economy!=null) {
        	 return true;
         }else {
        	 return false;
        	 
         }
    }
    /**
     * Derives econ from economy; onEnable calls it only after setupEconomy returned true.
     */
    public static void hasValidEconomy() {
    	   if (economy != null) {
    		econ = true; 
    	   }else {
    		econ = false;   
    	   }
    }
    /**
     * Checks only that a plugin by that name is loaded. This differs from the PlaceholderAPI check
     * in onEnable, which asks isPluginEnabled.
     */
    public static boolean setupBossBar() {
    	Plugin bossPlugin = Bukkit.getPluginManager().getPlugin("BossBarAPI");
        if (bossPlugin == null){
            bossbar = false;
            return false ;
        }
        bossbar = true;
    	return true;
       
    }
	
	/**
	 * Defaults are added in both branches. When the file exists, Load follows the defaults; when
	 * it is absent, Save writes those defaults out as a new file.
	 */
	public void iniMessagesEN(){
		messages = new ConfigManager("messages_EN");
		if (messages.Exists()){
			configMessagesEN();
			messages.Load();
		}else{
			configMessagesEN();
			messages.Save();
		}
	}
	
	/**
	 * Same pattern as iniMessagesEN, but using the Spanish defaults and the messages_ES file.
	 */
	public void iniMessagesES(){
		messages = new ConfigManager("messages_ES");
		if (messages.Exists()){
			configMessagesES();
			messages.Load();
		}else{
			configMessagesES();
			messages.Save();
		}
	}
	
	/**
	 * Same default-then-load pattern as the message files, so config.yml always starts from
	 * configdata's keys.
	 */
	public void iniConfig(){
		config = new ConfigManager("config");
		if (config.Exists()){
			configdata();
			config.Load();
		}else{
			configdata();
			config.Save();
		}
	}
	
	/**
	 * Same pattern for sync.yml, using confiSync's defaults.
	 */
	public void iniSync(){
		sync = new ConfigManager("sync");
		if (sync.Exists()){
			confiSync();
			sync.Load();
		}else{
			confiSync();
			sync.Save();
		}
	}
	/**
	 * Unlike config and messages, menu defaults are added only when menus.yml is absent, so an
	 * existing file is loaded exactly as written.
	 */
	public void iniMenu() {
		menusConfig = new ConfigManager("menus");
		if (menusConfig.Exists()){
			menusConfig.Load();
		}else{
			confiMenus();
			menusConfig.Save();
		}
		// With sync off, menus come straight from the local file. With sync on, a master server
		// pushes its local YAML text to the database, while any other server pulls the text from
		// the database.
		if (SuperLobby.sync.getBoolean("sync.enable")){
			data = new Data();
			if (SuperLobby.sync.getBoolean("sync.master")){
				// On a master, an existing "menus" row is updated and a missing one is inserted,
				// so the database holds a single copy per key.
				if(data.checkData("menus")){
					data.update("menus", menusConfig.getymlstring());
				}else {
					data.insert("menus", menusConfig.getymlstring());
				}
				// The master still builds its menus from its own local file, not from the
				// database.
				menus = new Menus(menusConfig);
			}else{
				// The text is fetched before checkData is asked, but it is used only when a
				// "menus" row exists.
				String textyml = data.getYML("menus");
				if(data.checkData("menus")){
					// menusConfig is replaced by the database copy, so every later use of
					// menusConfig on this server sees the master's menus.
					menusConfig = menusConfig.LoadString(textyml);
				}else {
					Log.info("&7No data master in database using local data...");
				}
				menus = new Menus(menusConfig);
			}
		}else {
			menus = new Menus(menusConfig);
		}
	}
	public void confiMenus() {
		// The part of the Bukkit version before the first "-" gets a trailing dot before the
		// prefix test. For example, "1.8.8-R0.1-SNAPSHOT" becomes "1.8.8." and matches "1.8.", and
		// "1.8-R0.1" becomes "1.8." and also matches.
		boolean mc18 = (Bukkit.getBukkitVersion().split("-")[0] + ".").startsWith("1.8.");
		boolean mc17 = (Bukkit.getBukkitVersion().split("-")[0] + ".").startsWith("1.7.");
		menusConfig.add("menu.settings-name", "&6&k..&r &5&lExample Menu &6&k..");
		menusConfig.add("menu.settings-rows", 3);
		menusConfig.add("menu.settings-open-commands", "menu");
		menusConfig.add("menu.settings-permission", "superlobby.menu.menu");
		// Older servers get the old sound name and all other versions get the newer one, so the
		// default open sound matches the running version.
		if(mc18 || mc17) {
			menusConfig.add("menu.settings-open-sound", "NOTE_PLING");
		}else {
			menusConfig.add("menu.settings-open-sound", "BLOCK_NOTE_PLING");
		}
		// Each entry under menu.items sets its display name, lore, numeric item id, data value,
		// slot, command strings in "prefix: argument" form and permission.
		menusConfig.add("menu.items.survival.name", "&c&l★ &a&lExample server BungeeCord &c&l★");
		menusConfig.add("menu.items.survival.lore",Arrays.asList("&8Survival", "&8Version 1.11.2","","&8> &7"+"Your server description","&8> &a"+"Click to connect."));
		menusConfig.add("menu.items.survival.id", 2);
		menusConfig.add("menu.items.survival.data-value", 0);
		menusConfig.add("menu.items.survival.slot", 11);
		menusConfig.add("menu.items.survival.commands",Arrays.asList("server: survival"));
		menusConfig.add("menu.items.survival.permission", "superlobby.survuval");
		
		
		menusConfig.add("menu.items.submenu.name", "&c&l★ &a&lExample SubMenu &c&l★");
		menusConfig.add("menu.items.submenu.lore",Arrays.asList("&8> &7"+"Your submenu description","&8> &a"+"Click to open."));
		menusConfig.add("menu.items.submenu.id", 1);
		menusConfig.add("menu.items.submenu.data-value", 0);
		menusConfig.add("menu.items.submenu.slot", 13);
		// The argument "shop" is the same as the top-level key of the second menu defined below.
		menusConfig.add("menu.items.submenu.commands",Arrays.asList("open: shop"));
		menusConfig.add("menu.items.submenu.keep-open", true);
		menusConfig.add("menu.items.submenu.permission", "superlobby.submenu");
		
		menusConfig.add("menu.items.permission-view.name", "&c&l★ &a&lExample Permission to see &c&l★");
		menusConfig.add("menu.items.permission-view.lore",Arrays.asList("&8> &7"+"Great you can see it","&8> &a"+"You have the necessary permissions."));
		menusConfig.add("menu.items.permission-view.id", 1);
		menusConfig.add("menu.items.permission-view.data-value", 0);
		menusConfig.add("menu.items.permission-view.slot", 15);
		menusConfig.add("menu.items.permission-view.commands",Arrays.asList("tell: You have the necessary permissions"));
		menusConfig.add("menu.items.permission-view.permission", "superlobby.permission-view");
		// This flag is set only on this entry; the other example items leave it out.
		menusConfig.add("menu.items.permission-view.permission-to-view",true);
		
		menusConfig.add("menu.items.skull.name", "&c&l★ &a&lExample Skull &c&l★");
		menusConfig.add("menu.items.skull.lore",Arrays.asList("&8> &a"+"...."));
		menusConfig.add("menu.items.skull.id", 397);
		menusConfig.add("menu.items.skull.data-value", 3);
		menusConfig.add("menu.items.skull.slot", 17);
		menusConfig.add("menu.items.skull.commands",Arrays.asList("tell: ..."));
		menusConfig.add("menu.items.skull.permission", "superlobby.permission-view");
		menusConfig.add("menu.items.skull.skull", "player");
		
		// A second top-level key defines a separate menu with its own open command, "shop", and
		// its own permission.
		menusConfig.add("shop.settings-name", "&6&k..&r &5&lDonator rank &6&k..");
		menusConfig.add("shop.settings-rows", 3);
		menusConfig.add("shop.settings-open-commands", "shop");
		menusConfig.add("shop.settings-permission", "superlobby.menu.shop");
		if(mc18 || mc17) {
			menusConfig.add("shop.settings-open-sound", "NOTE_PLING");
		}else {
			menusConfig.add("shop.settings-open-sound", "BLOCK_NOTE_PLING");
		}
		// The name carries a <price> placeholder, and the entry has a numeric price field (40
		// here), which only the shop items define.
		menusConfig.add("shop.items.diamond.name","&b&LDiamonds &6(&7Price: &f<price>&6)");
		menusConfig.add("shop.items.diamond.lore",Arrays.asList("&a-----------------------",
				"&a- &7Buy 10 Diamonds",
				"&a- &7Click to buy",
				"&a-----------------------"));
		menusConfig.add("shop.items.diamond.id", 264);
		menusConfig.add("shop.items.diamond.data-value", 0);
		menusConfig.add("shop.items.diamond.slot", 12);
		menusConfig.add("shop.items.diamond.commands",Arrays.asList("give: DIAMOND 10", "tell: &7Your reward &610 &bdiamonds", "broadcast: &7The player &b<player> &7 buy &610 &bdiamonds."));
		menusConfig.add("shop.items.diamond.permission", "superlobby.diamond");
		menusConfig.add("shop.items.diamond.price", 40);
		
		menusConfig.add("shop.items.gold.name","&b&lGolds &6(&7Price: &f<price>&6)");
		menusConfig.add("shop.items.gold.lore",Arrays.asList("&a-----------------------", 
				"&a- &7Buy 10 Golds",
				"&a- &7Click to buy",
				"&a-----------------------"));
		menusConfig.add("shop.items.gold.id", 388);
		menusConfig.add("shop.items.gold.data-value", 0);
		menusConfig.add("shop.items.gold.slot", 14);
		menusConfig.add("shop.items.gold.commands",Arrays.asList("give: GOLD_INGOT 10", "tell: &7Your reward &610 &bgolds.", "broadcast: &7The player &b<player> &7buy &610 &bgolds."));
		menusConfig.add("shop.items.gold.permission", "superlobby.money");
		menusConfig.add("shop.items.gold.price", 10);
	}
	/**
	 * Out of the box, sync is off and this server is marked as master, so menus stay local until
	 * sync.enable is switched on.
	 */
	public void confiSync() {
		sync.add("sync.enable", false);
		sync.add("sync.master", true);
		sync.add("sync.mysql-host","localhost");
		sync.add("sync.mysql-port",3306);
		sync.add("sync.mysql-database","minecraft");
		sync.add("sync.mysql-username","root");
		sync.add("sync.mysql-password","1234");

	}
	
	/**
	 * Defaults are written only when items.yml is absent; an existing file is loaded unchanged.
	 */
	public void iniConfigItem(){
		itemsConfig = new ConfigManager("items");
		if (itemsConfig.Exists()){
			itemsConfig.Load();
		}else{
			defaultConfigItems();
			itemsConfig.Save();
		}
	}
	/**
	 * Same first-run-only default pattern for info.yml.
	 */
	public void iniConfigInfo(){
		infoConfig = new ConfigManager("info");
		if (infoConfig.Exists()){
			infoConfig.Load();
		}else{
			defaultConfigInfo();
			infoConfig.Save();
		}
	}
	
	/**
	 * Same first-run-only default pattern for customevents.yml.
	 */
	public void iniConfigCustomEvents(){
		customeventsConfig = new ConfigManager("customevents");
		if (customeventsConfig.Exists()){
			customeventsConfig.Load();
		}else{
			defaultCustomjoin();
			customeventsConfig.Save();
		}
	}
	
	/**
	 * The list is rebuilt on each call, with one CustomEvents per top-level key of
	 * customevents.yml, in the order getKeys returns them.
	 */
	public void loadCustomEvents() {
	 customevents=new ArrayList<CustomEvents>();
	 Set<String> key = customeventsConfig.getKeys(false);
    for(String nodo : key){
    	ConfigurationSection section = customeventsConfig.getConfigurationSection(nodo);
    	// A missing permission is only logged. The event is still created, with the null that
    	// getString returns for an absent key.
    	if (!section.isSet("permission")){
    		Log.info("The customjoin " + nodo+ " has no permission!");
    	}
    	CustomEvents customEvent =new CustomEvents(section.getString("permission"));
    	// Each optional field is copied only when the key is set, so an absent key leaves that
    	// field as the CustomEvents constructor left it.
    	if (section.isSet("join-message")){
    		customEvent.setJoinMessage(section.getString("join-message"));
    	}
    	if (section.isSet("quit-message")){
    		customEvent.setQuitMessage(section.getString("quit-message"));
    	}
    	if (section.isSet("join-firework")){
    		customEvent.setFirework(section.getString("join-firework"));
    	}
    	if (section.isSet("join-sound")){
    		customEvent.setSound(section.getString("join-sound"));
    	}
    	customevents.add(customEvent);
    	}
    	
	   
  }
	/**
	 * Five groups are defined: owner, silent, vip++, vip and default. Each has a permission and
	 * join and quit messages, and only owner and vip++ get a version-dependent sound.
	 */
	public void defaultCustomjoin() {
		boolean mc18 = (Bukkit.getBukkitVersion().split("-")[0] + ".").startsWith("1.8.");
		boolean mc17 = (Bukkit.getBukkitVersion().split("-")[0] + ".").startsWith("1.7.");
		// Each top-level key becomes one CustomEvents entry when loadCustomEvents walks the file.
		customeventsConfig.add("owner.permission","superlobby.owner");
		customeventsConfig.add("owner.join-message","&eThe owner &a<player> &ejoined the server!");
		customeventsConfig.add("owner.quit-message","&eThe owner &c<player> &eleave the server!");
		customeventsConfig.add("owner.join-firework","random, 5");
		
		if(mc18 || mc17) {
			customeventsConfig.add("owner.join-sound","EXPLODE");
		}else {
			customeventsConfig.add("owner.join-sound","ENTITY_GENERIC_EXPLODE");
		}
		
		customeventsConfig.add("silent.permission","superlobby.staff");
		// This group's messages are the literal text "none", passed through to setJoinMessage and
		// setQuitMessage unchanged.
		customeventsConfig.add("silent.join-message","none");
		customeventsConfig.add("silent.quit-message","none");
		
		customeventsConfig.add("vip++.permission","superlobby.vip++");
		customeventsConfig.add("vip++.join-message","&b#VIP++ &a<player> &ejoined the server!");
		customeventsConfig.add("vip++.quit-message","&b#VIP++ &c<player> &eleave the server!");
		customeventsConfig.add("vip++.join-firework","random, 5");
		
		if(mc18 || mc17) {
			customeventsConfig.add("vip++.join-sound","EXPLODE");
		}else {
			customeventsConfig.add("vip++.join-sound","ENTITY_GENERIC_EXPLODE");
		}
		
		customeventsConfig.add("vip.permission","superlobby.vip");
		customeventsConfig.add("vip.join-message","&b#VIP &a<player> &ejoined the server!");
		customeventsConfig.add("vip.quit-message","&b#VIP &c<player> &eleave the server!");
		customeventsConfig.add("vip.join-firework","random, 5");
		
		customeventsConfig.add("default.permission","superlobby.default");
		customeventsConfig.add("default.join-message","&a<player> &ejoined the server!");
		customeventsConfig.add("default.quit-message","&c<player> &eleave the server!");
	}
	/**
	 * Each top-level key defines one info command: its command name, its permission and the list
	 * of lines stored under "info".
	 */
	public void defaultConfigInfo() {
		
		infoConfig.add("Info.command","info");
		infoConfig.add("Info.permission","superlobby.info");
		infoConfig.add("Info.info",Arrays.asList(
		"&a&m<-=-----------------&r &bYourserver &b&m-----------------=->",
		"&a- &7For information with an interactive menu type &b/menu",
		"&a- &7To play a mode typing &b/server",
		"&a- &7To get free rewards type &b/rewards",
		"&a- &7To see a list of basic commands type &b/help",
		"&a- &7To get range information type &b/ranks",
		"&a- &7To get Youtubers information, type &b/youtubers",
		"&a- &7For information on the rules, type &b/rules",
		"&a- &7For information about our community type &b/socialpages",
		"&a&m---------------------------------------------------"
		));
		infoConfig.add("Youtubers.command","youtubers");
		infoConfig.add("Youtubers.permission","superlobby.youtubers");
		infoConfig.add("Youtubers.info",Arrays.asList(
		"&a&m<-=-----------------&r &bYourserver &b&m-----------------=->",
		"&7If you re a youtuber that meets the following requirements, you may have one of the following ranges, totally free!",
		"&6-[&a&lMiniYT&6]-",
		"&a>> &6Requirement: &7Have more than 300 subs in your channel.",
		"&a>> &6Terms: &7Upload 3 server videos on your channel per month.",
		"&a>> &6Cancellation: &7If the user deletes the videos or doesnt meet at the end of the month, the range is removed.",
		"&a>> &6Duration: &71 month. It can be renewed while the user meets the conditions",
		"&6-[&a&lYoutuber&6]-",
		"&a>> &6Requirement: &7Have more than 1000 subs in your channel.",
		"&a>> &6Terms: &7Upload 1 server video on your channel per month.",
		"&a>> &6Cancellation: &7If the user deletes the videos or doesnt meet at the end of the month, the range is removed.",
		"&a>> &6Duration: &71 month. It can be renewed while the user meets the conditions",
		"&a&m---------------------------------------------------"
		));
		
		infoConfig.add("socialpages.command","socialpages");
		infoConfig.add("socialpages.permission","superlobby.socialpages");
		infoConfig.add("socialpages.info",Arrays.asList(
		"&a&m<-=-----------------&r &bYourserver &b&m-----------------=->",
		"&a- &7facebook page: yourfacebook",
		"&a- &7facebook group: yourfacebook",
		"&a- &7forum: yourforum",
		"&a- &7web: yourweb",
		"&a- &7youtuber: yourchanel",
		"&a&m---------------------------------------------------"
		));
		
		infoConfig.add("rules.command","rules");
		infoConfig.add("rules.permission","superlobby.rules");
		infoConfig.add("rules.info",Arrays.asList(
		"&a&m<-=-----------------&r &bYourserver &b&m-----------------=->",
		"&a- &7your server rules",
		"&a&m---------------------------------------------------"
		));
		
		infoConfig.add("help.command","help");
		infoConfig.add("help.permission","superlobby.help");
		infoConfig.add("help.info",Arrays.asList(
		"&a&m<-=-----------------&r &bYourserver &b&m-----------------=->",
		"&a- &7your server HELP ",
		"&a&m---------------------------------------------------"
		));
		
	}
	/**
	 * No defaults are written, so a new spawn.yml is saved empty and Teleportspawn finds no keys
	 * until a spawn is set.
	 */
	public void iniSpawnConfig(){
		spawnConfig = new ConfigManager("spawn");
		if (spawnConfig.Exists()){
			spawnConfig.Load();
		}else{
			spawnConfig.Save();
		}
	}
	
	
	
	/**
	 * The language code is compared case-insensitively, so "es" and "Es" both pick Spanish. Any
	 * value other than EN or ES falls back to English.
	 */
	public void loadMessages(){
		
		String lang= config.getString("Messages");
		
		switch (lang.toUpperCase()){
		case "EN":
			iniMessagesEN();
			break;
		case "ES":
			iniMessagesES();
			break;
		default:
			iniMessagesEN();
			break;
		}
	}
	
	/**
	 * Runs only when Update-Check is true. It POSTs a form body to the update endpoint and reads
	 * only the first line of the reply as the remote version.
	 */
	public  void checkForUpdates() {
		if(config.getBoolean("Update-Check")){
			HttpURLConnection con = null;
			try {
				con = (HttpURLConnection) new URL("http://www.spigotmc.org/api/general.php").openConnection();
				// setDoOutput must be enabled before getOutputStream is called, or the request
				// body cannot be written.
				con.setDoOutput(true);

				con.setRequestMethod("POST");

				con.getOutputStream().write("key=YOUR_SPIGOT_API_KEY&resource=20400".getBytes("UTF-8"));

				String version = new BufferedReader(new InputStreamReader(con.getInputStream())).readLine();

				// The version is compared only when the reply is seven characters or fewer. For
				// example, "1.2.3" is compared with the plugin version, while a longer reply logs
				// nothing.
				if (version.length() <= 7) {
					if (version.equalsIgnoreCase(this.getDescription().getVersion())) {
						Log.info("Plugin is up to date.");
					} else {

						Log.info(
								"There is a resource update avaliable for Super Lobby. Please update to recieve latest version.");
						Log.info(
								"https://www.spigotmc.org/resources/super-lobby-demo-1-8-1-9-1-10-support.20400/");
					}
				}
			}
				
			 catch (Exception ex) {
				Log.info("Failed to check for a update on spigot.");//let the admins know easily
			} finally {
				// The finally block disconnects on both success and failure, whenever a connection
				// was opened.
				if (con != null) con.disconnect();
			}
		}
		
	}
	
	public static SuperLobby getInstance(){
		return instance;
	}
	
	/**
	 * These keys are the ones loadItem reads: name, id, data, slot, commands, delay, lore,
	 * permission and, for the skull entry, skull.
	 */
	public void defaultConfigItems(){
		itemsConfig.add("server.name", "&f<10> &5Game Modes &f<10> &7(Right button)");
		itemsConfig.add("server.id", 335);
		itemsConfig.add("server.data", 0);
		itemsConfig.add("server.slot", 1);
		itemsConfig.add("server.commands", Arrays.asList("player: menu", "tell: Command executed"));
		itemsConfig.add("server.delay", 5);
		itemsConfig.add("server.lore", Arrays.asList("&b--------------------------",
															"&aList of Servers",
															"&b--------------------------"));
		itemsConfig.add("server.permission", "superlobby.items.server");
		
		itemsConfig.add("skull.name", "&f<10> &5Profile &a<player> &f<10> &7(Right button)");
		// The skull entry uses numeric id 397 with data 3, the same pair used for the skull
		// example in the menus file.
		itemsConfig.add("skull.id", 397);
		itemsConfig.add("skull.data", 3);
		itemsConfig.add("skull.slot", 2);
		itemsConfig.add("skull.skull", "<player>");
		itemsConfig.add("skull.commands", Arrays.asList("player: Profile", "tell: Command executed"));
		itemsConfig.add("skull.delay", 5);
		itemsConfig.add("skull.permission", "superlobby.items.skull");
	}
	
	/**
	 * Items are given only when LobbyItems is on, only to online players whose current world is
	 * listed in worlds, and only items whose hasPermission passes for that player.
	 */
	public void reloadItems(){
		if(config.getBoolean("LobbyItems")){
			for (Player p: Bukkit.getOnlinePlayers()){
				String world = p.getWorld().getName();
				// List.contains compares strings with equals, so "Lobby" does not match a listed
				// "lobby".
				if (worlds.contains(world)){
					for (Item item : items){
						if (item.hasPermission(p))
							item.give(p);
					}
				}
			}
		}
	}
	
	public void reloadTab(){
	// Does nothing unless JoinTab.Enable is true. Header and footer are re-read for every online
	// player so each gets their own variables filled in.
	if(config.getBoolean("JoinTab.Enable")){
			for (Player p: Bukkit.getOnlinePlayers()){
				String header = config.getString("JoinTab.Header");
				// Variables are replaced first and rColor runs afterward, so rColor also sees the
				// substituted text.
				header = Variable.replaceVariables(header, p);
				header = Util.rColor(header);

				String footer = config.getString("JoinTab.Footer");
				footer = Variable.replaceVariables(footer, p);
				footer = Util.rColor(footer);

				TabTitles.send(p, header, footer);
			}
		}
	}
	/**
	 * The defaults for config.yml. "Messages" selects the language file, "Worlds" fills the worlds
	 * list, "LobbyItems" gates reloadItems and "Update-Check" gates checkForUpdates.
	 */
	public void configdata(){
		config.add("Update-Check", true);
		config.add("Prefix", "&6SuperLobby &e>> &7");
		config.add("Messages", "EN");
		config.add("Worlds", Arrays.asList("world","lobby","hub"));
		config.add("DisableRain", true);
		config.add("DisableBlockBreak", true);
		config.add("DisableBlockPlace", true);
		config.add("DisableBlockBurn", true);
		config.add("DisableDropItem", true);
		config.add("DisableItemMove", true);
		config.add("DisableItemDamage", true);
		config.add("DisablePickUpItems", true);
		config.add("DisableEntityExplode", true);
		config.add("DisableDamage", true);
		config.add("DisableHunger", true);
		config.add("DisableDeathMessage", true);
		config.add("ClearDropsOnDeath", true);
		config.add("JoinClearInventory", true);
		config.add("JoinClearChat", true);
		config.add("JoinSpawn", true);
		config.add("LobbyItems", true);
		config.add("VoidTP", true);
		config.add("AlwaysDay", true);
		config.add("JoinBossBar.Enable", true);
		config.add("JoinBossBar.Message", "&3Welcome to my server!");
		config.add("JoinBossBar.Color", "BLUE");
		config.add("JoinBossBar.Style", "NOTCHED_20");
		config.add("JoinBossBar.Time", 50);
		config.add("JoinTab.Enable", true);
		// The header and footer contain "\n", so each one spans several lines of text.
		config.add("JoinTab.Header", "&7\n"
										+  "&a&m--&2&m--&8&m[-&r &a&lYourserver &f&lNetwork &8&m-]&2&m--&a&m--\n"
										+  "&7");
		config.add("JoinTab.Footer", "&7\n"
									 	+"&7Sitio Web: &7Yourserver.com\n"
									 	+"&7Twitter: &7@Yourserver\n"
									 	+"&7Tienda: &7tienda.Yourserver.com\n"
									 	+  "&7");
		config.add("JoinTitles.Enable", true);
		config.add("JoinTitles.FadeIn", 20);
		config.add("JoinTitles.Stay", 50);
		config.add("JoinTitles.FadeOut", 10);
		config.add("JoinTitles.Title", "&6<player> &bWelcome to");
		config.add("JoinTitles.Subtitle", "&6&lYourserver");
		config.add("JoinMotd.Enable", true);
		config.add("JoinMotd.Message", Arrays.asList("&a&m---------------------------------------------------",
				" ",
				"&a# &6&l<player> &7Welcome to &b&lYourserver &fNetwork!",
				" ",
				"&a# &7Buy rank on: &2yourpage.com/shop",
				"&a# &7Facebook: &2facebook.com/Yourserver",
				"&a# &7For more information type &2/info",
				"",
				"&a&m---------------------------------------------------"));
		config.add("JoinGameMode.Enable", true);
		config.add("JoinGameMode.GameMode", "survival");
		config.add("BossBarAnnouncer.Enable", true);
		config.add("BossBarAnnouncer.Color", "BLUE");
		config.add("BossBarAnnouncer.Style", "NOTCHED_20");
		config.add("BossBarAnnouncer.Time", 50);
		config.add("BossBarAnnouncer.interval", 200);
		config.add("BossBarAnnouncer.Messages", Arrays.asList("&7Message &b1",
				"&7Message &52",
				"&7Message &e3"));
		config.add("CommandsBlacklist.Enable", true);
		config.add("CommandsBlacklist.Bypass","superlobby.admin");
	    config.add("CommandsBlacklist.List", Arrays.asList("p", "pl", "?", "help", "plugins", "bukkit:plugins", "bukkit:pl", "bukkit:?", "bukkit:help", "ver", "version","gc","bukkit:version","bukkit:ver"));
		config.add("InfoCommands.Enable", true);
		config.add("CustomEvents.Enable", true);
		config.add("FrameProtect", true);
		config.add("JoinActionBar.Enable", true);
		config.add("JoinActionBar.Type","Animation");
		config.add("JoinActionBar.Messages", Arrays.asList( "0,&6W_",
															"0,&6We_",
															"0,&6Wel_",
															"0,&6Welc_",
															"0,&6Welco_",
															"0,&6Welcom_",
															"0,&6Welcome_",
															"0,&6Welcome _",
															"0,&6Welcome t_",
															"0,&6Welcome to_",
															"0,&6Welcome to _",
															"0,&6Welcome to m_",
															"0,&6Welcome to my_",
															"0,&6Welcome to my _",
															"0,&6Welcome to my s_",
															"0,&6Welcome to my se_",
															"0,&6Welcome to my ser_",
															"0,&6Welcome to my serv_",
															"0,&6Welcome to my serve_",
															"0,&6Welcome to my server_",
															"0,&6Welcome to my server!_"));
		
	}
	
	/**
	 * The <spawn> placeholder in setSpawn and remSpawn is replaced with the lowercased spawn name
	 * by the spawn removal methods below.
	 */
	public void configMessagesEN(){
		messages.add("error.no-console", "&cNot available in the console.");
		messages.add("error.no-command", "&cThis command is not available.");
		messages.add("error.no-permission", "&7You not have permission to use this command.");
		messages.add("error.command", "&7Use &a/superLobby help | ? &7to Displays the help page.");
		messages.add("error.command-setspawn", "&7Invalid argument. &7Use &e/Superlobby &asetSpawn &3<name>.");
		messages.add("error.command-remspawn", "&7Invalid argument. &7Use &e/Superlobby &aremSpawn &3<name> &7| &3all.");
		messages.add("error.no-spawn", "&7No spawn location data.");
		messages.add("error.no-world", "&cNot available in this world.");
		messages.add("error.spawn-not-set", "&7Spawn on set.");
		messages.add("error.no-money","&7You dont have money.");
		messages.add("config-loaded", "&7config, messages and items loaded");
		messages.add("setSpawn", "&7Spawn <spawn> set successfully.");
		messages.add("remSpawn", "&7Spawn <spawn> remove successfully.");
		messages.add("click-wait", "&7Please wait &b<time> &7before clicking again.");
		messages.add("help.command-reload", "&a/superLobby reload");
		messages.add("help.description-reload", "&7Reload the configuration and messages file.");
		messages.add("help.command-setSpawn", "&a/superlobby setSpawn <name>");
		messages.add("help.description-setSpawn", "&7Set spawn location");
		messages.add("help.command-remSpawn", "&a/superlobby remSpawn <name> | all");
		messages.add("help.description-remSpawn", "&7Remove spawn location");
	}
	
	/**
	 * Holds the same keys as configMessagesEN, so either file can back the same message lookups.
	 */
	public void configMessagesES(){
		
		messages.add("error.no-console", "&cNo disponible en la consola.");
		messages.add("error.no-command", "&cEse comando no está disponible.");
		messages.add("error.no-permission", "&7No tiene permiso para utilizar este comando.");
		messages.add("error.command", "&7Usa &a/superLobby help | ? &7Muestra la página de ayuda.");
		messages.add("error.command-setspawn", "&7Argumento no válido. &7Usa &e/Superlobby &asetSpawn &3<name>.");
		messages.add("error.command-remspawn", "&7Argumento no válido. &7Usa &e/Superlobby &aremSpawn &3<name> &7| &3all.");
		messages.add("error.no-spawn", "&7No hay datos de ubicación de spawn.");
		messages.add("error.no-world", "&cNo disponible en este mundo.");
		messages.add("error.spawn-not-set","&7Spawn no establecido.");
		messages.add("error.no-money", "&7Usted no tiene dinero.");
		messages.add("config-loaded", "&7config, messages and items loaded");
		messages.add("setSpawn", "&7Spawn <spawn> establecido correctamente.");
		messages.add("remSpawn", "&7Spawn <spawn> eliminado correctamente.");
		messages.add("click-wait", "&7Espere &b<time> &7segundos para hacer click.");
		messages.add("help.command-reload", "&a/superLobby reload");
		messages.add("help.description-reload", "&7Vuelva a cargar el archivo de configuración y los mensajes.");
		messages.add("help.command-setSpawn", "&a/superlobby setSpawn <name>");
		messages.add("help.description-setSpawn", "&7Establecer la ubicación del spawn");
		messages.add("help.command-remSpawn", "&a/superlobby remSpawn <name> | all");
		messages.add("help.description-remSpawn", "&7Quitar la ubicación del spawn");
	
	}
	
	/**
	 * The name is lowercased, so "Main" and "main" share the key "main". The world name, x, y, z,
	 * yaw and pitch are stored under it (for example main.x and main.pi), and the file is saved
	 * right away.
	 */
	public static void saveLoction(Player p, String name){
		String s=name.toLowerCase();
		spawnConfig.set(s+".world",p.getLocation().getWorld().getName());
		spawnConfig.set(s+".x",p.getLocation().getX());
		spawnConfig.set(s+".y",p.getLocation().getY());
		spawnConfig.set(s+".z",p.getLocation().getZ());
		spawnConfig.set(s+".yaw",p.getLocation().getYaw());
		spawnConfig.set(s+".pi",p.getLocation().getPitch());
		spawnConfig.Save();
	}
	
	/**
	 * Lowercases the name the same way saveLoction does, so "/remSpawn MAIN" removes the spawn
	 * saved as "main". Setting the key to null removes the whole section before saving.
	 */
	public static void removeLoction(Player p, String name){
		String s=name.toLowerCase();
		sColor pc = new sColor(p);
		if (spawnConfig.contains(s)) {
			spawnConfig.set(s,null);
			spawnConfig.Save();
			pc.sendMessage(Messages.prefic()+Messages.remSpawn().replaceAll("<spawn>", s));
		}else {
			pc.sendMessage(Messages.prefic()+Messages.error_no_spawn());
		}
	}
	/**
	 * Removes every top-level spawn key and saves after each removal, sending one confirmation per
	 * spawn. When the file has no keys, only the no-spawn message is sent.
	 */
	public static void removeLoctionAll(Player p){
		sColor pc = new sColor(p);
		Set<String> k = spawnConfig.getKeys(false);
		// The three tests overlap. isEmpty and size()==0 are the same check, and either alone
		// covers an empty file.
		if (k == null||k.isEmpty()||k.size()==0) {
			pc.sendMessage(Messages.prefic()+Messages.error_no_spawn());
		}else {
	    	for(String s : k){
	    		if (spawnConfig.contains(s.toLowerCase())) {
	    			spawnConfig.set(s.toLowerCase(), null);
	    			spawnConfig.Save();
	    			pc.sendMessage(Messages.prefic()+Messages.remSpawn().replaceAll("<spawn>", s.toLowerCase()));
	    		}
	    	}
		}
	}
	
	/**
	 * The list is rebuilt on each call, with one InfoCommand per top-level key of info.yml.
	 */
	public void loadInfo() {
		 info=new ArrayList<InfoCommand>();
		 Set<String> key = infoConfig.getKeys(false);
	    for(String nodo : key){
	    	ConfigurationSection section = infoConfig.getConfigurationSection(nodo);
	    	// A missing command is only logged. The InfoCommand is still built with a null command
	    	// and added to the list.
	    	if (!section.isSet("command")){
	    		Log.info("The item " + nodo+ " has no command!");
	    	}
	    	InfoCommand infoc =new InfoCommand(section.getString("command"));
	    	// The permission is set whether or not the key exists, so an absent permission passes
	    	// null to setPermission.
	    	infoc.setPermission(section.getString("permission"));
	    	
	    	// Lines are attached only when "info" is a list; a single string under that key is
	    	// ignored.
	    	if (section.isSet("info")){
				if (section.isList("info")) {
	    		List<String> lista =section.getStringList("info");
	    		infoc.setInfo(lista);
				}
	    	}
	    	info.add(infoc);
	    	}
	    	
		   
	  }
	
	/**
	 * Rebuilds items from items.yml. Entries without a name or id, or whose numeric id is 0 or
	 * maps to no Material, are logged and skipped, and all others are added in key order.
	 */
	public void loadItem() {
		 items=new ArrayList<Item>();
		 Set<String> k = itemsConfig.getKeys(false);
	    for(String itemName : k){
	      ConfigurationSection section = itemsConfig.getConfigurationSection(itemName);
	      if (!section.isSet("name")){
	        Log.info("The item " + itemName + " has no name!");
	        continue;
	      }
	      
	      if (!section.isSet("id")) {
	        Log.info("The item " + itemName + " has no ID!");
	        continue;
	      }
	      // An absent or non-numeric id reads as 0 through getInt, so this check rejects it. For
	      // example, id 335 is kept only if Material.getMaterial(335) returns a material.
	      if ((section.getInt("id") == 0) || (Material.getMaterial(section.getInt("id")) == null)){
				 Log.info("The item " + itemName + " has an invalid item ID: "+section.getInt("id")+".");
				 continue;
		  }
	      Material material = Material.getMaterial(section.getInt("id"));
	      // delay, slot and data have no presence check, so an absent key reads as 0 through
	      // getInt.
	      int delay = section.getInt("delay");
	      String displayName = section.getString("name");
	      String permission = section.getString("permission");
	      Integer slot= section.getInt("slot");
	      // The data value is narrowed to short, the type setDurability takes.
	      Short data = (short) section.getInt("data");
	      Item item = new Item(material);
	      item.setCooldown(delay);
	      item.setPermission(permission);
	      item.setName(displayName);
	      item.setSlot(slot);
	      item.setDurability(data);

	      if (section.isSet("lore")){
	    	if (section.isList("lore")) {
		    	List<String> lore =section.getStringList("lore");
		    	item.setLore(lore);
	    	}
	      }
	      
	      // The skull string is copied only when the key is present and set; otherwise setskull is
	      // never called.
	      if (section.contains("skull")){
	    	  if (section.isSet("skull")){
		    	  String skull =section.getString("skull");
		    	  item.setskull(skull);
	    	  }
	  	  }
	      
	      // Commands are attached only when "commands" is a list.
	      if (section.isSet("commands")){
	    	if (section.isList("commands")) {  
	    	  List<String> commands =section.getStringList("commands");
		      item.setCommands(commands);
	    	}
	  	  }
	      
	      items.add(item);
	      
	    }
	  }
	
	/**
	 * Teleports the player to the next saved spawn in rotation. When no spawn exists, it sends the
	 * not-set message ten ticks later through the scheduler instead of teleporting.
	 */
	public void Teleportspawn(final Player p){
		
		Set<String> k = spawnConfig.getKeys(false);
		    
		    if (k == null||k.isEmpty()||k.size()==0) {
			    Bukkit.getScheduler().scheduleSyncDelayedTask(getInstance(),new Runnable() {
					
					@Override
					public void run() {
						p.sendMessage(Messages.prefic()+Messages.error_spawn_not_set());
					}
				}, 10L);
		    	
		    }else {
		    	// The key set is copied into a list so spawns can be picked by position with
		    	// spawnIndex.
		    	ArrayList<String> nodo = new ArrayList<String>();
			   	for(String s : k){
			   		nodo.add(s);
			   	}
	    	 // Spawns are handed out round-robin through the shared static spawnIndex, in the
	    	 // order getKeys returns them. The wrap branch sends the player to the first spawn and
	    	 // sets the index to 1, so with spawns a and b successive calls go a, b, a, b.
	    	 if (spawnIndex < nodo.size()) {
	    		 String s= nodo.get(spawnIndex);
	    	 	// The world is looked up by the stored name each time, so the stored world name
	    	 	// must match a loaded world at teleport time.
	    	 	World world = getServer().getWorld(spawnConfig.getString(s+".world"));
		    	double x= spawnConfig.getDouble(s+".x");
		    	double y= spawnConfig.getDouble(s+".y");
		    	double z= spawnConfig.getDouble(s+".z");
		    	// Yaw and pitch are read back as doubles, keeping the fraction saveLoction stored.
		    	float yaw= (float) spawnConfig.getDouble(s+".yaw");
		    	float pitch= (float) spawnConfig.getDouble(s+".pi");
		    	Location l=new Location(world,x,y,z,yaw,pitch);
		    	p.teleport(l);
		    	// The index moves forward only after the teleport, so the next call takes the
		    	// following key. Once it reaches the key count, the else branch handles the wrap.
		    	spawnIndex++; 
	    	 }else {
	    		 // The index can equal or exceed the key count, for example after spawns were
	    		 // removed, so it is reset before indexing to avoid reading past the list.
	    		 spawnIndex = 0;
	    		 String s= nodo.get(spawnIndex);
	    		 	World world = getServer().getWorld(spawnConfig.getString(s+".world"));
			    	double x= spawnConfig.getDouble(s+".x");
			    	double y= spawnConfig.getDouble(s+".y");
			    	double z= spawnConfig.getDouble(s+".z");
			    	float yaw= (float) spawnConfig.getDouble(s+".yaw");
			    	float pitch= (float) spawnConfig.getDouble(s+".pi");
			    	Location l=new Location(world,x,y,z,yaw,pitch);
			    	p.teleport(l);  
			    	spawnIndex = 1;
	    	 }
		
	       }
    
     }



}
