/*
 * Loads and shows interstitial, splash, rewarded and native ads through the APIMediation
 * singleton. Whenever PackageUtils.isRussia is set, it swaps in AdConfig's russia placement ids.
 * Each load attaches a retry callback that reloads after errors up to a counter limit; the
 * interstitial, splash and native callbacks also reload after a close. Showing an interstitial or
 * splash stores its caller in interstitialCaller, which those callbacks notify on impression and
 * close before clearing it and stamping lastAdTime. shouldShowInterstitial combines that stamp
 * with Launcher.clickCount, which the show methods reset to zero.
 */
package app.ads;

import android.app.Activity;
import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.Logger;
import android.coloring.tm.monetize.MediationCaller;
import android.coloring.tm.monetize.PackageUtils;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.calvofen.jesus.Launcher;

import analytics.Analytics;
import app.config.AdConfig;
import app.config.RemoteConfig;

public final class AdManager {
    /**
     * Epoch milliseconds of the last close of a shown interstitial or splash, written by the retry
     * callbacks. Its default of 0 lets the interval check pass on time alone until the first such
     * close.
     */
    public static long lastAdTime;
    // Shared by interstitial and splash interstitial reloads
    public static int interstitialRetryCount = 0;
    /**
     * Count of reward reloads after errors. RewardRetryCaller retries while it is 10 or less,
     * which allows up to 11 reloads in a row, and sets it back to 0 on a successful load.
     */
    public static int rewardRetryCount = 0;
    /**
     * Shared by both native retry callers, with the same at-most-10 rule and the same reset to 0
     * on load.
     */
    public static int nativeRetryCount = 0;
    /**
     * Set by showNative2 to that screen's listener. NativeAdForwarder and the native retry callers
     * read it at event time, so each later showNative2 call redirects all native events to the new
     * listener.
     */
    public static MediationCaller nativeCaller;
    /**
     * Created on the first showNative2 call and reused after that. It keeps no listener of its
     * own; it relays events to whatever nativeCaller holds.
     */
    public static NativeAdForwarder nativeListener;
    /**
     * Caller of the interstitial or splash being shown. The retry callbacks forward impressions
     * and closes to it and clear it on close, so a close that arrives while it is null leaves
     * lastAdTime unchanged.
     */
    public static MediationCaller interstitialCaller;


    /**
     * Needs all of: interstitialInterval seconds since lastAdTime, more than one clickCount,
     * a loaded ad and no ad-free status. Example: interval 30, last close 45 s ago, 2 clicks, ad
     * loaded gives true.
     */
    public static boolean shouldShowInterstitial(Context context, String placementId) {
        // Whole seconds by integer division. For example, 45,900 ms elapsed gives 45.
        long diff = (System.currentTimeMillis() - lastAdTime) / 1000L;
        Logger.d("仅间隔:" + diff + " clickCount:" + Launcher.clickCount);

        boolean intervalOk = diff >= RemoteConfig.getInstance().interstitialInterval;
        boolean clickOk = Launcher.clickCount > 1;

        // The two cheap checks run first, so the SDK is asked about a loaded ad only when both
        // pass.
        if (!intervalOk || !clickOk) return false;

        // isInterstitialReady already swaps in the russia id, so both branches query the same
        // placement while the flag is set.
        if (PackageUtils.isRussia) {
            return isInterstitialReady(AdConfig.russiaInterstitialId) && !AdConfig.isAdFree(context);
        }
        return isInterstitialReady(placementId) && !AdConfig.isAdFree(context);
    }



    public static boolean isSplashReady(String placementId) {
        String id = PackageUtils.isRussia ? AdConfig.russiaInterstitialId : placementId;
        return APIMediation.getIns().isSplashInterstitialLoaded(id);
    }

    /**
     * Loads with a null caller. Later events reach only interstitialCaller, and errors past the
     * retry limit are reported to no one.
     */
    public static void loadDefaultInterstitial(Activity activity) {
        if (PackageUtils.isRussia) {
            loadInterstitial2(activity, null, AdConfig.russiaInterstitialId);
            return;
        }
        loadInterstitial2(activity, null, AdConfig.defaultInterstitialId);
    }

