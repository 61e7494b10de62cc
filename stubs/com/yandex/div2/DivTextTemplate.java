// Stand-in for DivKit's com.yandex.div2.DivTextTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivTextTemplate {
    public static boolean a(List<?> v) { return Rules.items(v); }
    public static boolean b(List<?> v) { return Rules.items(v); }
    public static boolean c(Long v) { return Rules.count(v); }
    public static boolean d(Long v) { return Rules.count(v); }
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean f(String v) { return Rules.text(v); }
    public static boolean g(Long v) { return Rules.count(v); }
    public static boolean h(List<?> v) { return Rules.items(v); }
    public static boolean i(List<?> v) { return Rules.items(v); }
    public static boolean j(List<?> v) { return Rules.items(v); }
    public static boolean k(Long v) { return Rules.count(v); }
    public static boolean l(List<?> v) { return Rules.items(v); }
    public static boolean m(Long v) { return Rules.count(v); }
    public static boolean n(Long v) { return Rules.count(v); }
    public static boolean o(List<?> v) { return Rules.items(v); }
    public static boolean p(List<?> v) { return Rules.items(v); }
    public static boolean q(String v) { return Rules.text(v); }
    public static boolean r(List<?> v) { return Rules.items(v); }
    public static boolean s(Long v) { return Rules.count(v); }
    public static boolean t(List<?> v) { return Rules.items(v); }
    public static boolean u(List<?> v) { return Rules.items(v); }
    public static boolean v(List<?> v) { return Rules.items(v); }
    public static boolean w(Long v) { return Rules.count(v); }
    public static boolean x(List<?> v) { return Rules.items(v); }
    public static boolean y(String v) { return Rules.text(v); }
    public static boolean z(Long v) { return Rules.count(v); }
    public static boolean A(List<?> v) { return Rules.items(v); }
    public static boolean B(Double v) { return Rules.fraction(v); }
    public static boolean C(Long v) { return Rules.count(v); }
    public static boolean D(List<?> v) { return Rules.items(v); }
    public static boolean E(String v) { return Rules.text(v); }
    public static boolean F(Long v) { return Rules.count(v); }
    public static boolean G(List<?> v) { return Rules.items(v); }
    public static boolean H(List<?> v) { return Rules.items(v); }
    public static boolean I(List<?> v) { return Rules.items(v); }
    public static boolean J(Double v) { return Rules.fraction(v); }
    public static boolean K(List<?> v) { return Rules.items(v); }
    public static boolean L(List<?> v) { return Rules.items(v); }
    public static boolean M(String v) { return Rules.text(v); }
    public static boolean N(String v) { return Rules.text(v); }
    public static boolean O(List<?> v) { return Rules.items(v); }
    public static boolean P(Long v) { return Rules.count(v); }
    public static boolean Q(List<?> v) { return Rules.items(v); }
    public static boolean R(List<?> v) { return Rules.items(v); }

    public static final class EllipsisTemplate {
        public static boolean a(List<?> v) { return Rules.items(v); }
        public static boolean b(String v) { return Rules.text(v); }
        public static boolean c(List<?> v) { return Rules.items(v); }
        public static boolean d(String v) { return Rules.text(v); }
        public static boolean e(List<?> v) { return Rules.items(v); }
        public static boolean f(List<?> v) { return Rules.items(v); }
        public static boolean g(List<?> v) { return Rules.items(v); }
        public static boolean h(List<?> v) { return Rules.items(v); }
    }

    public static final class ImageTemplate {
        public static boolean a(Long v) { return Rules.count(v); }
        public static boolean b(Long v) { return Rules.count(v); }
    }

    public static final class RangeTemplate {
        public static boolean a(Long v) { return Rules.count(v); }
        public static boolean b(Long v) { return Rules.count(v); }
        public static boolean c(Long v) { return Rules.count(v); }
        public static boolean d(Long v) { return Rules.count(v); }
        public static boolean e(Long v) { return Rules.count(v); }
        public static boolean f(Long v) { return Rules.count(v); }
        public static boolean g(Long v) { return Rules.count(v); }
        public static boolean h(String v) { return Rules.text(v); }
        public static boolean i(Long v) { return Rules.count(v); }
        public static boolean j(String v) { return Rules.text(v); }
        public static boolean k(Long v) { return Rules.count(v); }
        public static boolean l(List<?> v) { return Rules.items(v); }
        public static boolean m(Long v) { return Rules.count(v); }
        public static boolean n(List<?> v) { return Rules.items(v); }
    }
}
