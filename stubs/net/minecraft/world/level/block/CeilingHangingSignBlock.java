// Stand-in for the game's ceiling hanging sign block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class CeilingHangingSignBlock extends Block {
    /** 0-15, in sixteenths of a turn. */
    public static final Property<Integer> ROTATION = new Property<>("rotation");

    public CeilingHangingSignBlock() {
        registerDefaultState(defaultBlockState().setValue(ROTATION, 0));
    }
}
