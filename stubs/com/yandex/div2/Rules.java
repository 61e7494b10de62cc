// Stand-in for the value rules behind DivKit's field validators (the *_VALIDATOR lambdas of
// com.yandex.div2), after DivKit's JSON schema: non_negative_integer / positive_integer counts,
// an alpha within 0..1, a string of at least one character, a list of at least one item.
package com.yandex.div2;

import java.util.List;

final class Rules {
    private Rules() {
    }

    static boolean count(Long v) {
        return v >= 0;
    }

    static boolean positive(Long v) {
        return v > 0;
    }

    static boolean fraction(Double v) {
        return v >= 0.0 && v <= 1.0;
    }

    static boolean text(String v) {
        return !v.isEmpty();
    }

    static boolean items(List<?> v) {
        return !v.isEmpty();
    }
}
