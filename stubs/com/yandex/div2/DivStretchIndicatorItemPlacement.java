// Stand-in for DivKit's com.yandex.div2.DivStretchIndicatorItemPlacement: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivStretchIndicatorItemPlacement {
    public static boolean a(Long v) { return Rules.positive(v); }
    public static boolean b(Long v) { return Rules.positive(v); }
}
