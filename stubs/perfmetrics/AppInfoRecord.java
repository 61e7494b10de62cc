// Stand-in for Firebase Performance's ApplicationInfo message under the renamed name.
package perfmetrics;

import com.google.protobuf.GeneratedMessageLite;

public final class AppInfoRecord extends GeneratedMessageLite<AppInfoRecord> {
    // The version of this stand-in, sent where the real SDK sends its own version.
    public static final String SDK_VERSION = "1.0";

    public String packageName;
    public String sdkVersion;
    public String versionName;

    public static GeneratedMessageLite.Builder<AppInfoRecord> newBuilder() {
        return new GeneratedMessageLite.Builder<>(new AppInfoRecord());
    }

    public static void setPackageName(AppInfoRecord record, String packageName) {
        record.packageName = packageName;
    }

    public static void applySdkDefaults(AppInfoRecord record) {
        record.sdkVersion = SDK_VERSION;
    }

    public static void setVersionName(AppInfoRecord record, String versionName) {
        record.versionName = versionName;
    }
}
