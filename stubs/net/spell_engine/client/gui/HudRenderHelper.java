// Stand-in: the spell library's HUD.
package net.spell_engine.client.gui;

import net.minecraft.class_304;

public final class HudRenderHelper {
    public static final class SpellHotBarWidget {
        public record KeyBindingViewModel(String label, Drawable.Component drawable) {
            public static KeyBindingViewModel from(class_304 keyBinding) {
                return new KeyBindingViewModel(keyBinding.method_16007().getString(), null);
            }
        }
    }
}
