// Stand-in for DivKit's com.yandex.div2.DivTabs: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivTabs {
    public static boolean a(Long v) { return Rules.count(v); }
    public static boolean b(Long v) { return Rules.count(v); }
    public static boolean c(List<?> v) { return Rules.items(v); }
    public static boolean d(String v) { return Rules.text(v); }
    public static boolean e(Double v) { return Rules.fraction(v); }
    public static boolean f(List<?> v) { return Rules.items(v); }
    public static boolean g(Long v) { return Rules.count(v); }
    public static boolean h(Long v) { return Rules.count(v); }
    public static boolean i(Double v) { return Rules.fraction(v); }
    public static boolean j(List<?> v) { return Rules.items(v); }
    public static boolean k(List<?> v) { return Rules.items(v); }
    public static boolean l(List<?> v) { return Rules.items(v); }
    public static boolean m(Long v) { return Rules.count(v); }
    public static boolean n(List<?> v) { return Rules.items(v); }
    public static boolean o(Long v) { return Rules.count(v); }
    public static boolean p(List<?> v) { return Rules.items(v); }
    public static boolean q(List<?> v) { return Rules.items(v); }
    public static boolean r(String v) { return Rules.text(v); }

    public static final class Item {
        public static boolean a(String v) { return Rules.text(v); }
        public static boolean b(String v) { return Rules.text(v); }
    }

    public static final class TabTitleStyle {
        public static boolean a(Long v) { return Rules.count(v); }
        public static boolean b(Long v) { return Rules.count(v); }
        public static boolean c(Long v) { return Rules.count(v); }
        public static boolean d(Long v) { return Rules.count(v); }
        public static boolean e(Long v) { return Rules.count(v); }
        public static boolean f(Long v) { return Rules.count(v); }
        public static boolean g(Long v) { return Rules.count(v); }
        public static boolean h(Long v) { return Rules.count(v); }
        public static boolean i(Long v) { return Rules.count(v); }
        public static boolean j(Long v) { return Rules.count(v); }
        public static boolean k(String v) { return Rules.text(v); }
        public static boolean l(String v) { return Rules.text(v); }
    }
}
