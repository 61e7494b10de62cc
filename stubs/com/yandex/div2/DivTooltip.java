// Stand-in for DivKit's com.yandex.div2.DivTooltip: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivTooltip {
    public static boolean a(String v) { return Rules.text(v); }
    public static boolean b(String v) { return Rules.text(v); }
    public static boolean c(Long v) { return Rules.count(v); }
    public static boolean d(Long v) { return Rules.count(v); }
}
