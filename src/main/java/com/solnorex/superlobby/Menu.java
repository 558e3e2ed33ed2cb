/*
 * Builds a chest-style menu from a configuration section and shows it to players. load reads each
 * direct child section into an mItem and appends it to itemsl. It skips, with a log line, entries
 * that lack a name or an id, or whose id is 0 or has no Material. open rebuilds the inventory for
 * the given player and shows it. setSection must be called before load, and setRows before load
 * too, because each item copies rows when it is loaded. load does not clear itemsl, so every call
 * adds its items again.
 */
package com.solnorex.superlobby;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Menu {
	public String name,command,perm;
	public Sound sound;
    public int rows;
    public List<mItem> itemsl = new ArrayList<mItem>();
    public ConfigurationSection sectionitems;
	/**
	 * Inventory size in cells derived from rows by getSlot, not the slot of an item.
	 */
	private int slot;
	/**
	 * Inventory from the latest MenuCrete call; open shows it right after building it, so it is
	 * replaced on every open.
	 */
	private Inventory m;
	
	/**
	 * Rebuilt on every open so variables in the title and item text resolve for this player. Items
	 * marked permission-to-view that have a permission are left out when the player lacks it; all
	 * others are always placed. Items on the same slot overwrite earlier ones.
	 */
	public void MenuCrete(int Row,Player p){
		// Rows are clamped by getSlot, e.g. 3 rows give 27 cells.
		this.slot = this.getSlot(Row);
		String title = Variable.replaceVariables(this.name,p);
		m  = Bukkit.createInventory(null, this.slot, title);
		for(mItem item : itemsl) {
			if(item.getPermissionToView()) {
				if(item.getPermission()!=null) {
					if(p.hasPermission(item.getPermission())) {
						m.setItem(item.getSlot(), item.create(p));
					}
				}else {
					m.setItem(item.getSlot(), item.create(p));
				}
			}else {
				m.setItem(item.getSlot(), item.create(p));
			}
		
		}
		
	}

	public String getPerm() {
		return perm;
	}

	public Sound getSound() {
		return sound;
	}

	public void setPerm(String perm) {
		this.perm = perm;
	}

	/**
	 * The text must match a Sound constant name exactly; null, empty or unknown names all leave
	 * sound null.
	 */
	public void setSound(String sound) {
		if(sound==null || sound.isEmpty()) {
			this.sound = null;
		}else {
			try {
				this.sound = Sound.valueOf(sound);
			}catch(Exception ex) {
				this.sound = null;
			}
		}
	}

	public String getCommands() {
		return command;
	}

	public void setCommands(String command) {
		this.command = command;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public void setSection(ConfigurationSection sectionitems) {
		this.sectionitems=sectionitems;
	}

	public Menu(String name) {
		this.name= name;
	}

	@SuppressWarnings("deprecation")
	public void load() {
		// Only direct children are read, each key naming one item.
		Set<String> key = this.sectionitems.getKeys(false);

		for (String nodo : key) {
			ConfigurationSection items = this.sectionitems.getConfigurationSection(nodo);

			if(!items.isSet("name")) {
				Log.info("The item " + nodo + " has no name!");
				continue;
			}
			if(!items.isSet("id")) {
				Log.info("The item " + nodo + " has no ID!");
				continue;
			}
			// getInt gives 0 for a missing or non-numeric id, so id 0 is rejected along with
			// numeric ids that resolve to no Material; the numeric lookup is the deprecated call
			// the annotation covers.
			if (items.getInt("id") == 0 || Material.getMaterial(items.getInt("id")) == null) {
				Log.info("The item " + nodo + " has an invalid item ID: " + items.getInt("id") + ".");
				continue;
			}

			
			Material material = Material.getMaterial(items.getInt("id"));
			String name = items.getString("name");
			String permission = items.getString("permission");
			// Missing slot, price and data-value become 0; keep-open and permission-to-view
			// default to false.
			Integer slot = items.getInt("slot");
			Integer price = items.getInt("price");
			
			// The int is narrowed to short, so values outside the short range wrap.
			Short data = (short) items.getInt("data-value");
			Boolean kopen = items.getBoolean("keep-open");
			Boolean pview = items.getBoolean("permission-to-view");
			
			mItem menuItem =new mItem(material);
			
			menuItem.setPermission(permission);
			menuItem.setPrice(price);
			menuItem.setName(name);
			// The current rows value is copied now, so later setRows calls do not reach items
			// already loaded.
			menuItem.setMaxrows(this.rows);
			menuItem.setSlot(slot);
			menuItem.setDurability(data);
			menuItem.setkOpen(kopen);
			menuItem.setPermissionToView(pview);
			
			// Lore is taken only when it is a list; a single string is ignored.
			if (items.isSet("lore") && items.isList("lore")) {
				List<String> v = items.getStringList("lore");
				menuItem.setLore(v);			
			}
			
			if(items.contains("skull") && items.isSet("skull")) {
				String skull = items.getString("skull");
				menuItem.setskull(skull);
			}
			
			if(items.isSet("commands") && items.isList("commands")) {
				List<String> cs = items.getStringList("commands");
				menuItem.setCommands(cs);
			}
			itemsl.add(menuItem);
			
		}
		
	}
	
	public String getName() {
		return name;
	}
	public int getRows() {
		return rows;
	}
	/**
	 * Rebuilding before each open lets the title and item text resolve variables for this player.
	 */
	public void open(Player p) {
		this.MenuCrete(this.rows,p);
		p.openInventory(m);
	}

	/**
	 * Clamps rows to 1..6 and converts them to cells: 0 or less gives 9, 4 gives 36, 8 gives 54.
	 */
	public int getSlot(int rows) {
		if(rows <= 0) {
			return 9;
		}else if(rows > 6) {
			return 54;
		}else{
			return rows * 9;
		}
	}
}
