/*
 * Checks the JSON round trip of QuameVanConfig. A file written before the client starts is what
 * QuameVanClient.config() returns, a missing or cut-off file gives the defaults, and every setting
 * saved into a folder that does not yet exist loads back. Files other than the one in the loader's
 * config folder go in a JUnit temp folder, which is deleted after each test.
 */
package dev.quamevan.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.quamevan.client.QuameVanClient;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.launch.MixinClassLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QuameVanConfigTest {
    @TempDir
    Path dir;

    @Test
    void startLoadsTheWrittenFile() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("quamevan.json");
        Files.createDirectories(file.getParent());
        // The file is written before startClient and sets only two fields, so the rest must come
        // from the defaults.
        Files.writeString(file, "{\"windStrength\": 2.0, \"wallSigns\": true}");
        MixinClassLoader.startClient();
        QuameVanConfig config = QuameVanClient.config();
        assertEquals(2.0f, config.windStrength());
        assertTrue(config.wallSigns());
        // Settings that the file lacks keep their defaults.
        assertTrue(config.enabled());
        assertEquals(1.0f, config.pushStrength());
    }

    @Test
    void missingOrBrokenFileGivesTheDefaults() throws Exception {
        assertDefaults(QuameVanConfig.load(dir.resolve("missing.json")));
        // A cut-off object makes Gson throw a runtime exception, which load logs before returning
        // the defaults.
        Files.writeString(dir.resolve("broken.json"), "{\"enabled\": ");
        assertDefaults(QuameVanConfig.load(dir.resolve("broken.json")));
    }

    @Test
    void savedSettingsLoadBack() {
        QuameVanConfig config = new QuameVanConfig();
        config.setEnabled(false);
        config.setWallSigns(true);
        config.setWindStrength(0.5f);
        config.setPushStrength(3.0f);
        config.setWeather(false);
        // The new/ folder does not exist yet, so this also covers saveQuietly creating parent
        // folders.
        Path file = dir.resolve("new/quamevan.json");
        config.saveQuietly(file);
        QuameVanConfig loaded = QuameVanConfig.load(file);
        assertFalse(loaded.enabled());
        assertTrue(loaded.wallSigns());
        assertEquals(0.5f, loaded.windStrength());
        assertEquals(3.0f, loaded.pushStrength());
        assertFalse(loaded.weather());
    }

    private static void assertDefaults(QuameVanConfig config) {
        assertTrue(config.enabled());
        assertFalse(config.wallSigns());
        assertEquals(1.0f, config.windStrength());
        assertEquals(1.0f, config.pushStrength());
        assertTrue(config.weather());
    }
}
