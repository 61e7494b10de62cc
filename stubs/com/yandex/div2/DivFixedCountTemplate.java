// Stand-in for DivKit's com.yandex.div2.DivFixedCountTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivFixedCountTemplate {
    public static boolean a(Long v) { return Rules.count(v); }
    public static boolean b(Long v) { return Rules.count(v); }
}
