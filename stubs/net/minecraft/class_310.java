// Stand-in: Minecraft's client (a MinecraftClientExtension, as the spell library makes it).
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.spell_engine.client.input.MinecraftClientExtension;
import net.spell_engine.client.input.SpellHotbar;

public class class_310 implements MinecraftClientExtension {
    private static class_310 running;
    public class_746 field_1724;
    public class_315 field_1690 = new class_315();
    public Object field_1755;
    public SpellHotbar.Handle handled;

    public class_310() { running = this; }
    public static class_310 method_1551() { return running; }
    public void onSpellHotbarInputHandled(SpellHotbar.Handle handle) { handled = handle; }

    /**
     * Of a game tick, only the hotbar's use-key step and the end-tick callbacks run, in that
     * order.
     */
    public void method_1574() {
        handled = null;
        if (field_1724 != null) {
            onSpellHotbarInputHandled(SpellHotbar.INSTANCE.handleUseKey(field_1724, field_1690));
        }
        ClientTickEvents.END_CLIENT_TICK.forEach(callback -> callback.accept(this));
    }
}
