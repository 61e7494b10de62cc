// Stand-in for the Facebook SDK's SessionInfo under the renamed name: one app session.
package session;

import java.util.UUID;

public final class SessionInfo {
    public final long sessionStartTime;
    public final Long sessionEndTime;
    public int interruptionCount;
    public SourceAppInfo sourceApplicationInfo;
    public Long loadTime;
    public UUID sessionId = UUID.randomUUID();

    public SessionInfo(long sessionStartTime, Long sessionEndTime) {
        this.sessionStartTime = sessionStartTime;
        this.sessionEndTime = sessionEndTime;
    }
}
