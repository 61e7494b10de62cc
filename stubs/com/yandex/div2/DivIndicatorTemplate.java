// Stand-in for DivKit's com.yandex.div2.DivIndicatorTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivIndicatorTemplate {
    public static boolean c(List<?> v) { return Rules.items(v); }
    public static boolean f(List<?> v) { return Rules.items(v); }
    public static boolean h(List<?> v) { return Rules.items(v); }
    public static boolean i(List<?> v) { return Rules.items(v); }
    public static boolean n(List<?> v) { return Rules.items(v); }
    public static boolean o(Double v) { return Rules.fraction(v); }
    public static boolean t(List<?> v) { return Rules.items(v); }
}
