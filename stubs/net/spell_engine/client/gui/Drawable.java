// Stand-in: the spell library's drawables.
package net.spell_engine.client.gui;

public interface Drawable {
    record Component(String texture) {
    }
}
