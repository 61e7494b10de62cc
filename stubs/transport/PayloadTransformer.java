// Stand-in for datatransport's Transformer under the renamed name: turns an event into its payload.
package transport;

public interface PayloadTransformer {
    Object apply(Object event);
}
