// Stand-in for DivKit's com.yandex.div2.StrVariable: only the field validators that app/validators calls.
package com.yandex.div2;

public final class StrVariable {
    public static boolean b(String v) { return Rules.text(v); }
}
