// Stand-in: Minecraft's KeyBinding (a KeybindingAccessor, as the spell library makes it).
package net.minecraft;

import net.spell_engine.mixin.client.control.KeybindingAccessor;

public class class_304 implements KeybindingAccessor {
    public class_3675.class_306 field_1655;
    private boolean pressed;

    /**
     * Name and category are dropped; Minecraft's constructor also records the binding in its
     * static id and key tables.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        field_1655 = type.method_1447(code);
    }

    public boolean method_1434() { return pressed; }
    public void method_23481(boolean pressed) { this.pressed = pressed; }
    public class_2561 method_16007() { return field_1655.method_27445(); }
    public class_3675.class_306 spellEngine_getBoundKey() { return field_1655; }
}
