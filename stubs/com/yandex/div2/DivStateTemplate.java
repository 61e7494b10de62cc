// Stand-in for DivKit's com.yandex.div2.DivStateTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivStateTemplate {
    public static boolean a(Long v) { return Rules.count(v); }
    public static boolean b(Long v) { return Rules.count(v); }
    public static boolean c(String v) { return Rules.text(v); }
    public static boolean d(List<?> v) { return Rules.items(v); }
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean f(Long v) { return Rules.count(v); }
    public static boolean i(List<?> v) { return Rules.items(v); }
    public static boolean k(List<?> v) { return Rules.items(v); }
    public static boolean m(List<?> v) { return Rules.items(v); }
    public static boolean o(Double v) { return Rules.fraction(v); }
    public static boolean q(List<?> v) { return Rules.items(v); }
    public static boolean r(List<?> v) { return Rules.items(v); }
    public static boolean t(List<?> v) { return Rules.items(v); }
    public static boolean u(List<?> v) { return Rules.items(v); }
    public static boolean v(List<?> v) { return Rules.items(v); }
    public static boolean x(String v) { return Rules.text(v); }
    public static boolean y(List<?> v) { return Rules.items(v); }

    public static final class StateTemplate {
        public static boolean a(List<?> v) { return Rules.items(v); }
        public static boolean b(List<?> v) { return Rules.items(v); }
    }
}
