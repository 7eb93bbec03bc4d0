// Stand-in: Minecraft's item registry; an id's item is made when first asked for.
package net.minecraft;

import com.google.common.collect.HashBiMap;

public final class class_7923 {
    public static final class_7923 field_41178 = new class_7923();
    private final HashBiMap<class_2960, class_1792> items = HashBiMap.create();

    /**
     * Any id makes a new item here, unlike Minecraft's item registry, which gives air for an
     * unknown id.
     */
    public class_1792 method_10223(class_2960 id) { return items.computeIfAbsent(id, key -> new class_1792()); }
    public class_2960 method_10221(class_1792 item) { return items.inverse().get(item); }
}
