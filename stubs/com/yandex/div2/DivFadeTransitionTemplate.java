// Stand-in for DivKit's com.yandex.div2.DivFadeTransitionTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivFadeTransitionTemplate {
    public static boolean a(Long v) { return Rules.count(v); }
    public static boolean b(Long v) { return Rules.count(v); }
    public static boolean c(Long v) { return Rules.count(v); }
    public static boolean d(Double v) { return Rules.fraction(v); }
    public static boolean e(Double v) { return Rules.fraction(v); }
    public static boolean f(Long v) { return Rules.count(v); }
}
