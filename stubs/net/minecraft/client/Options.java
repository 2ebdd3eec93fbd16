// Stand-in for the game's options; the mod only hands them on.
package net.minecraft.client;

public class Options {
}
