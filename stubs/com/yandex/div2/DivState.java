// Stand-in for DivKit's com.yandex.div2.DivState: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivState {
    public static boolean e(List<?> v) { return Rules.items(v); }
    public static boolean g(List<?> v) { return Rules.items(v); }
    public static boolean k(List<?> v) { return Rules.items(v); }
    public static boolean n(List<?> v) { return Rules.items(v); }

    public static final class State {
        public static boolean a(List<?> v) { return Rules.items(v); }
    }
}
