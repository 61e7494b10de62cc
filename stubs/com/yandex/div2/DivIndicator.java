// Stand-in for DivKit's com.yandex.div2.DivIndicator: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivIndicator {
    public static boolean b(Long v) { return Rules.count(v); }
    public static boolean g(Double v) { return Rules.fraction(v); }
    public static boolean o(Double v) { return Rules.fraction(v); }
    public static boolean p(List<?> v) { return Rules.items(v); }
    public static boolean s(List<?> v) { return Rules.items(v); }
}
