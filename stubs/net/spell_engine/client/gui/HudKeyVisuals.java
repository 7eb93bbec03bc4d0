// Stand-in: the spell library's key icons.
package net.spell_engine.client.gui;

import java.util.Map;

public final class HudKeyVisuals {
    public static final Map<String, Drawable.Component> custom = Map.of("key.mouse.right", new Drawable.Component("mouse_right"));
}
