// Stand-in for DivKit's com.yandex.div2.DivGrid: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivGrid {
    public static boolean a(Double v) { return Rules.fraction(v); }
    public static boolean b(List<?> v) { return Rules.items(v); }
    public static boolean c(List<?> v) { return Rules.items(v); }
    public static boolean d(List<?> v) { return Rules.items(v); }
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean f(Long v) { return Rules.count(v); }
    public static boolean g(List<?> v) { return Rules.items(v); }
    public static boolean h(String v) { return Rules.text(v); }
    public static boolean i(Long v) { return Rules.count(v); }
    public static boolean j(Double v) { return Rules.fraction(v); }
    public static boolean k(Long v) { return Rules.count(v); }
    public static boolean l(List<?> v) { return Rules.items(v); }
    public static boolean m(Long v) { return Rules.count(v); }
    public static boolean n(String v) { return Rules.text(v); }
    public static boolean o(List<?> v) { return Rules.items(v); }
    public static boolean p(Long v) { return Rules.count(v); }
    public static boolean q(List<?> v) { return Rules.items(v); }
    public static boolean r(List<?> v) { return Rules.items(v); }
    public static boolean s(Long v) { return Rules.count(v); }
    public static boolean t(List<?> v) { return Rules.items(v); }
    public static boolean u(List<?> v) { return Rules.items(v); }
}
