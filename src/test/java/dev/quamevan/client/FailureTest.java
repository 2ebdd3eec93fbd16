package dev.quamevan.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.level.block.entity.SignBlockEntity;

import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;

/** A class of its own: a failure lasts for the session, here the test's JVM. */
class FailureTest {
  @Test
  void errorsWhilePosingTurnTheEffectOffForTheSession() {
    new SwayTest().start();
    SignBlockEntity sign = SwayTest.place(0, SwayTest.CEILING);
    PoseStack broken = new PoseStack() {
      @Override
      public void rotateAround(Quaternionf rotation, float x, float y, float z) {
        throw new IllegalStateException("broken pose");
      }
    };
    SwayTest.draw(sign, broken);
    assertFalse(QuameVanClient.active());
    assertEquals(0, Swing.tracked());
    // The pushed pose was popped, and the board returns on the next tick.
    assertEquals(new PoseStack().last(), broken.last());
    SwayTest.MC.tick();
    assertTrue(SwayTest.MC.levelExtractor.geometry.contains(sign.getBlockPos()));
    assertTrue(SwayTest.draw(sign, new PoseStack()).isEmpty());
  }
}
