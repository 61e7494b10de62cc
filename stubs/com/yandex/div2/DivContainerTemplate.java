// Stand-in for DivKit's com.yandex.div2.DivContainerTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

/**
 * Lists go to Rules.items, Doubles to Rules.fraction, Longs to Rules.count.
 */
public final class DivContainerTemplate {
    public static boolean a(List<?> v) { return Rules.items(v); }
    public static boolean b(Double v) { return Rules.fraction(v); }
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean g(Long v) { return Rules.count(v); }
    public static boolean h(List<?> v) { return Rules.items(v); }
    public static boolean j(List<?> v) { return Rules.items(v); }
    public static boolean l(Long v) { return Rules.count(v); }
    public static boolean v(List<?> v) { return Rules.items(v); }
    public static boolean w(Long v) { return Rules.count(v); }
    public static boolean D(Double v) { return Rules.fraction(v); }
}
