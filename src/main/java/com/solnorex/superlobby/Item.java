/*
 * Holds one configured lobby item. Setters normalize config values, create builds a per-player
 * ItemStack, give places it, matches recognizes a clicked stack as this item, and execute runs its
 * commands under a per-player cooldown. Name and lore are color-translated once when set, while
 * player variables are replaced on every create and matches call. Empty or zero setter input
 * stores null, which later means not checked or not applied.
 */
package com.solnorex.superlobby;

import com.solnorex.superlobby.Utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Item {

	private Material material;
	private Short durability = null;
	private String displayName = null;
	private String permission = null;
	private Integer slot = null;
	private List<String> lore;
	public SuperLobby superLobby;
	protected List<String> commands;
	protected int cooldownSeconds;
	/**
	 * Last successful use time in milliseconds, keyed by player name; entries are added or
	 * overwritten here but never removed.
	 */
	private Map<String, Long> Cooldown = new HashMap<String,Long>();
	private String skull = null;
	
	
	public Map<String, Long> getCooldown() {
		return Cooldown;
	}
	
	public Item(Material mat) {
		this.material = mat;
	}

	public void setName(String name) {
		if (name == null || name.length() == 0) {
			displayName = null;
		} else {
			displayName = Util.rColor(name);
		}
	}

	public void setLore(List<String> list) {
		if (list == null || list.size() == 0) {
			this.lore = null;
		} else {
			lore = new ArrayList<>();
			for (String line : list) {
				line = Util.rColor(line);
				this.lore.add(line);
			}
		}
	}

	public void setCooldown(Integer seconds) {
		if (seconds == null || seconds == 0 ) {
			// A null or zero cooldown becomes 1 second and negatives are raised to 1, so this
			// setter never yields the -1 that execute treats as no cooldown.
			this.cooldownSeconds = 1;
		} else {
			if (seconds < 1) seconds = 1;
			this.cooldownSeconds = seconds;
		}
	}

	public void setSlot(Integer slot) {
		// Config slots are 1-based and become 0-based hotbar indexes: 3 gives index 2, 12 is
		// clamped to 9 and gives 8, -4 is raised to 1 and gives 0; null or 0 means no fixed slot,
		// so give adds the item wherever it fits.
		if (slot == null || slot == 0 ) {
			this.slot = null;
		} else {
			if (slot < 1) slot = 1;
			if (slot > 9) slot = 9;
			slot = slot - 1;
			this.slot = slot;
		}
	}
	
	public void setskull(String owner) {
	  if (owner == null || owner.length() == 0) {
		skull = null;
	  } else {
		skull = owner;
	  }
	}
	
	/**
	 * Sets the item permission
	 * 
	 * @param value
	 *            Permission
	 */
	public void setPermission(String value) {
		if (value == null || value.length() == 0) {
			permission = null;
		} else {
			permission = value;
		}
	}

	public boolean matches(ItemStack stack, Player player) {
		if (stack == null) {
			return false;
		}

		if (stack.getType() != material) {
			return false;
		}

		ItemMeta meta = stack.getItemMeta();
		if (displayName == null) {
			if (meta.hasDisplayName()) {
				return false;
			}
		} else {
			if (!meta.hasDisplayName()) {
				return false;
			}

			// The expected name is rebuilt with this player's variables, so a stack made by create
			// for one player may not match for another player whose values differ.
			if (!meta.getDisplayName().equals(Variable.replaceVariables(displayName, player ))) {
				return false;
			}
		}

		// Durability is compared only when one was set; setDurability maps 0 to null, so a data
		// value of 0 matches any durability.
		if (this.durability != null && this.durability != stack.getDurability()) {
			return false;
		}

		return true;
	}

	/**
	 * Builds the item for a specified player
	 * 
	 * @param player
	 *            Player instance
	 */
	public ItemStack create(Player player) {
		ItemStack stack = new ItemStack(material);

		if (durability != null) {
            stack.setDurability(this.durability);
        }
		
		// Only a skull item with data value 3 gets SkullMeta and an owner taken from skull after
		// variable replacement; other skull data values take the plain branch.
		if(this.material.equals(Material.SKULL_ITEM) && durability != null && durability == 3) { 
          
			SkullMeta skullMeta = (SkullMeta) stack.getItemMeta();

            if (displayName != null) {
                skullMeta.setDisplayName(Variable.replaceVariables(displayName, player ));
            }
            if (lore != null) {
            	skullMeta.setLore(Variable.rVariablesList(lore, player ));
            }
            skullMeta.setOwner(Variable.replaceVariables(skull, player ));
           
            stack.setItemMeta(skullMeta);
			
        }else {
           
        ItemMeta meta = stack.getItemMeta();
		if (displayName != null) {
			meta.setDisplayName(Variable.replaceVariables(displayName, player ));
		}
		if (lore != null) {
			meta.setLore(Variable.rVariablesList(lore, player ));
		}
		stack.setItemMeta(meta);
		
        }
		


		return stack;
	}

	public void give(Player player) {
		PlayerInventory inventory = player.getInventory();
		ItemStack stack = create(player);
		if (slot != null) {
			inventory.setItem(slot, stack);
		} else {
			inventory.addItem(stack);
		}
	}

	/**
	 * Executes the item's commands
	 * 
	 * @param player
	 *            Player instance
	 */
	public void execute(Player player) {
		if(commands!=null && commands.size()>0) {
			if(cooldownSeconds==-1) {
				for( String command : commands) {
					ItemCommand itemCommand = new ItemCommand(player, command);
					itemCommand.execute();
				}
			}else{
				
				if(!Cooldown.containsKey(player.getName())) {
					long now = System.currentTimeMillis();
					Cooldown.put(player.getName(),now);
					for( String command : commands) {
						ItemCommand itemCommand = new ItemCommand(player, command);
						itemCommand.execute();
					}
					
				}else {
					
					// Commands run again once the last use is older than now minus the cooldown;
					// with a 5 s cooldown, last use at 10000 ms and now at 12000 ms, ptime is
					// 7000, so the player waits and left is 3000, shown as 3 after integer
					// division.
					long dm = cooldownSeconds*1000;
					long now= System.currentTimeMillis();
					long ptime=now-dm;
					long las= Cooldown.get(player.getName());
					if(las < ptime) {
						for( String command : commands) {
							ItemCommand itemCommand = new ItemCommand(player, command);
							itemCommand.execute();
						}
						// The timestamp is refreshed only after a run, so a blocked click does not
						// extend the wait.
						Cooldown.put(player.getName(),now);
					}else {
						long left=las-ptime;
						String message=Messages.click_wait().replaceAll("<time>",String.valueOf(left/1000));
						player.sendMessage(Util.rColor(message));
					}
				}
			}
		}
	}

	public String getPermission() {
		return permission;
	}

	/**
	 * Checks if player has the item's permissions
	 * 
	 * @param player
	 *            Player requesting the permission
	 */
	public boolean hasPermission(Player player) {
		if (permission == null) {
			return true;
		} else {
			return player.hasPermission(permission);
		}
	}

	/**
	 * Sets the item durability
	 * 
	 * @param value
	 *            Item durability
	 */
	public void setDurability(Short value) {
		if (value == null || value == 0) {
			this.durability = null;
		} else {
			this.durability = value;
		}
	}

	/**
	 * Sets the item commands
	 * 
	 * @param commandList
	 *            Command list
	 */
	public void setCommands(List<String> commandList) {
		if (commandList == null || commandList.size() == 0) {
			commands = null;
		} else {
			commands = new ArrayList<String>();

			for (String command : commandList) {
				commands.add(command);
			}
		}
	}
}
