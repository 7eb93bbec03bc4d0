/*
 * Applies optional settings to a key binding through reflection, so it works whether or not the
 * runtime key binding class offers the target methods. configure asks invokeEnumMethod for each
 * setting. That helper finds a public method with findMethod, resolves the enum constant for the
 * method's first parameter with findEnumConstant, and calls it with the extra arguments appended.
 * A missing method or constant turns that step into a no-op, while a failure during the reflective
 * call becomes an IllegalStateException.
 */
package com.fenvitra.spellengineusekeyfix;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.class_304;

final class ModernKeyBindingCompat {
    private ModernKeyBindingCompat() {
    }

    /**
     * The two calls are independent: if the first method is absent, the second is still attempted.
     * The key code is passed boxed, as the argument after the NONE constant.
     */
    static void configure(class_304 keyBinding, int keyCode) {
        invokeEnumMethod(keyBinding, "setInitialKeyModifierAndCode", "NONE", keyCode);
        invokeEnumMethod(keyBinding, "setKeyConflictContext", "IN_GAME");
    }

    // Calls an optional method whose first parameter is an enum, looked up by name; silently skips if absent.
    private static void invokeEnumMethod(class_304 keyBinding, String methodName, String enumName, Object... extraArguments) {
        // The parameter count is the enum plus the extras: 2 for the key-code call and 1 for the
        // conflict-context call.
        Method method = findMethod(keyBinding, methodName, extraArguments.length + 1);
        if (method == null) {
            return;
        }

        try {
            Class<?> enumType = method.getParameterTypes()[0];
            Object enumValue = findEnumConstant(enumType, enumName);
            if (enumValue == null) {
                return;
            }

            Object[] arguments = new Object[extraArguments.length + 1];
            arguments[0] = enumValue;
            System.arraycopy(extraArguments, 0, arguments, 1, extraArguments.length);
            method.invoke(keyBinding, arguments);
        } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException exception) {
            throw new IllegalStateException("Failed to configure ModernKeyBinding integration for Spell Engine Use Key.", exception);
        }
    }

    private static Object findEnumConstant(Class<?> enumType, String enumName) {
        if (!enumType.isEnum()) {
            return null;
        }

        Object[] constants = enumType.getEnumConstants();
        if (constants == null) {
            return null;
        }

        for (Object constant : constants) {
            if (constant instanceof Enum<?> enumConstant && enumConstant.name().equals(enumName)) {
                return constant;
            }
        }

        return null;
    }

    private static Method findMethod(class_304 keyBinding, String methodName, int parameterCount) {
        // getMethods covers only public methods, including inherited ones. The first match on name
        // and count wins, so overloads with the same count are not told apart by parameter type.
        for (Method method : keyBinding.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == parameterCount) {
                return method;
            }
        }

        return null;
    }
}
