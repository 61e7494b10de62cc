// Stand-in for DivKit's com.yandex.div2.DivVisibilityAction: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivVisibilityAction {
    public static boolean a(Long v) { return Rules.count(v); }
    public static boolean b(Long v) { return Rules.count(v); }
    public static boolean e(Long v) { return Rules.count(v); }
    public static boolean f(Long v) { return Rules.count(v); }
    public static boolean g(Long v) { return Rules.count(v); }
    public static boolean h(String v) { return Rules.text(v); }
}
