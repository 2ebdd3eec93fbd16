/*
 * A settings screen whose buttons edit the shared config directly: addOptions lays out rows of
 * toggles and cycling buttons, each bound to a config getter and setter through method references.
 * A press writes the new value through the setter, then reads it back through the getter to
 * relabel the button. Changes take effect at once but are written to disk only when the screen is
 * removed. Reset restores the defaults and opens a fresh copy of this screen.
 */
package dev.quamevan.client.gui;

import dev.quamevan.client.QuameVanClient;
import dev.quamevan.client.Texts;
import dev.quamevan.config.QuameVanConfig;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.DoubleFunction;
import java.util.function.Supplier;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The mod's settings screen.
 *
 * <p>Every setting is a toggle or a button cycling through fixed strengths.
 */
public final class QuameVanSettingsScreen extends QuameVanOptionsScreen {

  /**
   * Passed as the width of every button this screen creates.
   */
  private static final int WIDTH = 150;

  /** The strengths the wind and push buttons cycle through. */
  private static final float[] STRENGTHS = {0.0f, 0.5f, 1.0f, 1.5f, 2.0f, 3.0f};

  public QuameVanSettingsScreen(Screen lastScreen, Options options) {
    super(lastScreen, options, Texts.translatable("quamevan.options.title"));
  }

  @Override
  protected void addOptions() {
    // Every control reads and writes this one config object, so the sway code sees a change on the
    // next frame.
    QuameVanConfig c = QuameVanClient.config();

    addRow(
        toggle("quamevan.options.enabled", c::enabled, c::setEnabled),
        toggle("quamevan.options.wall", c::wallSigns, c::setWallSigns));
    addRow(
        cycle("quamevan.options.wind", STRENGTHS, c::windStrength, c::setWindStrength,
            QuameVanSettingsScreen::percent),
        cycle("quamevan.options.push", STRENGTHS, c::pushStrength, c::setPushStrength,
            QuameVanSettingsScreen::percent));
    addRow(
        toggle("quamevan.options.weather", c::weather, c::setWeather),
        null);
    addRow(resetButton(c), null);
  }

  /** Saves the config whenever this screen closes. */
  @Override
  public void removed() {
    super.removed();
    QuameVanClient.saveConfig();
  }

  private AbstractWidget resetButton(QuameVanConfig c) {
    return tooltip(
        button(Texts.translatable("quamevan.options.reset"), WIDTH,
            b -> {
              c.resetToDefaults();
              // Any option might have changed, so rebuild every control against the new
              // values instead of patching the labels of whichever ones are visible.
              ScreenOpener.open(minecraft,
                  new QuameVanSettingsScreen(lastScreen, options));
            }),
        Texts.translatable("quamevan.options.reset.tooltip"));
  }

  private AbstractWidget cycle(String key, float[] values,
      Supplier<Float> get, Consumer<Float> set,
      DoubleFunction<Component> label) {
    return tooltip(
        button(valueLabel(key, label.apply(get.get())), WIDTH,
            b -> {
              // Advance to the next value above the current one, wrapping to the smallest.
              float current = get.get();
              // Starts at the smallest value so that a current value at or above the largest wraps
              // around. For example, 1.0 moves to 1.5, 3.0 wraps to 0.0, and an off-list 0.7 moves
              // to 1.0. The 0.001 margin keeps a value stored slightly above a step from matching
              // that same step again.
              float next = values[0];
              for (float v : values) {
                if (v > current + 0.001f) {
                  next = v;
                  break;
                }
              }
              set.accept(next);
              // Reads the value back through get rather than using next, so the label shows what
              // the config actually holds.
              b.setMessage(valueLabel(key, label.apply(get.get())));
            }),
        Texts.translatable(key + ".tooltip"));
  }

  private AbstractWidget toggle(String key, BooleanSupplier get, Consumer<Boolean> set) {
    return tooltip(
        button(toggleLabel(key, get.getAsBoolean()), WIDTH,
            b -> {
              // Flips the config's current value, not a state kept by the button.
              set.accept(!get.getAsBoolean());
              b.setMessage(toggleLabel(key, get.getAsBoolean()));
            }),
        Texts.translatable(key + ".tooltip"));
  }

  private static Component percent(double value) {
    // For example, 1.5 becomes "150%" and 0.0 becomes "0%".
    return Texts.literal(Math.round(value * 100) + "%");
  }

  private static Component valueLabel(String key, Component value) {
    // Shown as "name: value".
    return Texts.translatable("options.generic_value", Texts.translatable(key), value);
  }

  private static Component toggleLabel(String key, boolean on) {
    return valueLabel(key, Texts.translatable(on ? "options.on" : "options.off"));
  }
}
