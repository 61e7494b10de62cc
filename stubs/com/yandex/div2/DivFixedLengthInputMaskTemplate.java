// Stand-in for DivKit's com.yandex.div2.DivFixedLengthInputMaskTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

/**
 * Strings, including all PatternElementTemplate checks, go to Rules.text; lists to Rules.items.
 */
public final class DivFixedLengthInputMaskTemplate {
    public static boolean a(List<?> v) { return Rules.items(v); }
    public static boolean b(String v) { return Rules.text(v); }
    public static boolean c(String v) { return Rules.text(v); }
    public static boolean d(List<?> v) { return Rules.items(v); }
    public static boolean e(String v) { return Rules.text(v); }
    public static boolean f(String v) { return Rules.text(v); }

    public static final class PatternElementTemplate {
        public static boolean a(String v) { return Rules.text(v); }
        public static boolean b(String v) { return Rules.text(v); }
        public static boolean c(String v) { return Rules.text(v); }
        public static boolean d(String v) { return Rules.text(v); }
    }
}
