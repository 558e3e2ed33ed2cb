// Stand-in for the Bukkit 1.8.8 API (org.bukkit.FireworkEffect): an effect type built with at least one colour.
package org.bukkit;

public final class FireworkEffect {
	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	private final Type type;

	private FireworkEffect(Type type) {
		this.type = type;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Type getType() {
		return type;
	}

	public static final class Builder {
		private Type type = Type.BALL;
		private boolean colored;

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		/**
		 * Keeps no colours, only the fact that one was given; Bukkit's effect keeps them for
		 * getColors.
		 */
		public Builder withColor(Color... colors) {
			colored |= colors.length > 0;
			return this;
		}

		public FireworkEffect build() {
			if (!colored)
				throw new IllegalStateException("Firework effect must have at least one color");
			return new FireworkEffect(type);
		}
	}
}
