// Stand-in for DivKit's com.yandex.div2.DivVideoTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivVideoTemplate {
    public static boolean c(List<?> v) { return Rules.items(v); }
    public static boolean f(List<?> v) { return Rules.items(v); }
    public static boolean g(List<?> v) { return Rules.items(v); }
    public static boolean h(String v) { return Rules.text(v); }
    public static boolean i(List<?> v) { return Rules.items(v); }
    public static boolean j(List<?> v) { return Rules.items(v); }
    public static boolean l(String v) { return Rules.text(v); }
    public static boolean m(Double v) { return Rules.fraction(v); }
    public static boolean n(List<?> v) { return Rules.items(v); }
    public static boolean o(List<?> v) { return Rules.items(v); }
    public static boolean q(List<?> v) { return Rules.items(v); }
    public static boolean r(List<?> v) { return Rules.items(v); }
    public static boolean t(List<?> v) { return Rules.items(v); }
    public static boolean u(List<?> v) { return Rules.items(v); }
    public static boolean v(List<?> v) { return Rules.items(v); }
    public static boolean w(String v) { return Rules.text(v); }
    public static boolean x(List<?> v) { return Rules.items(v); }
    public static boolean y(List<?> v) { return Rules.items(v); }
    public static boolean A(List<?> v) { return Rules.items(v); }
    public static boolean B(List<?> v) { return Rules.items(v); }
    public static boolean C(List<?> v) { return Rules.items(v); }
    public static boolean D(List<?> v) { return Rules.items(v); }
    public static boolean E(Long v) { return Rules.count(v); }
    public static boolean F(List<?> v) { return Rules.items(v); }
    public static boolean G(String v) { return Rules.text(v); }
    public static boolean H(List<?> v) { return Rules.items(v); }
    public static boolean J(Long v) { return Rules.count(v); }
    public static boolean K(List<?> v) { return Rules.items(v); }
    public static boolean L(String v) { return Rules.text(v); }
}
