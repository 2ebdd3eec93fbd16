// Stand-in for the game's texture sheets.
package net.minecraft.client.renderer;

public final class Sheets {
    private static final RenderType CUTOUT_BLOCK_ITEM = new RenderType("cutout_block_item_sheet");

    public static RenderType cutoutBlockItemSheet() {
        return CUTOUT_BLOCK_ITEM;
    }
}
