// Stand-in for DivKit's com.yandex.div2.DivGalleryTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

/**
 * Each check picks its Rules test by argument type: lists to items, Longs to count, Strings to
 * text, Doubles to fraction, so checks sharing a type accept the same values.
 */
public final class DivGalleryTemplate {
    public static boolean a(List<?> v) { return Rules.items(v); }
    public static boolean b(Long v) { return Rules.count(v); }
    public static boolean c(Long v) { return Rules.count(v); }
    public static boolean d(Long v) { return Rules.count(v); }
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean f(List<?> v) { return Rules.items(v); }
    public static boolean g(List<?> v) { return Rules.items(v); }
    public static boolean h(Long v) { return Rules.count(v); }
    public static boolean i(List<?> v) { return Rules.items(v); }
    public static boolean j(Long v) { return Rules.count(v); }
    public static boolean k(Long v) { return Rules.count(v); }
    public static boolean l(String v) { return Rules.text(v); }
    public static boolean m(Long v) { return Rules.count(v); }
    public static boolean n(List<?> v) { return Rules.items(v); }
    public static boolean o(Long v) { return Rules.count(v); }
    public static boolean p(Double v) { return Rules.fraction(v); }
    public static boolean q(String v) { return Rules.text(v); }
    public static boolean r(List<?> v) { return Rules.items(v); }
    public static boolean s(List<?> v) { return Rules.items(v); }
    public static boolean t(Long v) { return Rules.count(v); }
    public static boolean u(List<?> v) { return Rules.items(v); }
    public static boolean v(List<?> v) { return Rules.items(v); }
    public static boolean w(List<?> v) { return Rules.items(v); }
    public static boolean x(Double v) { return Rules.fraction(v); }
    public static boolean y(List<?> v) { return Rules.items(v); }
    public static boolean z(Long v) { return Rules.count(v); }
    public static boolean A(List<?> v) { return Rules.items(v); }
    public static boolean B(List<?> v) { return Rules.items(v); }
    public static boolean C(Long v) { return Rules.count(v); }
    public static boolean D(List<?> v) { return Rules.items(v); }
    public static boolean E(Long v) { return Rules.count(v); }
    public static boolean F(List<?> v) { return Rules.items(v); }
}
