// Stand-in for the game's BlockPos, packed into a long and back.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public static long asLong(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (long) y & 0xFFF;
    }

    public static BlockPos of(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public long asLong() {
        return asLong(x, y, z);
    }

    public BlockPos above(int n) {
        return new BlockPos(x, y + n, z);
    }
}
