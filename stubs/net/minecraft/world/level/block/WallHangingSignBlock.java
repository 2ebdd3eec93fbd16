// Stand-in for the game's wall hanging sign block.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Has facing only; Minecraft's also has waterlogged.
 */
public class WallHangingSignBlock extends Block {
    public static final Property<Direction> FACING = new Property<>("facing");

    public WallHangingSignBlock() {
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH));
    }
}
