// Stand-in for DivKit's com.yandex.div2.DivInput: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivInput {
    public static boolean e(Long v) { return Rules.count(v); }
    public static boolean p(String v) { return Rules.text(v); }
}
