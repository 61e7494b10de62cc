// Stand-in for a disposable resource of the merged SDK code under the renamed name: dispose runs
// its clean-up once.
package cleanup;

public final class Disposer {
    public final Runnable onDispose;
    public boolean disposed;

    public Disposer(Runnable onDispose) {
        this.onDispose = onDispose;
    }

    public static void dispose(Disposer disposer) {
        if (!disposer.disposed) {
            disposer.disposed = true;
            disposer.onDispose.run();
        }
    }
}
