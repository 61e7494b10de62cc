// Stand-in for a one-argument mapping function of the merged SDK code (Guava/datatransport style).
package functions;

public interface MapFunction {
    Object apply(Object input);
}
