// Stand-in for DivKit's com.yandex.div2.DivImageTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivImageTemplate {
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean i(List<?> v) { return Rules.items(v); }
    public static boolean n(String v) { return Rules.text(v); }
    public static boolean o(List<?> v) { return Rules.items(v); }
    public static boolean v(List<?> v) { return Rules.items(v); }
    public static boolean A(Long v) { return Rules.count(v); }
    public static boolean D(String v) { return Rules.text(v); }
    public static boolean F(List<?> v) { return Rules.items(v); }
}
