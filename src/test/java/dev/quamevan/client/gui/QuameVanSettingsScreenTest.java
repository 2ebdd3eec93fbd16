/*
 * Opens the mod's settings screen through the modmenu entrypoint, over a plain parent screen, and
 * presses its buttons by their index among the screen's children. Each test then checks labels,
 * config values, the reset and the return to the parent. Labels come out as translation keys with
 * their arguments, so each expected string pins both the key and the value shown. The config is
 * the client's own, reset to defaults before each test, so a test sets values before open() for
 * the screen to show them.
 */
package dev.quamevan.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.quamevan.client.QuameVanClient;
import dev.quamevan.client.Texts;
import dev.quamevan.config.QuameVanConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.launch.MixinClassLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class QuameVanSettingsScreenTest {
  // Rows: on, wall signs / wind, push / weather / reset; then Done.
  private static final int ENABLED = 0, WALL = 1, WIND = 2, PUSH = 3, RESET = 5, DONE = 6;

  private final Minecraft mc = Minecraft.getInstance();
  private final Screen parent = new Screen(Texts.literal("parent")) { };
  private QuameVanConfig config;

  @BeforeEach
  void start() {
    MixinClassLoader.startClient();
    config = QuameVanClient.config();
    config.resetToDefaults();
  }

  /** Opens the screen as Mod Menu does, through the modmenu entrypoint's factory. */
  private Screen open() {
    // The parent is shown first so that the new screen has one to return to. setScreen then runs
    // the new screen's init, which builds the buttons.
    mc.setScreen(parent);
    // get(0) needs fabric.mod.json to name a modmenu entrypoint; with none, the list is empty and
    // this throws.
    ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
    mc.setScreen(modMenu.getModConfigScreenFactory().create(parent));
    return mc.screen;
  }

  private Button button(int index) {
    // Reads mc.screen rather than the screen open() returned, so after a reset it sees the
    // reopened screen. The cast expects a Button at each index used.
    return (Button) mc.screen.children().get(index);
  }

  private String label(int index) {
    return button(index).getMessage().getString();
  }

  @Test
  void opensWithTheStoredValuesAndTogglesFlip() {
    config.setWindStrength(2.0f);
    open();
    // A strength of 2.0 shows as 200%, and later 1.5 as 150% and 0.0 as 0%: the value times 100.
    assertEquals("options.generic_value[quamevan.options.wind, 200%]", label(WIND));
    assertEquals("options.generic_value[quamevan.options.enabled, options.on]", label(ENABLED));
    button(ENABLED).onPress();
    assertFalse(config.enabled());
    assertEquals("options.generic_value[quamevan.options.enabled, options.off]", label(ENABLED));
  }

  @Test
  void cyclesStepUpAndWrap() {
    config.setPushStrength(3.0f);
    open();
    // From the default 1.0, one press on wind gives 1.5. Push at 3.0 wraps to 0.0, so 3.0 is the
    // last step of its cycle.
    button(WIND).onPress();
    assertEquals(1.5f, config.windStrength());
    assertEquals("options.generic_value[quamevan.options.wind, 150%]", label(WIND));
    button(PUSH).onPress();
    assertEquals(0.0f, config.pushStrength());
    assertEquals("options.generic_value[quamevan.options.push, 0%]", label(PUSH));
  }

  @Test
  void resetRestoresTheDefaultsAndReopens() {
    config.setEnabled(false);
    config.setWindStrength(3.0f);
    Screen before = open();
    button(RESET).onPress();
    assertTrue(config.enabled());
    assertEquals(1.0f, config.windStrength());
    // Reset builds a new screen rather than relabelling the old one, and that screen's wind label
    // shows the restored 100%.
    assertNotSame(before, mc.screen);
    assertEquals("options.generic_value[quamevan.options.wind, 100%]", label(WIND));
  }

  @Test
  void doneReturnsToTheParentAndSaves() throws Exception {
    Path file = FabricLoader.getInstance().getConfigDir().resolve("quamevan.json");
    // With the file deleted first, the load below can only find wallSigns true if Done wrote it.
    Files.deleteIfExists(file);
    open();
    button(WALL).onPress();
    button(DONE).onPress();
    assertSame(parent, mc.screen);
    assertTrue(QuameVanConfig.load(file).wallSigns());
  }
}
