// Stand-in for the game's BlockBehaviour, where a state's render shape is kept.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.RenderShape;

public abstract class BlockBehaviour {
    public abstract static class BlockStateBase {
        public RenderShape getRenderShape() {
            return RenderShape.MODEL;
        }
    }
}
