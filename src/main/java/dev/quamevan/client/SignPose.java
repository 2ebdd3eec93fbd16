package dev.quamevan.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Quaternionf;

/**
 * Applies the sway rotation to a sign's pose.
 *
 * <p>A sign that is not swinging touches nothing unless the caller asks for the pose to be
 * pushed anyway.
 */
public final class SignPose {

  /**
   * Whether the last begin pushed the pose. Each begin must be paired with one end on the same
   * stack.
   */
  private static boolean pushed;

  private SignPose() {
  }

  public static void begin(PoseStack pose, BlockPos pos, BlockState state, float partialTick) {
    begin(pose, pos, state, partialTick, false);
  }

  /**
   * @param always  push the pose even when the sign has no tilt this frame.
   */
  public static void begin(PoseStack pose, BlockPos pos, BlockState state, float partialTick, boolean always) {
    // Reset first, so a skipped or failed begin never makes end pop a pose it did not push.
    pushed = false;
    if (!QuameVanClient.active() || pos == null || state == null) {
      return;
    }
    try {
      float angle = Swing.swings(state) ? Swing.angle(pos, state, partialTick) : 0.0F;
      if (angle == 0.0F && !always) {
        return;
      }
      double yawRad = Math.toRadians(Swing.yawDegrees(state));
      pose.pushPose();
      // Set straight after the push, so end still pops if the rotation below throws.
      pushed = true;
      if (angle != 0.0F) {
        // Tilt about the hanging point, around the horizontal axis given by the sign's heading.
        pose.rotateAround(
            new Quaternionf().rotationAxis(-angle, (float) Math.cos(yawRad), 0f, (float) Math.sin(yawRad)),
            0.5f, Swing.pivotY(state), 0.5f);
      }
    } catch (RuntimeException e) {
      QuameVanClient.fail(e);
    }
  }

  public static boolean pushed() {
    return pushed;
  }

  public static void end(PoseStack pose) {
    if (pushed) {
      pushed = false;
      pose.popPose();
    }
  }
}
