// Stand-in for DivKit's Assert: a failed internal check.
package com.yandex.div.internal;

public final class Assert {
    public static void fail(String message) {
        throw new AssertionError(message);
    }
}
