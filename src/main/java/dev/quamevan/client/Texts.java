/*
 * Static helpers that pass their arguments straight to Component.translatable and
 * Component.literal and return the result.
 */
package dev.quamevan.client;

import net.minecraft.network.chat.Component;

/** The game's text components. */
public final class Texts {

  private Texts() {
  }

  public static Component translatable(String key, Object... args) {
    return Component.translatable(key, args);
  }

  public static Component literal(String text) {
    return Component.literal(text);
  }
}
