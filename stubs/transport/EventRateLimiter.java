// Stand-in for Firebase Performance's RateLimiter under the renamed name: lets at most rate.tokens
// events through in each span of rate.spanMillis.
package transport;

import android.content.Context;
import android.os.SystemClock;

import perfutil.Rate;

public final class EventRateLimiter {
    public final Context context;
    public final Rate rate;
    public long spanStart = SystemClock.elapsedRealtime();
    public long used;

    public EventRateLimiter(Context context, Rate rate) {
        this.context = context;
        this.rate = rate;
    }

    public synchronized boolean tryAcquire() {
        long now = SystemClock.elapsedRealtime();
        if (now - spanStart >= rate.spanMillis) {
            spanStart = now;
            used = 0;
        }
        if (used < rate.tokens) {
            used++;
            return true;
        }
        return false;
    }
}
