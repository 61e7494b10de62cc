// Stand-in for DivKit's com.yandex.div2.StrVariableTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

public final class StrVariableTemplate {
    public static boolean a(String v) { return Rules.text(v); }
    public static boolean b(String v) { return Rules.text(v); }
}
