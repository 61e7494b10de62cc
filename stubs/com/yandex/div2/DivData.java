// Stand-in for DivKit's com.yandex.div2.DivData: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivData {
    public static boolean a(List<?> v) { return Rules.items(v); }
    public static boolean b(String v) { return Rules.text(v); }
    public static boolean c(List<?> v) { return Rules.items(v); }
    public static boolean d(List<?> v) { return Rules.items(v); }
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean f(String v) { return Rules.text(v); }
}
