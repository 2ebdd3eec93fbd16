// Stand-in for the game's main: the start example. It plays the hosts' part: a small level with a
// ceiling and a wall hanging sign and an entity walking past, client ticks with a draw of each
// sign, then the settings screen opened as Mod Menu opens it.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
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
import net.minecraft.world.level.block.state.BlockState;

public final class Main {
    public static void main(String[] args) throws IOException {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = new ClientLevel();
        mc.level = level;
        BlockState ceiling = new CeilingHangingSignBlock().defaultBlockState().setValue(CeilingHangingSignBlock.ROTATION, 4);
        BlockState wall = new WallHangingSignBlock().defaultBlockState().setValue(WallHangingSignBlock.FACING, Direction.EAST);
        for (SignBlockEntity sign : new SignBlockEntity[] {
                new SignBlockEntity(new BlockPos(0, 64, 0), ceiling), new SignBlockEntity(new BlockPos(4, 64, 0), wall)}) {
            level.blocks.put(sign.getBlockPos(), sign.getBlockState());
            level.blockEntities.add(sign);
        }
        Entity walker = new Entity(-2, 63.5, 0.5, 0.6f, 1.8f, false);
        walker.setDeltaMovement(0.25, 0, 0);
        level.entities.add(walker);

        HangingSignRenderer renderer = new HangingSignRenderer();
        for (int tick = 1; tick <= 30; tick++) {
            mc.tick();
            StringBuilder line = new StringBuilder("tick " + tick + ", walker at x=" + walker.getX() + ":");
            for (SignBlockEntity sign : level.blockEntities) {
                SubmitNodeCollector collector = new SubmitNodeCollector();
                renderer.render(sign, 0.5f, new PoseStack(), collector, 0xF000F0, OverlayTexture.NO_OVERLAY);
                line.append(" | sign at ").append(sign.getBlockPos()).append(collector.submitted.isEmpty()
                        ? " drawn in the level geometry"
                        : String.format(" board tilted %.2f degrees", Math.toDegrees(Math.acos(
                                Math.min(1f, collector.submitted.get(0).pose().m11())))));
            }
            System.out.println(line);
        }

        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        mc.setScreen(modMenu.getModConfigScreenFactory().create(mc.screen));
        Button wallToggle = (Button) mc.screen.children().get(1);
        Button windCycle = (Button) mc.screen.children().get(2);
        wallToggle.onPress();
        windCycle.onPress();
        System.out.println("pressed: " + wallToggle.getMessage().getString() + ", " + windCycle.getMessage().getString());
        mc.screen.onClose();
        System.out.println("saved quamevan.json:\n"
                + Files.readString(FabricLoader.getInstance().getConfigDir().resolve("quamevan.json")));
    }
}
