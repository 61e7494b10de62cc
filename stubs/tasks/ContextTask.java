// Stand-in for androidx.profileinstaller's background step under the renamed name: kind 0 would
// install the ART baseline profile; no profile ships in this build, so it only notes that it ran.
package tasks;

import android.content.Context;

import sdkstub.SdkCalls;

public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        SdkCalls.record("ContextTask " + kind);
    }
}
