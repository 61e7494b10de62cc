// Stand-in for DivKit's com.yandex.div2.DivShadowTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivShadowTemplate {
    public static boolean c(Long v) { return Rules.count(v); }
}
