package dev.quamevan.client;

import dev.quamevan.config.QuameVanConfig;

import java.nio.file.Path;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class QuameVanClient {

  public static final String MOD_ID = "quamevan";
  private static final Logger LOGGER = LogManager.getLogger(MOD_ID);

  /**
   * Defaults until init loads the file.
   */
  private static QuameVanConfig config = new QuameVanConfig();
  private static Path configPath;
  /**
   * Nothing shown resets this, so a failure lasts for the session.
   */
  private static boolean failed;

  private QuameVanClient() {
  }

  public static void init(Path configDir) {
    configPath = configDir.resolve(MOD_ID + ".json");
    config = QuameVanConfig.load(configPath);
  }

  public static QuameVanConfig config() {
    return config;
  }

  public static void saveConfig() {
    config.saveQuietly(configPath);
  }

  /** Whether the sway is on: enabled in the config and not turned off by a failure. */
  public static boolean active() {
    return !failed && config.enabled();
  }

  /**
   * Turns the mod off for the rest of the session and logs the first error.
   */
  public static void fail(Throwable e) {
    // Only the first failure clears and logs. Later calls do nothing.
    if (!failed) {
      failed = true;
      Swing.clear();
      LOGGER.error("Swinging Hanging Signs hit an error and turned itself off for this session", e);
    }
  }
}
