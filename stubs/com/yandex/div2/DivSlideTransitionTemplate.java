// Stand-in for DivKit's com.yandex.div2.DivSlideTransitionTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivSlideTransitionTemplate {
    public static boolean b(Long v) { return Rules.count(v); }
}
