/*
 * Logs ad_banner_impression on every banner impression and adds each click to Launcher.clickCount,
 * which AdManager's show methods reset to zero.
 */
package app.ads;

import android.coloring.tm.monetize.MediationCaller;

import com.calvofen.jesus.Launcher;

import analytics.Analytics;

/**
 * Banner clicks raise clickCount; shouldShowInterstitial needs it above 1 to show.
 */
public final class BannerCallerAlt extends MediationCaller {
    @Override
    public final void onAdClick() {
        super.onAdClick();
        Launcher.clickCount += 1;
    }

    @Override
    public final void onAdImpression(String str) {
        super.onAdImpression(str);
        Analytics.instance.logEvent("ad_banner_impression");
    }
}
