// Stand-in for a deferred task of the merged SDK code under the renamed name: holds work to run
// later; its Listener points back at it.
package deferred;

public final class DeferredTask {
    public final Runnable work;

    public DeferredTask(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }

    public static final class Listener {
        public final DeferredTask outer;

        public Listener(DeferredTask outer) {
            this.outer = outer;
        }
    }
}
