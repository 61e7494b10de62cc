// Stand-in for DivKit's com.yandex.div2.DivGifImage: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivGifImage {
    public static boolean a(Long v) { return Rules.count(v); }
    public static boolean b(Double v) { return Rules.fraction(v); }
    public static boolean c(List<?> v) { return Rules.items(v); }
    public static boolean d(String v) { return Rules.text(v); }
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean f(String v) { return Rules.text(v); }
    public static boolean g(Long v) { return Rules.count(v); }
    public static boolean h(List<?> v) { return Rules.items(v); }
    public static boolean i(Long v) { return Rules.count(v); }
    public static boolean j(List<?> v) { return Rules.items(v); }
    public static boolean k(List<?> v) { return Rules.items(v); }
    public static boolean l(List<?> v) { return Rules.items(v); }
    public static boolean m(List<?> v) { return Rules.items(v); }
    public static boolean n(Long v) { return Rules.count(v); }
    public static boolean o(String v) { return Rules.text(v); }
    public static boolean p(List<?> v) { return Rules.items(v); }
    public static boolean q(Double v) { return Rules.fraction(v); }
    public static boolean r(List<?> v) { return Rules.items(v); }
    public static boolean s(List<?> v) { return Rules.items(v); }
    public static boolean t(String v) { return Rules.text(v); }
}
