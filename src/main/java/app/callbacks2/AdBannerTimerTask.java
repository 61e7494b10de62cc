/*
 * A timer task that, on each run, moves to the play area's UI thread and shows an ad there. Two
 * static flags in PackageUtils are read on every run: one chooses between a native ad and a
 * banner, the other chooses the layout or ad unit, so a change to either flag takes effect on the
 * next tick.
 */
package app.callbacks2;

import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.PackageUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.calvofen.jesus.PlayArea;

import app.ads.AdManager;
import app.ads.BannerCaller;
import app.ads.BannerCallerAlt;
import app.config.AdConfig;

import app.util.EventLogger;

import java.util.TimerTask;

import sun.moon.coloring.book.painting.R;

public final class AdBannerTimerTask extends TimerTask {
    public final PlayArea playArea;
    public AdBannerTimerTask(PlayArea playArea) {
        this.playArea = playArea;
    }
    @Override
    public void run() {
        // TimerTask runs on the timer's background thread, but findViewById and view changes
        // belong on the UI thread, so all of the work is posted there.
        playArea.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PackageUtils.isShowNativeAd) {
                    if (PackageUtils.isRussia) {
                        FrameLayout nativeContainer = playArea.findViewById(
                                R.id.ads_native);
                        AdManager.showNative2(playArea, nativeContainer,
                                R.layout.yandex_browser_ad_unified, "gamePage");
                    } else {
                        FrameLayout nativeContainer = playArea.findViewById(
                                R.id.ads_native);
                        AdManager.showNative2(playArea, nativeContainer,
                                R.layout.browser_ad_unified, "gamePage");
                    }
                } else {
                    if (playArea == null) {
                        return;
                    }

                    // If the layout has no ads_banner view, the run ends without showing anything.
                    View adContainer = playArea.findViewById(R.id.ads_banner);
                    if (adContainer == null) {
                        return;
                    }
                    // The banner container is made visible before showBanner fills it. Visibility
                    // is set only when the container is not already VISIBLE.
                    if (adContainer.getVisibility() != View.VISIBLE) {
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    // The region flag picks both the ad unit id and the caller object: bannerIdRu
                    // goes with BannerCaller, otherwise bannerId goes with BannerCallerAlt.
                    if (PackageUtils.isRussia) {
                        APIMediation.getIns().showBanner(
                                playArea, R.id.ads_banner,
                                EventLogger.getChannel(playArea),
                                AdConfig.bannerIdRu, new BannerCaller());
                    } else {
                        APIMediation.getIns().showBanner(
                                playArea, R.id.ads_banner,
                                EventLogger.getChannel(playArea),
                                AdConfig.bannerId, new BannerCallerAlt());
                    }
                }
            }
        });
    }
}
