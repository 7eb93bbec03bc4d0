/*
 * Mixin that changes how the spell HUD labels the vanilla use key. When KeyBindingViewModel.from
 * is given options.field_1904, it builds the view model from SPELL_ENGINE_USE_KEY instead, so the
 * HUD shows the custom binding. A custom drawable from HudKeyVisuals, looked up by the bound key's
 * string, is preferred; otherwise an upper-cased text label is used. All other bindings fall
 * through to the original method.
 */
package com.fenvitra.spellengineusekeyfix.mixin;

import com.fenvitra.spellengineusekeyfix.SpellEngineUseKeyFixClient;

import java.util.Locale;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.spell_engine.client.gui.Drawable;
import net.spell_engine.client.gui.HudKeyVisuals;
import net.spell_engine.client.gui.HudRenderHelper;
import net.spell_engine.mixin.client.control.KeybindingAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HudRenderHelper.SpellHotBarWidget.KeyBindingViewModel.class)
public abstract class SpellHudKeyBindingViewModelMixin {
    @Inject(method = "from", at = @At("HEAD"), cancellable = true)
    private static void spellEngineUseKeyFix$replaceUseKeyVisual(
        class_304 keyBinding,
        CallbackInfoReturnable<HudRenderHelper.SpellHotBarWidget.KeyBindingViewModel> cir
    ) {
        class_310 client = class_310.method_1551();
        // The binding is compared by identity. A null field_1690 leaves the original method in
        // charge.
        if (client.field_1690 != null && keyBinding == client.field_1690.field_1904) {
            class_304 replacement = SpellEngineUseKeyFixClient.SPELL_ENGINE_USE_KEY;
            String boundKey = ((KeybindingAccessor) replacement).spellEngine_getBoundKey().toString();
            // The lookup key is the bound key's toString. A null result means no custom drawable
            // is registered for that key, so the text label is used instead.
            Drawable.Component drawable = HudKeyVisuals.custom.get(boundKey);
            if (drawable != null) {
                cir.setReturnValue(new HudRenderHelper.SpellHotBarWidget.KeyBindingViewModel("", drawable));
                return;
            }

            // Locale.US makes the upper-casing independent of the system locale, so a lowercase i
            // never becomes a dotted capital İ.
            String label = replacement.method_16007().getString().toUpperCase(Locale.US);
            cir.setReturnValue(new HudRenderHelper.SpellHotBarWidget.KeyBindingViewModel(label, null));
        }
    }
}
