// Stand-in for DivKit's com.yandex.div2.DivVideo: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivVideo {
    public static boolean b(List<?> v) { return Rules.items(v); }
    public static boolean c(List<?> v) { return Rules.items(v); }
    public static boolean d(String v) { return Rules.text(v); }
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean f(Long v) { return Rules.count(v); }
    public static boolean g(Long v) { return Rules.count(v); }
    public static boolean h(List<?> v) { return Rules.items(v); }
    public static boolean i(List<?> v) { return Rules.items(v); }
    public static boolean j(String v) { return Rules.text(v); }
    public static boolean k(List<?> v) { return Rules.items(v); }
    public static boolean l(String v) { return Rules.text(v); }
    public static boolean m(List<?> v) { return Rules.items(v); }
    public static boolean n(List<?> v) { return Rules.items(v); }
    public static boolean o(List<?> v) { return Rules.items(v); }
    public static boolean p(Long v) { return Rules.count(v); }
    public static boolean q(String v) { return Rules.text(v); }
    public static boolean r(Double v) { return Rules.fraction(v); }
    public static boolean s(List<?> v) { return Rules.items(v); }
    public static boolean t(String v) { return Rules.text(v); }
    public static boolean u(String v) { return Rules.text(v); }
    public static boolean v(List<?> v) { return Rules.items(v); }
    public static boolean w(Double v) { return Rules.fraction(v); }
}
