// Stand-in for DivKit's com.yandex.div2.DivSliderTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivSliderTemplate {
    public static boolean b(List<?> v) { return Rules.items(v); }
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean g(List<?> v) { return Rules.items(v); }
    public static boolean i(String v) { return Rules.text(v); }
    public static boolean j(Double v) { return Rules.fraction(v); }
    public static boolean y(List<?> v) { return Rules.items(v); }
    public static boolean A(List<?> v) { return Rules.items(v); }

    public static final class TextStyleTemplate {
        public static boolean a(Long v) { return Rules.count(v); }
    }
}
