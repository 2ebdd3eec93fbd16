// Stand-in for the game's text component: a literal, or a translation key with its arguments.
package net.minecraft.network.chat;

import java.util.Arrays;

public final class Component {
    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    /** The literal, or the key followed by its arguments in brackets. */
    public String getString() {
        return args == null || args.length == 0 ? text : text + Arrays.toString(args);
    }

    @Override
    public String toString() {
        return getString();
    }
}
