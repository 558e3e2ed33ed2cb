// Stand-in for BossBarAPI (org.inventivetalent.bossbar.BossBarAPI): prints the bar as [NAME] bossbar: TEXT (COLOR STYLE).
package org.inventivetalent.bossbar;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.entity.Player;

public class BossBarAPI {
	public enum Color {
		PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
	}

	public enum Style {
		PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
	}

	public static void addBar(Player player, BaseComponent text, Color color, Style style, float progress, int timeout, long interval) {
		player.out("bossbar: " + text.toPlainText() + " (" + color + " " + style + ")");
	}
}
