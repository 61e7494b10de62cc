// Stand-in for DivKit's com.yandex.div2.IntegerVariableTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

public final class IntegerVariableTemplate {
    public static boolean a(String v) { return Rules.text(v); }
    public static boolean b(String v) { return Rules.text(v); }
}
