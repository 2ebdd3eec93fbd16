package dev.quamevan.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockModelRenderState;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws a sign's board from its own baked block model, using the pose the caller has
 * already set up.
 *
 * <p>All failures surface through {@link QuameVanClient#fail} and degrade to "nothing
 * drawn".
 */
public final class BakedBoard {

  // Fixed seed, reset before every draw, so the same model parts are picked each time.
  private static final RandomSource RANDOM = RandomSource.create(42L);
  /**
   * Scratch list shared by every draw and cleared at its start, so two draws must never run at the
   * same time.
   */
  private static final List<BlockStateModelPart> PARTS = new ArrayList<>();

  private BakedBoard() {
  }

  /**
   * Advances the sway, keeps the hide flags fresh and asks for a rebuild of the level's
   * geometry when they change.
   */
  public static void tick(Minecraft mc) {
    try {
      Swing.tick(mc);
      // The hide flags are refreshed even when no level extractor exists. A rebuild is requested
      // only when a flag actually changed.
      if (Swing.updateHiding(true) && mc.levelExtractor != null) {
        mc.levelExtractor.allChanged();
      }
    } catch (RuntimeException e) {
      QuameVanClient.fail(e);
    }
  }

  /**
   * Submits the board for {@code state} at the given pose and light.
   */
  public static void draw(PoseStack pose, SubmitNodeCollector collector, BlockState state, int light) {
    try {
      PARTS.clear();
      RANDOM.setSeed(42L);
      Minecraft.getInstance().getModelManager().getBlockStateModelSet()
          .get(state).collectParts(RANDOM, PARTS);
      // A state whose model yields no parts submits nothing.
      if (!PARTS.isEmpty()) {
        // A copy is submitted because PARTS is cleared and refilled by the next draw.
        collector.submitBlockModel(pose, Sheets.cutoutBlockItemSheet(), new ArrayList<>(PARTS),
            BlockModelRenderState.EMPTY_TINTS, light, OverlayTexture.NO_OVERLAY, 0);
      }
    } catch (RuntimeException e) {
      QuameVanClient.fail(e);
    }
  }
}
