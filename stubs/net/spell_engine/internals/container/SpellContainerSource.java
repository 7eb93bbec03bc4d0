// Stand-in: the spell library's spell sources.
package net.spell_engine.internals.container;

import net.minecraft.class_1799;

public interface SpellContainerSource {
    record SourcedContainer(class_1799 itemStack) {
    }
}