    /**
     * Returns early for a null activity or an ad-free user. Otherwise it loads with a new
     * InterstitialRetryCaller bound to the same activity, caller and id. That callback calls back
     * into this method after errors and after each close, which keeps an ad queued.
     */
    public static void loadInterstitial2(Activity activity, MediationCaller caller, String placementId) {
        if (activity == null) {
            return;
        }
        if (AdConfig.isAdFree(activity)) {
            return;
        }
        if (PackageUtils.isRussia) {
            placementId = AdConfig.russiaInterstitialId;
        }
        APIMediation.getIns().loadInterstitial(activity, 0, placementId, new InterstitialRetryCaller(activity, caller, placementId));
    }

    /**
     * Chooses the retry callback class by region on every call, and both classes reload through
     * here. A reload therefore follows the flag's value at reload time. This method has no ad-free
     * or null-activity check, unlike the interstitial loaders.
     */
    public static void loadNative2(int layoutId, Activity activity, MediationCaller caller) {
        if (PackageUtils.isRussia) {
            APIMediation.getIns().loadNative(activity, (FrameLayout) null, AdConfig.russiaInterstitialId, new NativeRetryCaller(layoutId, activity, caller), layoutId);
        } else {
            String adUnitId = "YOUR_NATIVE_AD_UNIT_ID";
            APIMediation.getIns().loadNative(activity, (FrameLayout) null, adUnitId, new NativeRetryCallerAlt(layoutId, activity, caller), layoutId);
        }
    }

    public static boolean isRewardLoaded(String placementId) {
        if (PackageUtils.isRussia) {
            return APIMediation.getIns().isRewardedVideoAvailable(AdConfig.russiaRewardId);
        }
        return APIMediation.getIns().isRewardedVideoAvailable(placementId);
    }

    /**
     * Same as loadDefaultInterstitial, but uses backupInterstitialId outside the russia path.
     */
    public static void loadBackupInterstitial(Activity activity) {
        if (PackageUtils.isRussia) {
            loadInterstitial2(activity, null, AdConfig.russiaInterstitialId);
            return;
        }
        loadInterstitial2(activity, null, AdConfig.backupInterstitialId);
    }

    public static boolean isInterstitialReady(String placementId) {
        if (PackageUtils.isRussia) {
            return APIMediation.getIns().isInterstitialLoaded(AdConfig.russiaInterstitialId);
        }
        return APIMediation.getIns().isInterstitialLoaded(placementId);
    }

    /**
     * The SDK load is given 0; the delay is stored only in SplashRetryCaller. Each error reload
     * builds a new SplashRetryCaller with 2000 added, so a start of 0 becomes 2000, then 4000.
     */
    public static void loadSplashInterstitial2(Activity activity, int delay, String placementId, MediationCaller caller) {
        if (activity == null) {
            return;
        }
        if (AdConfig.isAdFree(activity)) {
            return;
        }
        if (PackageUtils.isRussia) {
            placementId = AdConfig.russiaInterstitialId;
        }
        APIMediation.getIns().loadSplashInterstitial(activity, 0, placementId, new SplashRetryCaller(activity, delay, placementId, caller));
    }

    /**
     * Does not swap in the russia id itself; loadRewardAd does that before calling. The delay goes
     * both to the SDK and to RewardRetryCaller, which reuses the same value for every retry.
     */
    public static void loadReward2(int delay, Activity activity, String placementId) {
        if (AdConfig.isAdFree(activity)) {
            return;
        }
        APIMediation.getIns().loadReward(placementId, delay, activity, new RewardRetryCaller(delay, activity, placementId));
    }

    public static void loadRewardAd(Activity activity, String placementId) {
        if (activity == null) return;
        if (PackageUtils.isRussia) {
            loadReward2(0, activity, AdConfig.russiaRewardId);
            return;
        }
        loadReward2(0, activity, placementId);
    }

