// Stand-in for the Facebook SDK's integrity manager under the renamed name: whether it is on and
// whether it samples events.
package integrity;

public final class IntegritySampler {
    public static boolean enabled;
    public static boolean sampleEnabled;
}
