// Stand-in for DivKit's com.yandex.div2.DivCustomTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

/**
 * Each check picks its Rules test by argument type: lists to items, Longs to count, Strings to
 * text, Doubles to fraction.
 */
public final class DivCustomTemplate {
    public static boolean a(Long v) { return Rules.count(v); }
    public static boolean b(List<?> v) { return Rules.items(v); }
    public static boolean c(List<?> v) { return Rules.items(v); }
    public static boolean d(List<?> v) { return Rules.items(v); }
    public static boolean e(Long v) { return Rules.count(v); }
    public static boolean f(List<?> v) { return Rules.items(v); }
    public static boolean g(List<?> v) { return Rules.items(v); }
    public static boolean h(List<?> v) { return Rules.items(v); }
    public static boolean i(String v) { return Rules.text(v); }
    public static boolean j(List<?> v) { return Rules.items(v); }
    public static boolean k(List<?> v) { return Rules.items(v); }
    public static boolean l(List<?> v) { return Rules.items(v); }
    public static boolean m(List<?> v) { return Rules.items(v); }
    public static boolean n(List<?> v) { return Rules.items(v); }
    public static boolean o(Long v) { return Rules.count(v); }
    public static boolean p(List<?> v) { return Rules.items(v); }
    public static boolean q(Double v) { return Rules.fraction(v); }
    public static boolean r(List<?> v) { return Rules.items(v); }
    public static boolean s(String v) { return Rules.text(v); }
    public static boolean t(List<?> v) { return Rules.items(v); }
    public static boolean u(List<?> v) { return Rules.items(v); }
    public static boolean v(Double v) { return Rules.fraction(v); }
    public static boolean w(Long v) { return Rules.count(v); }
    public static boolean x(List<?> v) { return Rules.items(v); }
}
