/*
 * Client entry point that hands the loader's config directory to QuameVanClient.init at client
 * startup.
 */
package dev.quamevan.fabric;

import dev.quamevan.client.QuameVanClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class QuameVanFabric implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        QuameVanClient.init(FabricLoader.getInstance().getConfigDir());
    }
}
