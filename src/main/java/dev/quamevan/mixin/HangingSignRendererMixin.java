package dev.quamevan.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.quamevan.client.BakedBoard;
import dev.quamevan.client.SignPose;
import dev.quamevan.client.Swing;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.world.level.block.entity.SignBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Wraps the hanging sign's render with {@code SignPose.begin}/{@code SignPose.end}
 * so the whole render is affected by the sign's pose.
 */
@Mixin(HangingSignRenderer.class)
public abstract class HangingSignRendererMixin {

	/**
	 * Runs before any of the original render code, so everything this renderer draws sees the pose
	 * set by begin.
	 */
	@Inject(
			method = "render(Lnet/minecraft/world/level/block/entity/SignBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;II)V", // render(SignBlockEntity, float, PoseStack, SubmitNodeCollector, int, int)
			at = @At("HEAD")
	)
	private void quamevan$begin(
			SignBlockEntity blockEntity,
			float partialTick,
			PoseStack poseStack,
			SubmitNodeCollector collector,
			int light,
			int overlay,
			CallbackInfo ci) {
		SignPose.begin(poseStack, blockEntity.getBlockPos(), blockEntity.getBlockState(), partialTick);
		// A hidden board is missing from the level geometry, so it is drawn here in the swung pose.
		if (Swing.hidden(blockEntity.getBlockState())) {
			BakedBoard.draw(poseStack, collector, blockEntity.getBlockState(), light);
		}
	}

	/**
	 * RETURN injects before every return of the method, so each normal exit calls end once; an
	 * exception thrown mid-render skips it.
	 */
	@Inject(
			method = "render(Lnet/minecraft/world/level/block/entity/SignBlockEntity;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;II)V", // render(SignBlockEntity, float, PoseStack, SubmitNodeCollector, int, int)
			at = @At("RETURN")
	)
	private void quamevan$end(
			SignBlockEntity blockEntity,
			float partialTick,
			PoseStack poseStack,
			SubmitNodeCollector collector,
			int light,
			int overlay,
			CallbackInfo ci) {
		// Must receive the same poseStack that begin was given, keeping the two calls paired.
		SignPose.end(poseStack);
	}
}
