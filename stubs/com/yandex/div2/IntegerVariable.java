// Stand-in for DivKit's com.yandex.div2.IntegerVariable: only the field validators that app/validators calls.
package com.yandex.div2;

public final class IntegerVariable {
    public static boolean b(String v) { return Rules.text(v); }
}
