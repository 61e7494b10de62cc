// Stand-in for DivKit's com.yandex.div2.DivTrigger: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivTrigger {
    public static boolean a(List<?> v) { return Rules.items(v); }
}
