// Stand-in for DivKit's com.yandex.div2.DivDownloadCallbacks: only the field validators that app/validators calls.
package com.yandex.div2;

import java.util.List;

public final class DivDownloadCallbacks {
    public static boolean a(List<?> v) { return Rules.items(v); }
    public static boolean b(List<?> v) { return Rules.items(v); }
}
