// Stand-in: Minecraft's client main; starts the client and answers commands from standard input.
package net.minecraft.client.main;

import com.fenvitra.spellengineusekeyfix.SpellEngineUseKeyFixClient;

import java.util.List;
import java.util.Scanner;

import net.fabricmc.loader.ModClassLoader;
import net.minecraft.*;
import net.spell_engine.api.spell.Spell;
import net.spell_engine.client.gui.HudRenderHelper.SpellHotBarWidget.KeyBindingViewModel;
import net.spell_engine.internals.container.SpellContainerSource.SourcedContainer;
import net.spell_engine.internals.cost.SpellCooldowns;

public final class Main {
    public static final class_310 CLIENT = new class_310();

    static {
        CLIENT.field_1724 = new class_746();
        ModClassLoader.startClient();
    }

    /**
     * Minecraft's main reads launch options and runs the game; this one only prints one reply from
     * answer for each line read from standard input.
     */
    public static void main(String[] args) {
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            System.out.println(answer(in.nextLine().split(" +")));
        }
    }

    public static String answer(String... words) {
        List<String> held = List.of(words);
        switch (words[0] + words.length) {
            case "hud1":
                return KeyBindingViewModel.from(CLIENT.field_1690.field_1904).toString();
            case "bind2":
                SpellEngineUseKeyFixClient.SPELL_ENGINE_USE_KEY.field_1655 = new class_3675.class_306(words[1]);
                return "bound";
            case "cast2":
                class_1792 item = class_7923.field_41178.method_10223(new class_2960(words[1]));
                SpellCooldowns.imposeCooldown(CLIENT.field_1724, new SourcedContainer(new class_1799(item)), new class_6880<>(new Spell(2)), 1);
                return "cooldown ticks: " + CLIENT.field_1724.method_7357().ticks.getOrDefault(item, 0);
        }
        if (!words[0].equals("tick")) {
            return "takes: tick [KEY ...] [screen], hud, bind KEY, cast ITEM_ID";
        }
        CLIENT.field_1755 = held.contains("screen") ? "screen" : null;
        for (class_304 keyBinding : CLIENT.field_1690.field_1839) {
            keyBinding.method_23481(held.contains(keyBinding.field_1655.toString()));
        }
        CLIENT.method_1574();
        return CLIENT.handled == null ? "nothing" : CLIENT.handled.pressed() ? "pressed" : "released";
    }
}
