// Stand-in for DivKit's com.yandex.div2.DivGridTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivGridTemplate {
    public static boolean a(Long v) { return Rules.count(v); }
    public static boolean b(List<?> v) { return Rules.items(v); }
    public static boolean c(List<?> v) { return Rules.items(v); }
    public static boolean d(List<?> v) { return Rules.items(v); }
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean f(List<?> v) { return Rules.items(v); }
    public static boolean g(List<?> v) { return Rules.items(v); }
    public static boolean h(List<?> v) { return Rules.items(v); }
    public static boolean i(List<?> v) { return Rules.items(v); }
    public static boolean j(List<?> v) { return Rules.items(v); }
    public static boolean k(List<?> v) { return Rules.items(v); }
    public static boolean l(List<?> v) { return Rules.items(v); }
    public static boolean m(Double v) { return Rules.fraction(v); }
    public static boolean n(List<?> v) { return Rules.items(v); }
    public static boolean o(String v) { return Rules.text(v); }
    public static boolean p(List<?> v) { return Rules.items(v); }
    public static boolean q(List<?> v) { return Rules.items(v); }
    public static boolean r(List<?> v) { return Rules.items(v); }
    public static boolean s(List<?> v) { return Rules.items(v); }
    public static boolean t(Long v) { return Rules.count(v); }
    public static boolean u(Long v) { return Rules.count(v); }
    public static boolean v(Long v) { return Rules.count(v); }
    public static boolean w(String v) { return Rules.text(v); }
    public static boolean x(List<?> v) { return Rules.items(v); }
    public static boolean y(List<?> v) { return Rules.items(v); }
    public static boolean z(List<?> v) { return Rules.items(v); }
    public static boolean A(List<?> v) { return Rules.items(v); }
    public static boolean B(Long v) { return Rules.count(v); }
    public static boolean C(Long v) { return Rules.count(v); }
    public static boolean D(List<?> v) { return Rules.items(v); }
    public static boolean E(List<?> v) { return Rules.items(v); }
    public static boolean F(Double v) { return Rules.fraction(v); }
}
