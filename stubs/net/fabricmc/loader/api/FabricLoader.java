// Stand-in for Fabric Loader's API: the mod's metadata (fabric.mod.json), its entrypoints and the
// config folder.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final JsonObject metadata;

    private FabricLoader() {
        metadata = JsonParser.parseReader(new InputStreamReader(
                ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** config/ under the folder the game runs in. */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    /** The mixin configs that fabric.mod.json names. */
    public List<String> getMixinConfigs() {
        List<String> configs = new ArrayList<>();
        metadata.getAsJsonArray("mixins").forEach(config -> configs.add(config.getAsString()));
        return configs;
    }

    /** A new instance of each class that fabric.mod.json names for {@code key}, loaded with the mixins applied. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        JsonElement names = metadata.getAsJsonObject("entrypoints").get(key);
        if (names != null) {
            for (JsonElement name : names.getAsJsonArray()) {
                try {
                    Class<?> c = Class.forName(name.getAsString(), true, ClassLoader.getSystemClassLoader());
                    entrypoints.add(type.cast(c.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Entrypoint " + name + " can't be created", e);
                }
            }
        }
        return entrypoints;
    }
}
