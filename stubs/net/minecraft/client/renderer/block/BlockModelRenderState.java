// Stand-in for the game's block model render state: only its empty tints.
package net.minecraft.client.renderer.block;

public final class BlockModelRenderState {
    public static final int[] EMPTY_TINTS = new int[0];
}
