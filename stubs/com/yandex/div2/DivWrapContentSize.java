// Stand-in for DivKit's com.yandex.div2.DivWrapContentSize: only the field validators that app/validators calls.
package com.yandex.div2;

public final class DivWrapContentSize {
    public static final class ConstraintSize {
        public static boolean b(Long v) { return Rules.count(v); }
    }
}
