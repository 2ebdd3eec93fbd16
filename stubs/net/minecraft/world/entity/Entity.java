// Stand-in for the game's entity: position, old position, motion and size.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

/**
 * Built from coordinates and size, unlike Minecraft's entity, which takes a type and level.
 */
public class Entity {
    public double xo, yo, zo;
    private double x, y, z, dx, dy, dz;
    private final float width, height;
    private final boolean spectator;

    public Entity(double x, double y, double z, float width, float height, boolean spectator) {
        this.x = xo = x;
        this.y = yo = y;
        this.z = zo = z;
        this.width = width;
        this.height = height;
        this.spectator = spectator;
    }

    public void setDeltaMovement(double dx, double dy, double dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        x += dx;
        y += dy;
        z += dz;
    }

    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public AABB getBoundingBox() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }
}
