// Stand-in for the game's RenderType, named only.
package net.minecraft.client.renderer;

public record RenderType(String name) {
}
