// Stand-in: the spell library's key binding accessor.
package net.spell_engine.mixin.client.control;

import net.minecraft.class_3675;

public interface KeybindingAccessor {
    class_3675.class_306 spellEngine_getBoundKey();
}
