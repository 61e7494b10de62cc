// Stand-in for Firebase Performance's build defaults under the renamed name.
package perfdefaults;

public final class PerfDefaults {
    // When true the log source is always "FIREPERF", whatever the remote config says.
    public static boolean forceDefaultLogSource;
}
