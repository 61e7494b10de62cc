/*
 * Task that dismisses its NativeAdDialog; AdLinkClickListener posts it two seconds after a click.
 */
package app.dialog;

public final class DismissRunnable3 implements Runnable {
    public final NativeAdDialog owner;

    public DismissRunnable3(NativeAdDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dismiss();
    }
}
