package app.ads;

import android.coloring.tm.monetize.MediationCaller;

import com.calvofen.jesus.Launcher;

import analytics.Analytics;

/**
 * Each banner click adds one to clickCount, which shouldShowInterstitial needs above 1.
 */
public final class BannerCaller extends MediationCaller {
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
