// Stand-in for DivKit's com.yandex.div2.DivText: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivText {
    public static boolean a(Double v) { return Rules.fraction(v); }
    public static boolean b(Long v) { return Rules.count(v); }
    public static boolean c(List<?> v) { return Rules.items(v); }
    public static boolean d(List<?> v) { return Rules.items(v); }
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean f(Long v) { return Rules.count(v); }
    public static boolean g(List<?> v) { return Rules.items(v); }
    public static boolean h(Long v) { return Rules.count(v); }
    public static boolean i(Double v) { return Rules.fraction(v); }
    public static boolean j(List<?> v) { return Rules.items(v); }
    public static boolean k(Long v) { return Rules.count(v); }
    public static boolean l(Long v) { return Rules.count(v); }
    public static boolean m(Long v) { return Rules.count(v); }
    public static boolean n(String v) { return Rules.text(v); }
    public static boolean o(Long v) { return Rules.count(v); }
    public static boolean p(String v) { return Rules.text(v); }
    public static boolean q(List<?> v) { return Rules.items(v); }
    public static boolean r(List<?> v) { return Rules.items(v); }
    public static boolean s(Long v) { return Rules.count(v); }
    public static boolean t(String v) { return Rules.text(v); }
    public static boolean u(Long v) { return Rules.count(v); }
    public static boolean v(Long v) { return Rules.count(v); }
    public static boolean w(String v) { return Rules.text(v); }
    public static boolean x(List<?> v) { return Rules.items(v); }
    public static boolean y(List<?> v) { return Rules.items(v); }
    public static boolean z(Long v) { return Rules.count(v); }
    public static boolean A(List<?> v) { return Rules.items(v); }
    public static boolean B(String v) { return Rules.text(v); }
    public static boolean C(List<?> v) { return Rules.items(v); }
    public static boolean D(String v) { return Rules.text(v); }
    public static boolean E(List<?> v) { return Rules.items(v); }
    public static boolean F(Long v) { return Rules.count(v); }

    public static final class Ellipsis {
        public static boolean a(String v) { return Rules.text(v); }
        public static boolean b(List<?> v) { return Rules.items(v); }
        public static boolean c(List<?> v) { return Rules.items(v); }
        public static boolean d(List<?> v) { return Rules.items(v); }
        public static boolean e(String v) { return Rules.text(v); }
    }

    public static final class Image {
        public static boolean a(Long v) { return Rules.count(v); }
        public static boolean b(Long v) { return Rules.count(v); }
    }

    public static final class Range {
        public static boolean a(Long v) { return Rules.count(v); }
        public static boolean b(Long v) { return Rules.count(v); }
        public static boolean c(Long v) { return Rules.count(v); }
        public static boolean d(Long v) { return Rules.count(v); }
        public static boolean e(Long v) { return Rules.count(v); }
        public static boolean f(Long v) { return Rules.count(v); }
        public static boolean g(Long v) { return Rules.count(v); }
        public static boolean h(String v) { return Rules.text(v); }
        public static boolean i(Long v) { return Rules.count(v); }
        public static boolean j(Long v) { return Rules.count(v); }
        public static boolean k(String v) { return Rules.text(v); }
        public static boolean l(Long v) { return Rules.count(v); }
        public static boolean m(List<?> v) { return Rules.items(v); }
    }
}
