// Stand-in for DivKit's com.yandex.div2.DivFadeTransition: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivFadeTransition {
    public static boolean a(Long v) { return Rules.count(v); }
    public static boolean b(Long v) { return Rules.count(v); }
    public static boolean c(Double v) { return Rules.fraction(v); }
    public static boolean d(Long v) { return Rules.count(v); }
    public static boolean e(Double v) { return Rules.fraction(v); }
    public static boolean f(Long v) { return Rules.count(v); }
}
