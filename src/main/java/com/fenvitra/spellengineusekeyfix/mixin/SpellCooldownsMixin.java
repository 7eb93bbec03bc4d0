/*
 * Mixin into Spell Engine's SpellCooldowns that cancels imposeCooldown just before it sets an item
 * cooldown, when the spell's source item is registered under the simplyswords namespace.
 * Cancelling at that point skips the item cooldown set and everything after it in imposeCooldown
 * for such items. Other items are unaffected.
 */
package com.fenvitra.spellengineusekeyfix.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.container.SpellContainerSource;
import net.spell_engine.internals.cost.SpellCooldowns;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SpellCooldowns.class)
public abstract class SpellCooldownsMixin {

    @Inject(
        method = "imposeCooldown",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/ItemCooldownManager;set(Lnet/minecraft/item/Item;I)V"),
        cancellable = true
    )
    private static void spellEngineUseKeyFix$skipSimplySwordsItemCooldown(class_1657 player, SpellContainerSource.SourcedContainer source, class_6880<Spell> spell, float multiplier, CallbackInfo ci) {
        // A missing or empty source stack falls through to the normal behaviour.
        if (source == null || source.itemStack() == null || source.itemStack().method_7960()) {
            return;
        }

        class_1792 item = source.itemStack().method_7909();
        class_2960 id = class_7923.field_41178.method_10221(item);
        // Only the registry namespace is compared, so every item registered under simplyswords is
        // affected.
        if (id != null && "simplyswords".equals(id.method_12836())) {
            ci.cancel();
        }
    }
}
