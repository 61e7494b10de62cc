// Stand-in for Kotlin's null-check intrinsics (kotlin.jvm.internal.Intrinsics) under the renamed
// name the merged library code calls: each check throws NullPointerException naming the value.
package checks;

import java.util.Arrays;

public final class Preconditions {

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw trimStackTrace(Preconditions.class.getName(), new NullPointerException(message));
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw trimStackTrace(Preconditions.class.getName(),
                    new NullPointerException("Parameter specified as non-null is null: " + name));
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw trimStackTrace(Preconditions.class.getName(), new NullPointerException(expression + " must not be null"));
        }
    }

    /**
     * Drops every stack frame up to and including the last one of the named class, so the
     * throwable seems to come from the checked code.
     */
    public static <T extends Throwable> T trimStackTrace(String className, T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
