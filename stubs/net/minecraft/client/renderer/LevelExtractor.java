// Stand-in for the game's level geometry: the positions of the blocks whose render shape is MODEL.
package net.minecraft.client.renderer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.RenderShape;

public class LevelExtractor {
    private final Minecraft minecraft;
    public final Set<BlockPos> geometry = new HashSet<>();

    public LevelExtractor(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void allChanged() {
        geometry.clear();
        if (minecraft.level != null) {
            minecraft.level.blocks.forEach((pos, state) -> {
                if (state.getRenderShape() == RenderShape.MODEL) {
                    geometry.add(pos);
                }
            });
        }
    }
}
