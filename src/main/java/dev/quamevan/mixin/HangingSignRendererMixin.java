package dev.quamevan.mixin;

import dev.quamevan.client.SignPose;

import net.minecraft.class_2625;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Wraps the hanging sign's render with {@code SignPose.begin}/{@code SignPose.end}
 * so the whole render is affected by the sign's pose.
 */
@Mixin(class_7761.class) // class_7761 = HangingSignRenderer
public abstract class HangingSignRendererMixin {

	/**
	 * Runs before any of the original render code, so everything this renderer draws sees the pose
	 * set by begin.
	 */
	@Inject(
			method = "method_23083(Lnet/minecraft/class_2625;FLnet/minecraft/class_4587;Lnet/minecraft/class_4597;II)V", // render(SignBlockEntity, float, PoseStack, MultiBufferSource, int, int)
			at = @At("HEAD")
	)
	private void quamevan$begin(
			class_2625 blockEntity,
			float partialTick,
			class_4587 poseStack,
			class_4597 bufferSource,
			int light,
			int overlay,
			CallbackInfo ci) {
		SignPose.begin(poseStack, blockEntity.method_11016(), blockEntity.method_11010(), partialTick);
	}

	/**
	 * RETURN injects before every return of the method, so each normal exit calls end once; an
	 * exception thrown mid-render skips it.
	 */
	@Inject(
			method = "method_23083(Lnet/minecraft/class_2625;FLnet/minecraft/class_4587;Lnet/minecraft/class_4597;II)V", // render(SignBlockEntity, float, PoseStack, MultiBufferSource, int, int)
			at = @At("RETURN")
	)
	private void quamevan$end(
			class_2625 blockEntity,
			float partialTick,
			class_4587 poseStack,
			class_4597 bufferSource,
			int light,
			int overlay,
			CallbackInfo ci) {
		// Must receive the same poseStack that begin was given, keeping the two calls paired.
		SignPose.end(poseStack);
	}
}
