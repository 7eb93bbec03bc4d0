// Stand-in: Minecraft's InputUtil, keys named by translation key.
package net.minecraft;

import java.util.List;

public final class class_3675 {
    public enum class_307 {
        field_1668, field_1672;

        public class_306 method_1447(int code) {
            return new class_306(this == field_1668 ? "key.keyboard." + Character.toLowerCase((char) code)
                : "key.mouse." + List.of("left", "right").get(code));
        }
    }

    public record class_306(String translationKey) {
        /**
         * Gives the last dotted part, such as "r", where Minecraft gives the key's translated
         * name.
         */
        public class_2561 method_27445() { return () -> translationKey.substring(translationKey.lastIndexOf('.') + 1); }
        public String toString() { return translationKey; }
    }
}
