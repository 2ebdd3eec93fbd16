/*
 * Supplies the mod menu's config screen: each request builds a QuameVanSettingsScreen from the
 * given parent screen and the client's current options.
 */
package dev.quamevan.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.quamevan.client.gui.QuameVanSettingsScreen;

import net.minecraft.client.Minecraft;

public final class QuameVanModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new QuameVanSettingsScreen(parent, Minecraft.getInstance().options);
    }
}
