// Stand-in for DivKit's com.yandex.div2.DivSeparatorTemplate: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivSeparatorTemplate {
    public static boolean w(List<?> v) { return Rules.items(v); }
    public static boolean x(List<?> v) { return Rules.items(v); }
}
