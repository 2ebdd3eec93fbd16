// Stand-in for the game's Direction, the horizontal ones with their yaw.
package net.minecraft.core;

public enum Direction {
    NORTH(180), SOUTH(0), WEST(90), EAST(270);

    private final float yRot;

    Direction(float yRot) {
        this.yRot = yRot;
    }

    public float toYRot() {
        return yRot;
    }
}
