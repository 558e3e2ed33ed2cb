/*
 * Builds and hands out a plain item stack from text fields: the constructor parses a material
 * name, data value and amount once, and give turns them into an ItemStack added to the player's
 * inventory.
 */
package com.solnorex.superlobby;

import com.solnorex.superlobby.Utils.Util;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveItem {

	private String material;
	private Short data;
	private int amount;

	public GiveItem(String mat, String dat , String cantida) {
		
		material=mat.trim();

		// A blank or non-integer data value falls back to 0 here, and a blank or non-integer
		// amount falls back to 1 below.
		if (dat == null || dat.length()==0 || Util.isint(dat.trim()) == false) {
			data = 0;
		}else {
		data = Short.valueOf(dat.trim());
		}
		if (cantida == null || cantida.length()==0 || Util.isint(cantida.trim()) == false) {
			amount = 1;
		}else {
			amount = Integer.valueOf(cantida.trim());
		}
		
	}
	
	public void give(Player p) {
		
		if (material == null || material.length()==0 || Material.getMaterial(material) == null) {
			p.sendMessage("Material in the file claim.yml is invalid");
			return;
		}

		Material mate =Material.getMaterial(material);
		ItemStack stack = new ItemStack(mate, amount, data);
		p.getInventory().addItem(stack);
		
	}
	
	
}
