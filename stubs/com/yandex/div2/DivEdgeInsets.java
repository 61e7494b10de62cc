// Stand-in for DivKit's com.yandex.div2.DivEdgeInsets: only the field validators that app/validators calls.
package com.yandex.div2;

/**
 * All twelve checks pass their Long to Rules.count and so accept the same values.
 */
public final class DivEdgeInsets {
    public static boolean a(Long v) { return Rules.count(v); }
    public static boolean b(Long v) { return Rules.count(v); }
    public static boolean c(Long v) { return Rules.count(v); }
    public static boolean d(Long v) { return Rules.count(v); }
    public static boolean e(Long v) { return Rules.count(v); }
    public static boolean f(Long v) { return Rules.count(v); }
    public static boolean g(Long v) { return Rules.count(v); }
    public static boolean h(Long v) { return Rules.count(v); }
    public static boolean i(Long v) { return Rules.count(v); }
    public static boolean j(Long v) { return Rules.count(v); }
    public static boolean k(Long v) { return Rules.count(v); }
    public static boolean l(Long v) { return Rules.count(v); }
}
