// Stand-in for DivKit's ParsingConvertersKt: the shared converters from parsed JSON values.
package com.yandex.div.internal.parser;

import android.graphics.Color;

import kotlin.jvm.functions.Function1;

public final class ParsingConvertersKt {

    // Any number becomes a Long, truncating a fraction.
    public static final Function1<Object, Object> NUMBER_TO_INT = value -> ((Number) value).longValue();

    // "#RGB", "#ARGB", "#RRGGBB" and "#AARRGGBB" become an ARGB int; anything else gives null.
    public static final Function1<Object, Object> STRING_TO_COLOR_INT = value -> {
        if (!(value instanceof String)) {
            return null;
        }
        String text = (String) value;
        if (text.length() == 4 || text.length() == 5) {
            StringBuilder full = new StringBuilder("#");
            for (int i = 1; i < text.length(); i++) {
                full.append(text.charAt(i)).append(text.charAt(i));
            }
            text = full.toString();
        }
        try {
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    };

    public static Function1<Object, Object> getNUMBER_TO_INT() {
        return NUMBER_TO_INT;
    }

    public static Function1<Object, Object> getSTRING_TO_COLOR_INT() {
        return STRING_TO_COLOR_INT;
    }
}
