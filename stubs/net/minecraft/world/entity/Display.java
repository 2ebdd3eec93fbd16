// Stand-in for the game's display entities.
package net.minecraft.world.entity;

public class Display extends Entity {
    public Display(double x, double y, double z) {
        super(x, y, z, 0f, 0f, false);
    }
}
