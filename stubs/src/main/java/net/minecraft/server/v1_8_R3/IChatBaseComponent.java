// Stand-in for Minecraft server 1.8.8 internals (net.minecraft.server.v1_8_R3.IChatBaseComponent): a chat text read from {"text":"..."}.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
	String getText();

	class ChatSerializer {
		/**
		 * Reads only the first text value and ignores keys such as extra, which the game's parser
		 * reads.
		 */
		public static IChatBaseComponent a(String json) {
			int i = json.indexOf("\"text\"");
			if (i < 0)
				throw new IllegalArgumentException("Not a text component: " + json);
			i = json.indexOf('"', json.indexOf(':', i) + 1) + 1;
			StringBuilder b = new StringBuilder();
			for (char c; (c = json.charAt(i++)) != '"'; b.append(c))
				if (c == '\\') {
					c = json.charAt(i++);
					if (c == 'u') {
						c = (char) Integer.parseInt(json.substring(i, i + 4), 16);
						i += 4;
					} else if ("bfnrt".indexOf(c) >= 0)
						c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
				}
			return new ChatComponentText(b.toString());
		}
	}
}
