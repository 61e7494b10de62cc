// Stand-in for DivKit's com.yandex.div2.DivFixedLengthInputMask: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

/**
 * Strings, including all PatternElement checks, go to Rules.text; the list to Rules.items.
 */
public final class DivFixedLengthInputMask {
    public static boolean a(String v) { return Rules.text(v); }
    public static boolean b(List<?> v) { return Rules.items(v); }
    public static boolean c(String v) { return Rules.text(v); }
    public static boolean d(String v) { return Rules.text(v); }
    public static boolean e(String v) { return Rules.text(v); }

    public static final class PatternElement {
        public static boolean a(String v) { return Rules.text(v); }
        public static boolean b(String v) { return Rules.text(v); }
        public static boolean c(String v) { return Rules.text(v); }
        public static boolean d(String v) { return Rules.text(v); }
    }
}
