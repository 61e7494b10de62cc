// Stand-in for Firebase's platforminfo.GlobalLibraryVersionRegistrar (renamed xa.CachedSingleton):
// the one process-wide registry, created on first use by its caller.
package xa;

public final class CachedSingleton {
    public static volatile CachedSingleton instance;
}
