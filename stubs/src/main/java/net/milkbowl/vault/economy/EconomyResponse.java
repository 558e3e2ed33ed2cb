// Stand-in for Vault's EconomyResponse (net.milkbowl.vault.economy.EconomyResponse): a failure carries its error message.
package net.milkbowl.vault.economy;

public class EconomyResponse {
	public final double amount, balance;
	public final String errorMessage;

	public EconomyResponse(double amount, double balance, String errorMessage) {
		this.amount = amount;
		this.balance = balance;
		this.errorMessage = errorMessage;
	}

	public boolean transactionSuccess() {
		return errorMessage == null;
	}
}
