// Stand-in for the game's RotationSegment: sixteen segments to a turn.
package net.minecraft.world.level.block.state.properties;

public final class RotationSegment {
    public static float convertToDegrees(int segment) {
        return segment * 22.5f;
    }
}
