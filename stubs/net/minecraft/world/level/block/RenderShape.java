// Stand-in for the game's RenderShape: MODEL is drawn in the level geometry.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}
