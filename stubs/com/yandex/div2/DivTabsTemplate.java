// Stand-in for DivKit's com.yandex.div2.DivTabsTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivTabsTemplate {
    public static boolean a(List<?> v) { return Rules.items(v); }
    public static boolean b(Double v) { return Rules.fraction(v); }
    public static boolean c(List<?> v) { return Rules.items(v); }
    public static boolean d(Double v) { return Rules.fraction(v); }
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean f(Long v) { return Rules.count(v); }
    public static boolean g(List<?> v) { return Rules.items(v); }
    public static boolean h(Long v) { return Rules.count(v); }
    public static boolean i(List<?> v) { return Rules.items(v); }
    public static boolean j(List<?> v) { return Rules.items(v); }
    public static boolean k(List<?> v) { return Rules.items(v); }
    public static boolean l(Long v) { return Rules.count(v); }
    public static boolean m(String v) { return Rules.text(v); }
    public static boolean n(List<?> v) { return Rules.items(v); }
    public static boolean o(List<?> v) { return Rules.items(v); }
    public static boolean p(List<?> v) { return Rules.items(v); }
    public static boolean q(Long v) { return Rules.count(v); }
    public static boolean r(List<?> v) { return Rules.items(v); }
    public static boolean s(List<?> v) { return Rules.items(v); }
    public static boolean t(Long v) { return Rules.count(v); }
    public static boolean u(List<?> v) { return Rules.items(v); }
    public static boolean v(List<?> v) { return Rules.items(v); }
    public static boolean w(List<?> v) { return Rules.items(v); }
    public static boolean x(List<?> v) { return Rules.items(v); }
    public static boolean y(String v) { return Rules.text(v); }
    public static boolean z(Long v) { return Rules.count(v); }

    public static final class ItemTemplate {
        public static boolean a(String v) { return Rules.text(v); }
        public static boolean b(String v) { return Rules.text(v); }
    }

    public static final class TabTitleStyleTemplate {
        public static boolean a(Long v) { return Rules.count(v); }
        public static boolean b(Long v) { return Rules.count(v); }
        public static boolean c(Long v) { return Rules.count(v); }
        public static boolean d(Long v) { return Rules.count(v); }
        public static boolean e(String v) { return Rules.text(v); }
        public static boolean f(Long v) { return Rules.count(v); }
        public static boolean g(Long v) { return Rules.count(v); }
        public static boolean h(Long v) { return Rules.count(v); }
        public static boolean i(String v) { return Rules.text(v); }
        public static boolean j(Long v) { return Rules.count(v); }
        public static boolean k(Long v) { return Rules.count(v); }
        public static boolean l(Long v) { return Rules.count(v); }
    }
}
