// Stand-in for Vault's Economy (net.milkbowl.vault.economy.Economy): balances by player name, in memory.
package net.milkbowl.vault.economy;

import java.util.*;
import org.bukkit.entity.Player;

public class Economy {
	public final Map<String, Double> balances = new HashMap<String, Double>();

	public double getBalance(String name) {
		Double b = balances.get(name);
		return b == null ? 0 : b;
	}

	/**
	 * The world argument is ignored; in Vault, whether balances differ by world is up to the
	 * economy plugin.
	 */
	public EconomyResponse depositPlayer(String name, String world, double amount) {
		return change(name, amount, amount);
	}

	public EconomyResponse depositPlayer(Player player, double amount) {
		return change(player.getName(), amount, amount);
	}

	public EconomyResponse withdrawPlayer(Player player, double amount) {
		return change(player.getName(), amount, -amount);
	}

	private EconomyResponse change(String name, double amount, double by) {
		double b = getBalance(name) + by;
		String error = amount < 0 ? "Cannot use negative funds" : b < 0 ? "Insufficient funds" : null;
		if (error == null)
			balances.put(name, b);
		return new EconomyResponse(amount, getBalance(name), error);
	}
}
