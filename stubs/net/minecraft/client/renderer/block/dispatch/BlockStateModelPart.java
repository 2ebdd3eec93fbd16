// Stand-in for a part of the game's baked block model: the state it was baked for.
package net.minecraft.client.renderer.block.dispatch;

import net.minecraft.world.level.block.state.BlockState;

public record BlockStateModelPart(BlockState state) {
}
