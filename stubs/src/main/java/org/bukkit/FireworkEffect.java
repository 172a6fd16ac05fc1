// Stand-in for Bukkit's FireworkEffect: a type, colours, flicker and trail, made by a builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

/**
 * Made only through Builder; build() needs a colour.
 */
public final class FireworkEffect {
    public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

    private final Type type;
    private final List<Color> colors;
    private final boolean flicker;
    private final boolean trail;

    private FireworkEffect(Builder builder) {
        type = builder.type;
        // Shares the builder's list, so a later withColor on that builder changes this effect;
        // Bukkit copies the colours.
        colors = builder.colors;
        flicker = builder.flicker;
        trail = builder.trail;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<>();
        private boolean flicker;
        private boolean trail;

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder with(Type type) {
            this.type = type;
            return this;
        }

        public Builder withColor(Color color) {
            colors.add(color);
            return this;
        }

        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("A firework effect needs a colour");
            }
            return new FireworkEffect(this);
        }
    }
}
