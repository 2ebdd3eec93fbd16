// Stand-in for the game's hanging sign renderer.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.level.block.entity.SignBlockEntity;

public class HangingSignRenderer {
    /** The board is level geometry; the sign's text, which the stand-in does not hold, is all the game draws here. */
    public void render(SignBlockEntity sign, float partialTick, PoseStack pose, SubmitNodeCollector collector,
                       int light, int overlay) {
    }
}
