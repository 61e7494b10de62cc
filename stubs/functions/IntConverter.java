// Stand-in for Kotlin's Function1 as DivKit's value converters use it: turns one parsed value
// into another.
package functions;

public interface IntConverter {
    Object invoke(Object value);
}
