package app.common;

/**
 * Small conversions shared by the painting tools.
 */
public final class Utils {
    private Utils() {
    }

    /** The value as text: a region label "12" for 12, "" for null. */
    public static String toText(Object value) {
        return value == null ? "" : value.toString();
    }
}
