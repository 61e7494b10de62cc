// Stand-in for DivKit's com.yandex.div2.DivVideoSource: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivVideoSource {
    public static final class Resolution {
        public static boolean a(Long v) { return Rules.positive(v); }
        public static boolean c(Long v) { return Rules.positive(v); }
        public static boolean d(Long v) { return Rules.positive(v); }
    }
}
