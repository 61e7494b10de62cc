// Stand-in for Firebase Performance's Rate under the renamed name: tokens allowed per time span.
package perfutil;

import java.util.concurrent.TimeUnit;

public final class Rate {
    public final long tokens;
    public final long spanMillis;

    public Rate(long tokens, long time, TimeUnit unit) {
        this.tokens = tokens;
        this.spanMillis = unit.toMillis(time);
    }
}
