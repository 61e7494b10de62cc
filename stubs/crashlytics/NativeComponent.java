// Stand-in for Crashlytics' CrashlyticsNativeComponent under the renamed name.
package crashlytics;

public interface NativeComponent {
}
