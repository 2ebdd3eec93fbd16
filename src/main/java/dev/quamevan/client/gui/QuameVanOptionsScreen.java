package dev.quamevan.client.gui;

import dev.quamevan.client.Texts;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * An options screen laid out in rows of two columns, with a Done button under them.
 *
 * <p>Closing it, by Done or Escape, returns to the screen it was opened from.
 */
public abstract class QuameVanOptionsScreen extends Screen {

  private static final int ROW_HEIGHT = 24;

  protected final Screen lastScreen;
  protected final Options options;
  private final List<AbstractWidget[]> rows = new ArrayList<>();

  protected QuameVanOptionsScreen(Screen lastScreen, Options options, Component title) {
    super(title);
    this.lastScreen = lastScreen;
    this.options = options;
  }

  /** Adds the rows through {@link #addRow}. */
  protected abstract void addOptions();

  /** Adds a row; a null slot leaves its half empty. */
  protected void addRow(AbstractWidget left, AbstractWidget right) {
    rows.add(new AbstractWidget[] {left, right});
  }

  @Override
  protected void init() {
    rows.clear();
    addOptions();
    int y = 32;
    for (AbstractWidget[] row : rows) {
      for (int i = 0; i < 2; i++) {
        if (row[i] != null) {
          row[i].setX(width / 2 - 155 + i * 160);
          row[i].setY(y);
          addRenderableWidget(row[i]);
        }
      }
      y += ROW_HEIGHT;
    }
    Button done = addRenderableWidget(button(Texts.translatable("gui.done"), 200, b -> onClose()));
    done.setX(width / 2 - 100);
    done.setY(y + 8);
  }

  @Override
  public void onClose() {
    ScreenOpener.open(minecraft, lastScreen);
  }

  protected Button button(Component message, int width, Button.OnPress onPress) {
    return Button.builder(message, onPress).width(width).build();
  }

  protected AbstractWidget tooltip(AbstractWidget widget, Component text) {
    widget.setTooltip(Tooltip.create(text));
    return widget;
  }
}
