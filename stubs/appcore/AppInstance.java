// Stand-in for FirebaseApp under the renamed name: the application context and options of one
// Firebase app; a deleted app may not be used.
package appcore;

import android.content.Context;

public final class AppInstance {
    public final Context applicationContext;
    public final Options options;
    public boolean deleted;

    public AppInstance(Context context, Options options) {
        this.applicationContext = context.getApplicationContext();
        this.options = options;
    }

    public void ensureValid() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public static final class Options {
        public final String applicationId;

        public Options(String applicationId) {
            this.applicationId = applicationId;
        }
    }
}
