// Stand-in for DivKit's com.yandex.div2.DivCustom: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

/**
 * Each check picks its Rules test by argument type: lists items, Longs count, Strings text,
 * Doubles fraction.
 */
public final class DivCustom {
    public static boolean a(List<?> v) { return Rules.items(v); }
    public static boolean b(Long v) { return Rules.count(v); }
    public static boolean c(List<?> v) { return Rules.items(v); }
    public static boolean d(String v) { return Rules.text(v); }
    public static boolean e(Long v) { return Rules.count(v); }
    public static boolean f(Long v) { return Rules.count(v); }
    public static boolean g(List<?> v) { return Rules.items(v); }
    public static boolean h(String v) { return Rules.text(v); }
    public static boolean i(List<?> v) { return Rules.items(v); }
    public static boolean j(Long v) { return Rules.count(v); }
    public static boolean k(List<?> v) { return Rules.items(v); }
    public static boolean l(List<?> v) { return Rules.items(v); }
    public static boolean m(List<?> v) { return Rules.items(v); }
    public static boolean n(Double v) { return Rules.fraction(v); }
    public static boolean o(List<?> v) { return Rules.items(v); }
    public static boolean p(Double v) { return Rules.fraction(v); }
}
