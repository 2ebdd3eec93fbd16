// Stand-in for the game's main: the start example. It plays the hosts' part: a level with a ceiling
// and a wall hanging sign and an entity walking past, client ticks that draw each sign, then the
// settings screen opened as Mod Menu opens it.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;

/**
 * Runs a scripted demo instead of launching the game: it places two hanging signs, moves an entity
 * past them for 30 ticks while printing each sign's board tilt, then opens the mod's settings
 * screen, presses widgets 1 and 2 and prints the saved config file.
 */
public final class Main {
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        mc.level.blockEntities.add(new SignBlockEntity(new BlockPos(0, 64, 0),
                new CeilingHangingSignBlock().defaultBlockState().setValue(CeilingHangingSignBlock.ROTATION, 4)));
        mc.level.blockEntities.add(new SignBlockEntity(new BlockPos(4, 64, 0),
                new WallHangingSignBlock().defaultBlockState().setValue(WallHangingSignBlock.FACING, Direction.EAST)));
        mc.level.blockEntities.forEach(sign -> mc.level.blocks.put(sign.getBlockPos(), sign.getBlockState()));
        Entity walker = new Entity(-2, 63.5, 0.5, 0.6f, 1.8f, false);
        walker.setDeltaMovement(0.25, 0, 0);
        mc.level.entities.add(walker);

        for (int tick = 1; tick <= 30; tick++) {
            mc.tick();
            System.out.print("tick " + tick + ", walker at x=" + walker.getX());
            for (SignBlockEntity sign : mc.level.blockEntities) {
                SubmitNodeCollector collector = new SubmitNodeCollector();
                new HangingSignRenderer().render(sign, 0.5f, new PoseStack(), collector, 0xF000F0, OverlayTexture.NO_OVERLAY);
                System.out.print(" | " + sign.getBlockPos() + (collector.submitted.isEmpty() ? " still" : String.format(
                        " board tilted %.2f degrees", Math.toDegrees(Math.acos(Math.min(1, collector.submitted.get(0).pose().m11()))))));
            }
            System.out.println();
        }

        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        mc.setScreen(modMenu.getModConfigScreenFactory().create(mc.screen));
        for (int widget : new int[] {1, 2}) {
            Button button = (Button) mc.screen.children().get(widget);
            button.onPress();
            System.out.println("pressed " + button.getMessage().getString());
        }
        mc.screen.onClose();
        System.out.println(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("quamevan.json")));
    }
}
