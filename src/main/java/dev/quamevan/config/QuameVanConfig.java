package dev.quamevan.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.quamevan.client.QuameVanClient;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's settings, kept as JSON in the loader's config folder.
 *
 * <p>A setting that the file lacks keeps its default.
 */
public final class QuameVanConfig {
    private static final Logger LOGGER = LogManager.getLogger(QuameVanClient.MOD_ID);
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private boolean enabled;
    private boolean wallSigns;
    private float windStrength;
    private float pushStrength;
    private boolean weather;

    public QuameVanConfig() {
        resetToDefaults();
    }

    public void resetToDefaults() {
        enabled = true;
        // Wall hanging signs swing only once the option is turned on.
        wallSigns = false;
        windStrength = 1.0f;
        pushStrength = 1.0f;
        weather = true;
    }

    /**
     * The settings in the file at {@code path}, or the defaults when it is missing or can't be
     * read.
     */
    public static QuameVanConfig load(Path path) {
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                QuameVanConfig config = GSON.fromJson(reader, QuameVanConfig.class);
                // An empty file reads as null.
                if (config != null) {
                    return config;
                }
            } catch (IOException | RuntimeException e) {
                LOGGER.warn("Could not read {}, using the defaults", path, e);
            }
        }
        return new QuameVanConfig();
    }

    /** Writes the settings to {@code path}, logging rather than throwing when that fails. */
    public void saveQuietly(Path path) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(this));
        } catch (IOException | RuntimeException e) {
            LOGGER.warn("Could not save {}", path, e);
        }
    }

    public boolean enabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean wallSigns() {
        return wallSigns;
    }

    public void setWallSigns(boolean wallSigns) {
        this.wallSigns = wallSigns;
    }

    public float windStrength() {
        return windStrength;
    }

    public void setWindStrength(float windStrength) {
        this.windStrength = windStrength;
    }

    public float pushStrength() {
        return pushStrength;
    }

    public void setPushStrength(float pushStrength) {
        this.pushStrength = pushStrength;
    }

    public boolean weather() {
        return weather;
    }

    public void setWeather(boolean weather) {
        this.weather = weather;
    }
}
