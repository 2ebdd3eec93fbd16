/*
 * Runs client ticks and hanging-sign draws with the mod's mixins applied and checks the swing from
 * outside: the board poses a draw submits, which entities push a sign, which boards stay in the
 * level geometry, and when tracked signs are dropped. Before each test, start gives default
 * settings, a new level and one tick. place writes a block state into the level and makes its sign
 * entity, and draw renders that sign once and returns the boards it submitted. The tests share the
 * Minecraft instance and the state Swing exposes through static calls.
 */
package dev.quamevan.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.fabricmc.loader.launch.MixinClassLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Client ticks and sign draws as the game runs them, through the applied mixins. */
class SwayTest {
  static final Minecraft MC = Minecraft.getInstance();
  static final BlockState CEILING = new CeilingHangingSignBlock().defaultBlockState();

  @BeforeEach
  void start() {
    // startClient runs the client entrypoints again. The reset then puts the shared config back to
    // defaults, so no setting from another test or file carries over.
    MixinClassLoader.startClient();
    QuameVanClient.config().resetToDefaults();
    // A new level drops the blocks and entities that earlier tests placed.
    MC.level = new ClientLevel();
    // The first tick in a level starts tracking over.
    MC.tick();
  }

  static SignBlockEntity place(int x, BlockState state) {
    // Only the block state goes into the level; the returned sign entity is kept by the caller and
    // not stored in the level.
    MC.level.blocks.put(new BlockPos(x, 64, 0), state);
    return new SignBlockEntity(new BlockPos(x, 64, 0), state);
  }

  /** The boards that the sign's draw submits. */
  static List<SubmitNodeCollector.BlockModel> draw(SignBlockEntity sign, PoseStack pose) {
    SubmitNodeCollector collector = new SubmitNodeCollector();
    // Partial tick 0.5, packed light 0xF000F0 and overlay 0 are the same for every draw.
    new HangingSignRenderer().render(sign, 0.5f, pose, collector, 0xF000F0, 0);
    return collector.submitted;
  }

  @Test
  void ticksAndDrawsTiltTheCeilingBoard() {
    SignBlockEntity sign = place(0, CEILING);
    Matrix4f first = draw(sign, new PoseStack()).get(0).pose();
    MC.tick();
    // The board is already posed away from identity on the first draw, and the tick between the
    // two draws changes that pose.
    assertNotEquals(new Matrix4f(), first);
    assertNotEquals(first, draw(sign, new PoseStack()).get(0).pose());
  }

  @Test
  void walkersPushTheSignsTheyPassButSpectatorsDoNot() {
    SignBlockEntity walked = place(0, CEILING);
    SignBlockEntity watched = place(10, CEILING);
    draw(walked, new PoseStack());
    draw(watched, new PoseStack());
    for (int x : new int[] {0, 10}) {
      // The final flag is true only for the entity beside the sign at x 10, and that sign's spring
      // must stay at angle 0.
      Entity entity = new Entity(x + 0.5, 63.5, -1.5, 0.6f, 1.8f, x == 10);
      entity.setDeltaMovement(0, 0, 0.25);
      MC.level.entities.add(entity);
    }
    // At 0.25 per tick, twelve ticks span 3 blocks of z, from -1.5 past the sign's block at z 0.
    for (int i = 0; i < 12; i++) {
      MC.tick();
    }
    assertNotEquals(0f, Swing.spring(walked.getBlockPos()).angle());
    assertEquals(0f, Swing.spring(watched.getBlockPos()).angle());
  }

  @Test
  void swingingBoardsLeaveTheLevelGeometryUntilTheModIsOff() {
    SignBlockEntity sign = place(0, CEILING);
    MC.tick();
    // One tick after placing is enough to take the board's block out of the geometry. With the mod
    // off, the next tick puts it back and empties the tracking.
    assertFalse(MC.levelExtractor.geometry.contains(sign.getBlockPos()));
    QuameVanClient.config().setEnabled(false);
    MC.tick();
    assertTrue(MC.levelExtractor.geometry.contains(sign.getBlockPos()));
    assertEquals(0, Swing.tracked());
  }

  @Test
  void wallSignsSwingOnlyWithTheOption() {
    SignBlockEntity sign = place(0, new WallHangingSignBlock().defaultBlockState());
    MC.levelExtractor.allChanged();
    // With the wall option still off, the draw submits nothing. After the option is set and one
    // tick passes, the same draw submits exactly one board.
    assertTrue(draw(sign, new PoseStack()).isEmpty());
    QuameVanClient.config().setWallSigns(true);
    MC.tick();
    assertEquals(1, draw(sign, new PoseStack()).size());
    assertFalse(MC.levelExtractor.geometry.contains(sign.getBlockPos()));
  }

  @Test
  void signsUnseenForFortyTicksAreForgotten() {
    draw(place(0, CEILING), new PoseStack());
    for (int i = 0; i < 40; i++) {
      MC.tick();
    }
    // The sign is still tracked forty ticks after its only draw and is gone on the forty-first, so
    // it is forgotten only once more than forty ticks pass without a draw.
    assertEquals(1, Swing.tracked());
    MC.tick();
    assertEquals(0, Swing.tracked());
  }
}
