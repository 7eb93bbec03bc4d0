// Stand-in: the spell library's client extension.
package net.spell_engine.client.input;

public interface MinecraftClientExtension {
    void onSpellHotbarInputHandled(SpellHotbar.Handle handle);
}
