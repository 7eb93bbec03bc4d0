/*
 * Drives the static client through Main.answer commands, checking the hotbar handle each tick
 * leaves, the use key's HUD label, item cooldowns and ModernKeyBindingCompat's calls. Tests share
 * the client, its options and the mod key, so a test that rebinds the key or clears the player
 * restores it before it ends.
 */
package com.fenvitra.spellengineusekeyfix;

import static com.fenvitra.spellengineusekeyfix.SpellEngineUseKeyFixClient.SPELL_ENGINE_USE_KEY;
import static net.minecraft.client.main.Main.CLIENT;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import net.spell_engine.client.gui.HudRenderHelper.SpellHotBarWidget.KeyBindingViewModel;

import org.junit.jupiter.api.Test;

// Each test leaves every key released.
class SpellEngineUseKeyFixTest {
    /**
     * Takes command and reply pairs; an odd count throws ArrayIndexOutOfBoundsException on the
     * last command.
     */
    static void expect(String... commandsAndAnswers) {
        for (int i = 0; i < commandsAndAnswers.length; i += 2) {
            assertEquals(commandsAndAnswers[i + 1], Main.answer(commandsAndAnswers[i].split(" ")));
        }
    }

    @Test
    void theStartRegistersTheModKeyOnRAndItDrivesTheHotbar() {
        assertTrue(CLIENT.field_1690.field_1839.contains(SPELL_ENGINE_USE_KEY));
        expect("tick key.keyboard.r key.mouse.right", "pressed");
        assertTrue(CLIENT.field_1690.field_1904.method_1434());
        // A release is reported on one tick only, then nothing.
        expect("tick key.keyboard.r", "pressed", "tick", "released", "tick", "nothing");
    }

    @Test
    void theGameUseKeyAloneHandsTheHotbarNothing() {
        // The stub hotbar reads the game use key, yet holding that key alone is expected to report
        // nothing.
        expect("tick key.mouse.right", "nothing");
    }

    @Test
    void anOpenScreenReleasesAndNoPlayerSendsNoStaleRelease() {
        // The screen word turns a held R into a release.
        expect("tick key.keyboard.r", "pressed", "tick key.keyboard.r screen", "released", "tick key.keyboard.r", "pressed");
        CLIENT.field_1724 = null;
        expect("tick key.keyboard.r", "nothing");
        CLIENT.field_1724 = new class_746();
        // No release is expected for the R that was dropped while no player existed.
        expect("tick", "nothing");
    }

    @Test
    void theHudShowsTheModKeyInPlaceOfTheUseKeyOnly() {
        expect("hud", "KeyBindingViewModel[label=R, drawable=null]", "bind key.mouse.right", "bound",
            "hud", "KeyBindingViewModel[label=, drawable=Component[texture=mouse_right]]", "bind key.keyboard.r", "bound");
        // Asked directly, the mod key keeps the plain "r" label.
        assertEquals("r", KeyBindingViewModel.from(SPELL_ENGINE_USE_KEY).label());
    }

    @Test
    void onlyTheSimplyswordsNamespaceSkipsTheItemCooldown() {
        // The second id has simplyswords only in its path, so it gets Spell(2)'s 2 × 20 × 1 = 40
        // ticks.
        expect("cast simplyswords:katana", "cooldown ticks: 0", "cast othermod:simplyswords", "cooldown ticks: 40");
    }

    enum Option { NONE, IN_GAME }

    @Test
    void modernKeyBindingMethodsAreCalledWhenPresentAndTheirFailureSurfaces() {
        List<Object> calls = new ArrayList<>();
        ModernKeyBindingCompat.configure(new class_304("key", class_3675.class_307.field_1668, 82, "category") {
            public void setInitialKeyModifierAndCode(Option modifier, int code) { calls.add(List.of(modifier, code)); }
            public void setKeyConflictContext(Option context) { calls.add(context); }
        }, 82);
        assertEquals(List.of(List.of(Option.NONE, 82), Option.IN_GAME), calls);
        class_304 failing = new class_304("key", class_3675.class_307.field_1668, 82, "category") {
            public void setKeyConflictContext(Option context) { throw new IllegalStateException(); }
        };
        // A throwing method's exception must reach the caller.
        assertThrows(IllegalStateException.class, () -> ModernKeyBindingCompat.configure(failing, 82));
        ModernKeyBindingCompat.configure(SPELL_ENGINE_USE_KEY, 82);
    }
}
