// Stand-in for the Facebook SDK's SuggestedEventsManager under the renamed name: whether
// suggested events are on.
package eventfilter;

public final class AutoEventLogger {
    public static final AutoEventLogger INSTANCE = new AutoEventLogger();
    public static boolean enabled;
}
