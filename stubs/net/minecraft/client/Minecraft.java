// Stand-in for the game client: its level, screen and tick.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelExtractor;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    public final LevelExtractor levelExtractor = new LevelExtractor(this);
    private final ModelManager modelManager = new ModelManager();
    public ClientLevel level;
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ModelManager getModelManager() {
        return modelManager;
    }

    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            // Fixed 320×240; the game uses the window's scaled size.
            screen.init(this, 320, 240);
        }
    }

    public void tick() {
        if (level != null) {
            // Ticks only entities, unlike the game's full client tick.
            for (Entity entity : level.entitiesForRendering()) {
                entity.tick();
            }
        }
    }
}
