// Stand-in: the spell library's cooldowns.
package net.spell_engine.internals.cost;

import net.minecraft.class_1657;
import net.minecraft.class_6880;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.internals.container.SpellContainerSource;

public final class SpellCooldowns {
    public static void imposeCooldown(class_1657 player, SpellContainerSource.SourcedContainer source, class_6880<Spell> spell, float multiplier) {
        int ticks = Math.round(spell.value().seconds() * 20 * multiplier);
        player.method_7357().method_7906(source.itemStack().method_7909(), ticks);
    }
}
