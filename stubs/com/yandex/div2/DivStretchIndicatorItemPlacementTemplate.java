// Stand-in for DivKit's com.yandex.div2.DivStretchIndicatorItemPlacementTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivStretchIndicatorItemPlacementTemplate {
    public static boolean a(Long v) { return Rules.positive(v); }
    public static boolean b(Long v) { return Rules.positive(v); }
}
