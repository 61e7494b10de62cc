// Stand-in for the Facebook SDK's activity lifecycle tracker; the start-up task only uses its
// class as a lock and as a crash-guard key.
package tracking;

public final class ActivityTracker {
}
