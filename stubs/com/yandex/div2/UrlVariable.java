// Stand-in for DivKit's com.yandex.div2.UrlVariable: only the field validators that app/validators calls.
package com.yandex.div2;

public final class UrlVariable {
    public static boolean a(String v) { return Rules.text(v); }
}
