// Stand-in for DivKit's com.yandex.div2.DivGifImageTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivGifImageTemplate {
    public static boolean a(List<?> v) { return Rules.items(v); }
    public static boolean b(List<?> v) { return Rules.items(v); }
    public static boolean c(List<?> v) { return Rules.items(v); }
    public static boolean d(Double v) { return Rules.fraction(v); }
    public static boolean e(Long v) { return Rules.count(v); }
    public static boolean f(List<?> v) { return Rules.items(v); }
    public static boolean g(List<?> v) { return Rules.items(v); }
    public static boolean h(String v) { return Rules.text(v); }
    public static boolean i(Long v) { return Rules.count(v); }
    public static boolean j(List<?> v) { return Rules.items(v); }
    public static boolean k(Long v) { return Rules.count(v); }
    public static boolean l(Long v) { return Rules.count(v); }
    public static boolean m(List<?> v) { return Rules.items(v); }
    public static boolean n(List<?> v) { return Rules.items(v); }
    public static boolean o(Double v) { return Rules.fraction(v); }
    public static boolean p(String v) { return Rules.text(v); }
    public static boolean q(List<?> v) { return Rules.items(v); }
    public static boolean r(String v) { return Rules.text(v); }
    public static boolean s(List<?> v) { return Rules.items(v); }
    public static boolean t(List<?> v) { return Rules.items(v); }
    public static boolean u(List<?> v) { return Rules.items(v); }
    public static boolean v(List<?> v) { return Rules.items(v); }
    public static boolean w(List<?> v) { return Rules.items(v); }
    public static boolean x(String v) { return Rules.text(v); }
    public static boolean y(List<?> v) { return Rules.items(v); }
    public static boolean z(List<?> v) { return Rules.items(v); }
    public static boolean A(List<?> v) { return Rules.items(v); }
    public static boolean B(List<?> v) { return Rules.items(v); }
    public static boolean C(List<?> v) { return Rules.items(v); }
    public static boolean D(List<?> v) { return Rules.items(v); }
}
