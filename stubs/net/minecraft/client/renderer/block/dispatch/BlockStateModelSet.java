// Stand-in for the game's block state models: each state gets its own part.
package net.minecraft.client.renderer.block.dispatch;

import net.minecraft.world.level.block.state.BlockState;

public class BlockStateModelSet {
    public BlockStateModel get(BlockState state) {
        return (random, parts) -> parts.add(new BlockStateModelPart(state));
    }
}
