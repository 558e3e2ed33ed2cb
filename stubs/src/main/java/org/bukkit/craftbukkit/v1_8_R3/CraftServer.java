// Stand-in for CraftBukkit 1.8.8 (org.bukkit.craftbukkit.v1_8_R3.CraftServer): the in-memory server, its console and the test API.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.stream.Collectors;
import net.milkbowl.vault.economy.Economy;
import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {
	public static CraftServer current;
	public final ServicesManager services = new ServicesManager();
	public final Messenger messenger = new Messenger();
	public final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager plugins = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final StringBuilder log = new StringBuilder();
	private final File dir;

	public CraftServer(File dir, String... standins) {
		this.dir = dir;
		current = this;
		world("world");
		for (String s : standins) {
			if (!s.matches("Vault|PlayerPoints|BossBarAPI|PlaceholderAPI"))
				throw new IllegalArgumentException("No stand-in plug-in " + s);
			JavaPlugin p = s.equals("PlayerPoints") ? new PlayerPoints() : new JavaPlugin();
			add(p, new Yaml().load("{name: " + s + ", version: '1.0'}"));
			enable(p, true);
			if (s.equals("Vault"))
				services.register(Economy.class, new Economy(), p);
		}
		List<JavaPlugin> loaded = new ArrayList<>();
		try {
			List<URL> ymls = new ArrayList<>();
			File[] jars = new File(dir, "plugins").listFiles((d, n) -> n.endsWith(".jar"));
			for (File f : jars == null ? new File[0] : jars)
				ymls.add(new URL("jar:" + f.toURI() + "!/plugin.yml"));
			// Plug-ins load in the order of their URL text, jars first and then each plugin.yml on
			// the class path; depend and softdepend play no part here, while Bukkit orders loading
			// by them.
			Collections.sort(ymls, Comparator.comparing(URL::toString));
			ymls.addAll(Collections.list(CraftServer.class.getClassLoader().getResources("plugin.yml")));
			for (URL u : ymls)
				try {
					loaded.add(load(u));
				} catch (Exception e) {
					error("Could not load plug-in " + u, e);
				}
		} catch (IOException e) {
			error("Could not look for plug-ins", e);
		}
		for (JavaPlugin p : loaded)
			enable(p, true);
	}

	// Each plug-in gets a child-first class loader on its own jar or classes folder.
	private JavaPlugin load(URL yml) throws Exception {
		Map<String, Object> m;
		try (InputStream in = yml.openStream()) {
			m = new Yaml().load(in);
		}
		String s = yml.toString().replaceFirst("^jar:(.*)!/plugin.yml$|plugin.yml$", "$1");
		// Each loader's parent is the server's loader, so one jar plug-in cannot see another's
		// classes; Bukkit's plug-in loaders also find classes of the other loaded plug-ins.
		ClassLoader loader = new URLClassLoader(new URL[] { new URL(s) }, CraftServer.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					try {
						return c != null ? c : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		JavaPlugin p = (JavaPlugin) loader.loadClass((String) m.get("main")).newInstance();
		add(p, m);
		return p;
	}

	private void add(JavaPlugin p, Map<String, Object> yml) {
		PluginDescriptionFile d = new PluginDescriptionFile(yml);
		p.init(this, d, new File(new File(dir, "plugins"), d.getName()));
		plugins.addPlugin(p);
	}

	private void enable(JavaPlugin p, boolean on) {
		String what = (on ? "Enabling " : "Disabling ") + p.getName() + " v" + p.getDescription().getVersion();
		if (p.isEnabled() != on)
			try {
				print("[console] " + what);
				p.setEnabled(on);
			} catch (Throwable e) {
				error("Error occurred while " + what, e);
			}
	}

	public synchronized void print(String line) {
		System.out.println(line);
		log.append(line).append('\n');
	}

	public void error(String what, Throwable e) {
		e.printStackTrace();
		print("[console] " + what + ": " + e);
	}

	public String log() {
		return log.toString();
	}

	public void stop() {
		Plugin[] ps = plugins.getPlugins();
		for (int i = ps.length - 1; i >= 0; i--)
			enable((JavaPlugin) ps[i], false);
		scheduler.cancelAllTasks();
	}

	public static void main(String[] args) throws IOException {
		CraftServer s = new CraftServer(new File("."), args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			s.run(line);
		s.stop();
	}

	public PluginManager getPluginManager() {
		return plugins;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public List<Player> getOnlinePlayers() {
		return players.values().stream().filter(p -> p.online).collect(Collectors.toList());
	}

	public World getWorld(String name) {
		// Case-sensitive here; CraftBukkit lower-cases the name, so it finds a world whatever the
		// case.
		return worlds.get(name);
	}

	public List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}

	private World world(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public int broadcastMessage(String message) {
		// Prints one line instead of sending the text to each player, and counts every online
		// player, where Bukkit counts the receivers subscribed to the broadcast permission.
		print("[broadcast] " + message);
		return getOnlinePlayers().size();
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] w = line.split(" ");
		for (Plugin p : plugins.getPlugins()) {
			PluginCommand c = ((JavaPlugin) p).getCommand(w[0]);
			if (c != null) {
				try {
					c.getExecutor().onCommand(sender, c, w[0].toLowerCase(), Arrays.copyOfRange(w, 1, w.length));
				} catch (Throwable e) {
					error("Unhandled exception executing command '" + w[0] + "' in plugin " + p.getName(), e);
				}
				return true;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	public void chat(Player p, String text) {
		PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(p, text);
		// Plain chat fires no chat event here, so listeners cannot change or cancel it; Bukkit
		// fires AsyncPlayerChatEvent first.
		if (!text.startsWith("/"))
			broadcastMessage("<" + p.getName() + "> " + text);
		else if (fire(e))
			dispatchCommand(p, e.getMessage().substring(1));
	}

	// Calls the handlers of an event the server fires, then prints it.
	public boolean fire(Event e) {
		plugins.callEvent(e);
		print("[event] " + e.getEventName() + (e instanceof Cancellable ? " cancelled=" + e.isCancelled() : ""));
		return !e.isCancelled();
	}

	private Economy economy() {
		RegisteredServiceProvider<Economy> r = services.getRegistration(Economy.class);
		if (r == null)
			throw new IllegalStateException("Vault is not running");
		return r.getProvider();
	}

	public synchronized String run(String line) {
		int start = log.length();
		try {
			exec(line.trim());
		} catch (Exception e) {
			error("Could not run '" + line + "'", e);
		}
		return log.substring(start);
	}

	private void exec(String line) {
		String[] a = line.split(" ", 3);
		String c = a[0], arg = a.length > 2 ? a[2] : null;
		CraftPlayer p = a.length > 1 ? players.get(a[1]) : null;
		if (c.matches("quit|chat|click|use|drop|pickup|wear|damage|hunger|die|respawn|world|mode|break|place|frame|show") && (p == null || !p.online))
			throw new IllegalArgumentException(a[1] + " is not online");
		if (c.matches("op|perm|join") && (p == null || c.equals("join"))) {
			if (p != null && p.online)
				throw new IllegalArgumentException(a[1] + " is already online");
			players.put(a[1], p = new CraftPlayer(a[1], p, c.equals("join") ? world("world").getSpawnLocation() : null));
		}
		PlayerInventory inv = p == null ? null : p.getInventory();
		Inventory top = p == null || p.open == null ? inv : p.open;
		boolean slotted = c.matches("click|use|drop|wear");
		int slot = slotted ? Integer.parseInt(arg) : 0;
		ItemStack stack = slotted ? (c.equals("click") ? top : inv).getItem(slot) : null;
		if (stack == null && c.matches("drop|wear"))
			throw new IllegalArgumentException(a[1] + " has nothing in slot " + slot);
		Location l = c.matches("burn|explode") ? world(a[1]).getSpawnLocation() : p == null ? null : p.getLocation();
		switch (c) {
		case "tick":
			for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 20; i > 0; i--) {
				scheduler.heartbeat();
				for (World w : worlds.values())
					w.setTime(w.getTime() + 1);
			}
			return;
		case "burn":
			fire(new BlockBurnEvent(new Block(l)));
			return;
		case "rain":
			fire(new WeatherChangeEvent(world(a[1]), true));
			return;
		case "explode":
			fire(new EntityExplodeEvent(l.getWorld().spawn(l, Creeper.class), l, new ArrayList<>(Arrays.asList(new Block(l)))));
			return;
		case "join":
			PlayerJoinEvent join = new PlayerJoinEvent(p, "\u00a7e" + a[1] + " joined the game");
			fire(join);
			if (join.getJoinMessage() != null)
				broadcastMessage(join.getJoinMessage());
			return;
		case "op":
			p.setOp(true);
			return;
		case "perm":
			p.perms.add(arg.toLowerCase());
			return;
		case "money":
			economy().balances.put(a[1], Double.parseDouble(arg));
			return;
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(p, "\u00a7e" + a[1] + " left the game");
			fire(quit);
			p.online = false;
			p.open = null;
			if (quit.getQuitMessage() != null)
				broadcastMessage(quit.getQuitMessage());
			return;
		case "chat":
			chat(p, arg);
			return;
		case "click":
			fire(new InventoryClickEvent(p, top, top, slot));
			return;
		case "use":
			inv.setHeldItemSlot(slot);
			fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, stack));
			return;
		case "drop":
			Item drop = l.getWorld().spawn(l, Item.class);
			drop.setItemStack(stack);
			inv.setItem(slot, null);
			if (!fire(new PlayerDropItemEvent(p, drop)))
				inv.setItem(slot, stack);
			return;
		case "pickup":
			Item item = l.getWorld().spawn(l, Item.class);
			item.setItemStack(new ItemStack(Material.valueOf(arg.toUpperCase())));
			if (fire(new PlayerPickupItemEvent(p, item, 0)))
				inv.addItem(item.getItemStack());
			return;
		case "wear":
			if (fire(new PlayerItemDamageEvent(p, stack, 1)))
				stack.setDurability((short) (stack.getDurability() + 1));
			return;
		case "damage":
			fire(new EntityDamageEvent(p, DamageCause.valueOf(arg.toUpperCase()), 1));
			return;
		case "hunger":
			FoodLevelChangeEvent food = new FoodLevelChangeEvent(p, p.getFoodLevel() - 1);
			if (fire(food))
				p.setFoodLevel(food.getFoodLevel());
			return;
		case "die":
			List<ItemStack> drops = new ArrayList<>();
			for (ItemStack s : inv.getContents())
				if (s != null)
					drops.add(s);
			PlayerDeathEvent death = new PlayerDeathEvent(p, drops, a[1] + " died");
			fire(death);
			inv.clear();
			p.out("drops: " + death.getDrops().size());
			if (death.getDeathMessage() != null)
				broadcastMessage(death.getDeathMessage());
			return;
		case "respawn":
			PlayerRespawnEvent respawn = new PlayerRespawnEvent(p, world("world").getSpawnLocation());
			fire(respawn);
			p.teleport(respawn.getRespawnLocation());
			return;
		case "world":
			p.teleport(world(arg).getSpawnLocation());
			return;
		case "mode":
			p.setGameMode(GameMode.valueOf(arg.toUpperCase()));
			return;
		case "break":
			fire(new BlockBreakEvent(new Block(l), p));
			return;
		case "place":
			fire(new BlockPlaceEvent(new Block(l), p));
			return;
		case "frame":
			ItemFrame f = l.getWorld().spawn(l, ItemFrame.class);
			fire(new HangingBreakByEntityEvent(f, p));
			fire(new EntityDamageByEntityEvent(p, f, DamageCause.ENTITY_ATTACK, 1));
			fire(new PlayerInteractEntityEvent(p, f));
			return;
		case "show":
			p.out("location: " + l + " (world time " + l.getWorld().getTime() + ")");
			p.out("game mode: " + p.getGameMode());
			p.out("food level: " + p.getFoodLevel());
			if (services.getRegistration(Economy.class) != null)
				p.out("balance: " + economy().getBalance(a[1]));
			if (plugins.getPlugin("PlayerPoints") != null)
				p.out("points: " + ((PlayerPoints) plugins.getPlugin("PlayerPoints")).getAPI().look(p.getUniqueId()));
			p.out("held slot: " + inv.getHeldItemSlot());
			p.list(inv);
			return;
		default:
			dispatchCommand(console, line);
		}
	}
}
