// Stand-in for DivKit's com.yandex.div2.DivVideoSourceTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivVideoSourceTemplate {
    public static final class ResolutionTemplate {
        public static boolean b(Long v) { return Rules.positive(v); }
        public static boolean c(Long v) { return Rules.positive(v); }
        public static boolean d(Long v) { return Rules.positive(v); }
    }
}
