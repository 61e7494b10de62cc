package util;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Joins two strings; a null part is written as "null", as string concatenation does. */
    public static String concat2(String first, String second) {
        return first + second;
    }
}
