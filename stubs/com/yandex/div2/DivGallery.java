// Stand-in for DivKit's com.yandex.div2.DivGallery: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

/**
 * Each check picks its Rules test by argument type: lists to items, Longs to count, Strings to
 * text, Doubles to fraction.
 */
public final class DivGallery {
    public static boolean a(Long v) { return Rules.count(v); }
    public static boolean b(Double v) { return Rules.fraction(v); }
    public static boolean c(Long v) { return Rules.count(v); }
    public static boolean d(Long v) { return Rules.count(v); }
    public static boolean e(String v) { return Rules.text(v); }
    public static boolean f(Long v) { return Rules.count(v); }
    public static boolean g(List<?> v) { return Rules.items(v); }
    public static boolean h(Long v) { return Rules.count(v); }
    public static boolean i(String v) { return Rules.text(v); }
    public static boolean j(Long v) { return Rules.count(v); }
    public static boolean k(List<?> v) { return Rules.items(v); }
    public static boolean l(Long v) { return Rules.count(v); }
    public static boolean m(List<?> v) { return Rules.items(v); }
    public static boolean n(List<?> v) { return Rules.items(v); }
    public static boolean o(List<?> v) { return Rules.items(v); }
    public static boolean p(Long v) { return Rules.count(v); }
    public static boolean q(List<?> v) { return Rules.items(v); }
    public static boolean r(Long v) { return Rules.count(v); }
    public static boolean s(Long v) { return Rules.count(v); }
    public static boolean t(List<?> v) { return Rules.items(v); }
    public static boolean u(Long v) { return Rules.count(v); }
    public static boolean v(Long v) { return Rules.count(v); }
    public static boolean w(Double v) { return Rules.fraction(v); }
    public static boolean x(List<?> v) { return Rules.items(v); }
}
