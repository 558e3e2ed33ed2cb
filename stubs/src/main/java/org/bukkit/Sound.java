// Stand-in for the Bukkit 1.8.8 API (org.bukkit.Sound): a part of the 1.8 sound names.
package org.bukkit;

public enum Sound {
	ANVIL_LAND, CLICK, ENDERMAN_TELEPORT, EXPLODE, FIREWORK_LAUNCH, ITEM_PICKUP, LEVEL_UP, NOTE_BASS, NOTE_PLING,
	ORB_PICKUP, VILLAGER_YES
}
