// Stand-in for DivKit's com.yandex.div2.DivImageBackgroundTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivImageBackgroundTemplate {
    public static boolean d(Double v) { return Rules.fraction(v); }
}
