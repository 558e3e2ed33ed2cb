// Stand-in for Minecraft server 1.8.8 internals (net.minecraft.server.v1_8_R3.ChatComponentText).
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {
	private final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
