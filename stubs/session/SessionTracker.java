// Stand-in for the Facebook SDK's session holder under the renamed name: the current session.
package session;

public final class SessionTracker {
    public static SessionInfo currentSession;
}
