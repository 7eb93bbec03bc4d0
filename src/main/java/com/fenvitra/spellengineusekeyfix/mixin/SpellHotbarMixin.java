/*
 * Mixin on SpellHotbar.handleUseKey that returns null before the method body runs, unless
 * SpellEngineUseKeyFixClient is inside its simulated use-key window. Any other caller gets no
 * Handle.
 */
package com.fenvitra.spellengineusekeyfix.mixin;

import com.fenvitra.spellengineusekeyfix.SpellEngineUseKeyFixClient;

import net.minecraft.class_315;
import net.minecraft.class_746;
import net.spell_engine.client.input.SpellHotbar;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SpellHotbar.class)
public abstract class SpellHotbarMixin {
    // Only the simulated use key from the custom binding may drive the spell hotbar.
    @Inject(method = "handleUseKey", at = @At("HEAD"), cancellable = true)
    private void spellEngineUseKeyFix$blockVanillaUseKey(class_746 player, class_315 options, CallbackInfoReturnable<SpellHotbar.Handle> cir) {
        // The flag is true only during SpellEngineUseKeyFixClient.tick, between its two
        // method_23481 calls.
        if (!SpellEngineUseKeyFixClient.isSimulatingUseKey()) {
            cir.setReturnValue(null);
        }
    }
}
