// Stand-in for DivKit's com.yandex.div2.DivVisibilityActionTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivVisibilityActionTemplate {
    public static boolean b(Long v) { return Rules.count(v); }
    public static boolean c(String v) { return Rules.text(v); }
    public static boolean d(Long v) { return Rules.count(v); }
    public static boolean e(Long v) { return Rules.count(v); }
    public static boolean f(Long v) { return Rules.count(v); }
    public static boolean g(Long v) { return Rules.count(v); }
}
