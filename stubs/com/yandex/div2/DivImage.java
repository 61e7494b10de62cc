// Stand-in for DivKit's com.yandex.div2.DivImage: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivImage {
    public static boolean c(Long v) { return Rules.count(v); }
    public static boolean d(Double v) { return Rules.fraction(v); }
    public static boolean f(List<?> v) { return Rules.items(v); }
    public static boolean i(List<?> v) { return Rules.items(v); }
    public static boolean k(String v) { return Rules.text(v); }
    public static boolean l(List<?> v) { return Rules.items(v); }
    public static boolean n(List<?> v) { return Rules.items(v); }
    public static boolean o(List<?> v) { return Rules.items(v); }
    public static boolean p(String v) { return Rules.text(v); }
    public static boolean q(Long v) { return Rules.count(v); }
}
