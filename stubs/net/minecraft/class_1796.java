// Stand-in: Minecraft's ItemCooldownManager.
package net.minecraft;

import java.util.HashMap;

public class class_1796 {
    public final HashMap<class_1792, Integer> ticks = new HashMap<>();

    /**
     * Only the duration is kept and it never counts down; Minecraft's manager records start and
     * end ticks and drops expired entries.
     */
    public void method_7906(class_1792 item, int duration) { ticks.put(item, duration); }
}
