/*
 * Registers a separate key binding and, at the end of each client tick, feeds its state to Spell
 * Engine's spell hotbar. It does this by briefly setting the vanilla use key to that state,
 * calling the hotbar's use-key handling, then restoring the vanilla state. The static
 * simulatingUseKey flag is true only inside that window, and SpellHotbarMixin reads it to let
 * those calls through. wasPressed holds the previous tick's state, so one more tick runs after
 * release, passing false.
 */
package com.fenvitra.spellengineusekeyfix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3675;
import net.spell_engine.client.input.MinecraftClientExtension;
import net.spell_engine.client.input.SpellHotbar;

public final class SpellEngineUseKeyFixClient implements ClientModInitializer {
    public static final String MOD_ID = "spellengineusekeyfix";

    /**
     * The default key code 82 is repeated in the ModernKeyBindingCompat.configure call, so change
     * both together.
     */
    public static final class_304 SPELL_ENGINE_USE_KEY = new class_304(
        "key.spell_engine_use_key_fix",
        class_3675.class_307.field_1668,
        82,
        "key.categories.spell_engine_use_key_fix"
    );

    private static boolean simulatingUseKey;
    private static boolean wasPressed;

    @Override
    public void onInitializeClient() {
        KeyBindingHelper.registerKeyBinding(SPELL_ENGINE_USE_KEY);
        ModernKeyBindingCompat.configure(SPELL_ENGINE_USE_KEY, 82);
        ClientTickEvents.END_CLIENT_TICK.register(SpellEngineUseKeyFixClient::tick);
    }

    public static void tick(class_310 client) {
        // Without a player or options there is nothing to drive. Clearing wasPressed stops a stale
        // release tick from firing when they return.
        if (client.field_1724 == null || client.field_1690 == null) {
            wasPressed = false;
            return;
        }

        boolean pressed = client.field_1755 == null && isPhysicallyPressed(client);
        // Ticks with nothing to report are skipped. A release tick (pressed false, wasPressed
        // true) still runs once, so the hotbar sees the key go up.
        if (!pressed && !wasPressed) {
            return;
        }

        class_315 options = client.field_1690;
        class_304 vanillaUseKey = options.field_1904;
        // Saved so the vanilla key's state can be put back after the hotbar call.
        boolean previousPressed = vanillaUseKey.method_1434();

        // Temporarily mirror the custom key onto the vanilla use key so the spell hotbar reacts to it.
        simulatingUseKey = true;
        vanillaUseKey.method_23481(pressed);

        try {
            SpellHotbar.Handle handle = SpellHotbar.INSTANCE.handleUseKey(client.field_1724, options);
            ((MinecraftClientExtension) client).onSpellHotbarInputHandled(handle);
        } finally {
            // Running in finally restores the vanilla state and clears the flag even if the hotbar
            // call throws. Otherwise later ticks would see a forced key state, and
            // SpellHotbarMixin would keep letting every call through.
            vanillaUseKey.method_23481(previousPressed);
            simulatingUseKey = false;
        }

        wasPressed = pressed;
    }

    private static boolean isPhysicallyPressed(class_310 client) {
        return SPELL_ENGINE_USE_KEY.method_1434();
    }

    public static boolean isSimulatingUseKey() {
        return simulatingUseKey;
    }
}
