// Stand-in for the Facebook SDK's clean-up step under the renamed name: deletes the crash and
// error report files it keeps in the cache folder "instrument".
package cleanup;

import android.content.Context;

import java.io.File;

import sdk.AppContext;

public final class CleanupTask {
    public static void perform() {
        Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        File[] files = new File(context.getCacheDir(), "instrument").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
