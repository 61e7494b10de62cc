// Stand-in for DivKit's com.yandex.div2.DivFocus: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

/**
 * Lists go to Rules.items; all ten NextFocusIds checks send their String to Rules.text.
 */
public final class DivFocus {
    public static boolean a(List<?> v) { return Rules.items(v); }
    public static boolean b(List<?> v) { return Rules.items(v); }
    public static boolean c(List<?> v) { return Rules.items(v); }

    public static final class NextFocusIds {
        public static boolean a(String v) { return Rules.text(v); }
        public static boolean b(String v) { return Rules.text(v); }
        public static boolean c(String v) { return Rules.text(v); }
        public static boolean d(String v) { return Rules.text(v); }
        public static boolean e(String v) { return Rules.text(v); }
        public static boolean f(String v) { return Rules.text(v); }
        public static boolean g(String v) { return Rules.text(v); }
        public static boolean h(String v) { return Rules.text(v); }
        public static boolean i(String v) { return Rules.text(v); }
        public static boolean j(String v) { return Rules.text(v); }
    }
}
