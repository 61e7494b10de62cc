// Stand-in for DivKit's com.yandex.div2.DivTimer: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivTimer {
    public static boolean a(List<?> v) { return Rules.items(v); }
    public static boolean b(Long v) { return Rules.count(v); }
    public static boolean c(String v) { return Rules.text(v); }
    public static boolean d(Long v) { return Rules.count(v); }
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean f(Long v) { return Rules.count(v); }
    public static boolean g(Long v) { return Rules.count(v); }
    public static boolean h(String v) { return Rules.text(v); }
    public static boolean i(String v) { return Rules.text(v); }
    public static boolean j(String v) { return Rules.text(v); }
}