    /**
     * The caller stored here receives impression and close events only through the
     * InterstitialRetryCaller of the load that produced the ad. Resetting clickCount means
     * shouldShowInterstitial needs at least two new clicks before the next show.
     */
    public static void showInterstitial2(Activity activity, String placementId, MediationCaller caller) {
        interstitialCaller = caller;
        AdRunEnvironment.setAdSwitchEnable(false);

        if (PackageUtils.isRussia) {
            APIMediation.getIns().showInterstitial(activity, AdConfig.russiaInterstitialId);
            Launcher.clickCount = 0L;
            return;
        }
        APIMediation.getIns().showInterstitial(activity, placementId);
        Launcher.clickCount = 0L;
    }

    /**
     * unitId only labels the native_click and native_show analytics events; the ad unit actually
     * shown is chosen by region below. Test devices, and isShowNativeAd being false, hide the
     * container. Ad-free users get a visible but empty container, because the ad-free check comes
     * after visibility is set.
     */
    public static void showNative2(Activity activity, FrameLayout container, int layoutId, String unitId) {
        MediationCaller caller = new MediationCaller() {
            @Override
            public final void onAdClick() {
                super.onAdClick();
                Analytics.instance.logEventParam("native_click", unitId);
            }

            @Override
            public final void onAdImpression(String str) {
                super.onAdImpression(str);
                Analytics.instance.logEventParam("native_show", unitId);
                Logger.d("Native onAdImpression:" + unitId);
            }
        };

        if (PackageUtils.isTestDevice) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        if (!PackageUtils.isShowNativeAd) {
            container.setVisibility(View.GONE);
            return;
        }

        container.setVisibility(View.VISIBLE);
        nativeCaller = caller;
        if (nativeListener == null) {
            nativeListener = new NativeAdForwarder();
        }

        if (AdConfig.isAdFree(activity)) {
            return;
        }
        if (PackageUtils.isRussia) {
            APIMediation.getIns().showNative(activity, container, "demo-native-yandex", nativeListener, layoutId);
        } else {
            String adUnitId = "YOUR_NATIVE_AD_UNIT_ID";
            APIMediation.getIns().showNative(activity, container, adUnitId, nativeListener, layoutId);
        }
    }

    /**
     * Wraps the caller, so a null caller is accepted. Each impression with a non-null caller
     * starts a new reward load for the reported ad id with delay 2000. With a null caller, no
     * reload starts.
     */
    public static void showReward2(Activity activity, String placementId, MediationCaller caller) {
        if (PackageUtils.isRussia) {
            placementId = AdConfig.russiaRewardId;
        }
        AdRunEnvironment.setAdSwitchEnable(false);
        APIMediation.getIns().showReward(activity, placementId, new MediationCaller() {
            @Override
            public final void onAdClosed(String adId, int i) {
                super.onAdClosed(adId, i);
                if (caller != null) {
                    caller.onAdClosed(adId, i);
                }
            }

            @Override
            public final void onAdError(int i, String s) {
                if (caller != null) {
                    caller.onAdError(i, s);
                }
            }

            @Override
            public final void onAdImpression(String adId) {
                super.onAdImpression(adId);
                if (caller != null) {
                    caller.onAdImpression(adId);
                    AdManager.loadReward2(2000, activity, adId);
                }
            }
        });
    }

    /**
     * Works like showInterstitial2, but returns early for a null launcher and uses the SDK's
     * splash show call on the russia-adjusted id.
     */
    public static void showSplashInterstitial2(Launcher launcher, String placementId, MediationCaller caller) {
        if (launcher == null) {
            return;
        }
        String id = PackageUtils.isRussia ? AdConfig.russiaInterstitialId : placementId;
        interstitialCaller = caller;
        AdRunEnvironment.setAdSwitchEnable(false);
        APIMediation.getIns().showSplashInterstitial(launcher, id);
        Launcher.clickCount = 0;

    }


}
