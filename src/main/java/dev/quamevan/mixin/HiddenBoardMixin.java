/*
 * Hooks the start of the render-shape lookup for every block state. When Swing.hidden is true for
 * that state, the lookup returns INVISIBLE at once. Otherwise the game's own method runs as usual.
 */
package dev.quamevan.mixin;

import dev.quamevan.client.Swing;

import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class HiddenBoardMixin {
    /**
     * Leaves a hidden board out of the level geometry; HangingSignRendererMixin draws it instead.
     */
    @Inject(method = "getRenderShape", at = @At("HEAD"), cancellable = true)
    private void quamevan$hide(CallbackInfoReturnable<RenderShape> cir) {
        // The cast through Object lets the mixin treat itself as the target BlockState.
        if (Swing.hidden((BlockState) (Object) this)) {
            cir.setReturnValue(RenderShape.INVISIBLE);
        }
    }
}
