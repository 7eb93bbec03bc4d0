// Stand-in: the spell library's hotbar.
package net.spell_engine.client.input;

import net.minecraft.class_315;
import net.minecraft.class_746;

public class SpellHotbar {
    public static final SpellHotbar INSTANCE = new SpellHotbar();

    public record Handle(boolean pressed) {
    }

    public Handle handleUseKey(class_746 player, class_315 options) {
        return new Handle(options.field_1904.method_1434());
    }
}
