/*
 * Shared native listener that AdManager.showNative2 creates once and reuses. Each of its five
 * callbacks runs the base handler and then relays the same event to whatever
 * AdManager.nativeCaller holds at that moment. The most recent showNative2 call therefore decides
 * who hears events from every native view served through it. Nothing is relayed while nativeCaller
 * is null.
 */
package app.ads;

import android.coloring.tm.monetize.MediationCaller;

public final class NativeAdForwarder extends MediationCaller {
    @Override
    public final void onAdClick() {
        super.onAdClick();
        if (AdManager.nativeCaller != null) {
            AdManager.nativeCaller.onAdClick();
        }
    }

    @Override
    public final void onAdClosed(String str, int i) {
        super.onAdClosed(str, i);
        if (AdManager.nativeCaller != null) {
            AdManager.nativeCaller.onAdClosed(str, i);
        }
    }

    @Override
    public final void onAdError(int i, String str) {
        super.onAdError(i, str);
        if (AdManager.nativeCaller != null) {
            AdManager.nativeCaller.onAdError(i, str);
        }
    }

    @Override
    public final void onAdImpression(String str) {
        super.onAdImpression(str);
        if (AdManager.nativeCaller != null) {
            AdManager.nativeCaller.onAdImpression(str);
        }
    }

    @Override
    public final void onAdLoaded(String str) {
        super.onAdLoaded(str);
        if (AdManager.nativeCaller != null) {
            AdManager.nativeCaller.onAdLoaded(str);
        }
    }
}
