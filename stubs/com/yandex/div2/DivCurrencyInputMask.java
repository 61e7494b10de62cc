// Stand-in for DivKit's com.yandex.div2.DivCurrencyInputMask: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivCurrencyInputMask {
    public static boolean a(String v) { return Rules.text(v); }
    public static boolean b(String v) { return Rules.text(v); }
    public static boolean c(String v) { return Rules.text(v); }
    public static boolean d(String v) { return Rules.text(v); }
}
