// Stand-in for the Bukkit 1.8.8 API (org.bukkit.entity.Player): a player held in memory; what it is shown is printed as [NAME] text.
package org.bukkit.entity;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.Plugin;

public class Player extends HumanEntity implements CommandSender, InventoryHolder {
	private final String name;
	public final Set<String> perms = new HashSet<String>();
	public boolean online;
	public Inventory open;
	private boolean op;
	private PlayerInventory inventory = new PlayerInventory();
	private GameMode mode = GameMode.SURVIVAL;
	private int food = 20;

	public Player(String name, Player old, Location location) {
		this.name = name;
		loc = location;
		online = location != null;
		if (old != null) {
			perms.addAll(old.perms);
			op = old.op;
			inventory = old.inventory;
			mode = old.mode;
		}
	}

	public void out(String text) {
		if (online)
			CraftServer.current.print("[" + name + "] " + text);
	}

	public void list(Inventory inv) {
		for (int i = 0; i < inv.getSize(); i++)
			if (inv.getItem(i) != null)
				out("  slot " + i + ": " + inv.getItem(i));
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		// Always the offline-mode UUID derived from the name; an online-mode server gives the
		// account's own UUID.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String node) {
		if (node == null)
			throw new IllegalArgumentException("Permission name cannot be null");
		return op || perms.contains(node.toLowerCase());
	}

	public boolean isOnline() {
		return online;
	}

	@Override
	public boolean teleport(Location to) {
		// No PlayerTeleportEvent is fired, so the move cannot be cancelled, unlike CraftBukkit,
		// which fires one first; only a change of world fires an event here.
		String text = "teleported to " + to;
		World from = loc.getWorld();
		loc = to;
		out(text);
		if (online && from != to.getWorld())
			CraftServer.current.fire(new PlayerChangedWorldEvent(this, from));
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack s = inventory.getItem(inventory.getHeldItemSlot());
		return s != null ? s : new ItemStack(Material.AIR);
	}

	public void openInventory(Inventory inv) {
		open = inv;
		out("opened: " + inv.getTitle());
		list(inv);
	}

	public void closeInventory() {
		if (open != null)
			out("closed inventory");
		open = null;
	}

	public GameMode getGameMode() {
		return mode;
	}

	public void setGameMode(GameMode mode) {
		if (this.mode != mode)
			out("game mode: " + mode);
		this.mode = mode;
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		out("sound: " + sound);
	}

	public void sendMessage(String message) {
		out(message);
	}

	public void chat(String text) {
		CraftServer.current.chat(this, text);
	}

	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!CraftServer.current.messenger.isOutgoingChannelRegistered(source, channel))
			throw new IllegalArgumentException("Plugin " + source.getName() + " tried to send a plugin message on unregistered channel " + channel);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		StringBuilder b = new StringBuilder();
		try {
			while (in.available() > 0)
				b.append(' ').append(in.readUTF());
		} catch (IOException e) {
			b.append(" (not UTF strings)");
		}
		out("plugin message " + channel + ":" + b);
	}
}
