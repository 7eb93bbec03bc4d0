// Stand-in: Minecraft's GameOptions; keys in field_1839 take input.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1672, 1, "key.categories.gameplay");
    public final List<class_304> field_1839 = new ArrayList<>(List.of(field_1904));
}
