/*
 * Appends a call to the end of Minecraft.tick, so BakedBoard.tick runs once per client tick with
 * the client instance, reached by casting this through Object.
 */
package dev.quamevan.mixin;

import dev.quamevan.client.BakedBoard;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class BakedTickMixin {
    @Inject(method = "tick", at = @At("TAIL"))
    private void quamevan$tick(CallbackInfo ci) {
        BakedBoard.tick((Minecraft) (Object) this);
    }
}
