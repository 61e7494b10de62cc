// Stand-in for DivKit's com.yandex.div2.DivSlider: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivSlider {
    public static boolean j(List<?> v) { return Rules.items(v); }
    public static boolean l(String v) { return Rules.text(v); }
    public static boolean m(Long v) { return Rules.count(v); }
    public static boolean r(String v) { return Rules.text(v); }
    public static boolean t(Long v) { return Rules.count(v); }
}
