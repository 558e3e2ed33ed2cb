// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.InvalidConfigurationException.
package org.bukkit.configuration;

/**
 * Lacks Bukkit's no-argument and message-plus-cause constructors.
 */
public class InvalidConfigurationException extends Exception {
	public InvalidConfigurationException(String message) {
		super(message);
	}

	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
