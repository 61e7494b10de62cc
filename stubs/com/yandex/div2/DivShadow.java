// Stand-in for DivKit's com.yandex.div2.DivShadow: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivShadow {
    public static boolean a(Long v) { return Rules.count(v); }
}
