/*
 * Stand-in for the ad mediation SDK's APIMediation: no ad network is reached. Each load completes
 * on the main looper (after the delay the app gives) and marks its unit id as loaded; a unit id
 * that is empty fails with onAdError. Interstitial, splash and reward ads show as a plain
 * full-screen dialog over the activity: its "Close" button closes the ad with state 1 (watched to
 * the end, a reward is earned), the Back key with state 0. Native ads inflate the app's own
 * template layout into the given container, banners a plain label into the container id. Each
 * shown ad is used up; the app loads the next one.
 * Events go to the MediationCaller given at load, or for reward ads to the one given at show.
 */
package android.coloring.tm.monetize;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class APIMediation {
    public static final int ERROR_INVALID_ID = 1;
    public static final int ERROR_NOT_READY = 2;
    /** Tag of the close button on a shown full-screen ad. */
    public static final String CLOSE_TAG = "ad_close";

    public static APIMediation ins;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** "kind:unit id" of each loaded ad, with the caller given at its load. */
    private final Map<String, MediationCaller> loaded = new HashMap<>();
    private int mediationPlat;

    public static APIMediation getIns() {
        if (ins == null) {
            ins = new APIMediation();
        }
        return ins;
    }

    public void setMediationPlat(int plat) {
        mediationPlat = plat;
    }

    public void init(Activity activity) {
        Logger.d("init mediation " + mediationPlat + " for " + activity);
    }

    public boolean isInterstitialLoaded(String id) {
        return loaded.containsKey("interstitial:" + id);
    }

    public boolean isSplashInterstitialLoaded(String id) {
        return loaded.containsKey("splash:" + id);
    }

    public boolean isRewardedVideoAvailable(String id) {
        return loaded.containsKey("reward:" + id);
    }

    public void loadInterstitial(Activity activity, int delay, String id, MediationCaller caller) {
        load("interstitial", id, delay, caller);
    }

    public void loadSplashInterstitial(Activity activity, int delay, String id, MediationCaller caller) {
        load("splash", id, delay, caller);
    }

    public void loadReward(String id, int delay, Activity activity, MediationCaller caller) {
        load("reward", id, delay, caller);
    }

    public void loadNative(Activity activity, FrameLayout container, String id, MediationCaller caller, int layoutRes) {
        load("native", id, 0, caller);
    }

    private void load(String kind, String id, int delay, MediationCaller caller) {
        MediationCaller target = caller != null ? caller : new MediationCaller();
        main.postDelayed(() -> {
            if (TextUtils.isEmpty(id)) {
                target.onAdError(ERROR_INVALID_ID, "empty " + kind + " unit id");
                return;
            }
            loaded.put(kind + ":" + id, target);
            target.onAdLoaded(id);
        }, Math.max(0, delay));
    }

    public void showInterstitial(Activity activity, String id) {
        showFullScreen("interstitial", activity, id, null);
    }

    public void showSplashInterstitial(Activity activity, String id) {
        showFullScreen("splash", activity, id, null);
    }

    public void showReward(Activity activity, String id, MediationCaller caller) {
        showFullScreen("reward", activity, id, caller);
    }

    private void showFullScreen(String kind, Activity activity, String id, MediationCaller showCaller) {
        MediationCaller loadCaller = loaded.get(kind + ":" + id);
        MediationCaller target = showCaller != null ? showCaller : loadCaller;
        if (loadCaller == null || activity == null || activity.isFinishing()) {
            if (target != null) target.onAdError(ERROR_NOT_READY, "no " + kind + " ad ready for " + id);
            return;
        }
        loaded.remove(kind + ":" + id);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.rgb(40, 40, 48));
        TextView label = placeholder(activity, kind + " ad");
        label.setOnClickListener(v -> target.onAdClick());
        root.addView(label);
        Button close = new Button(activity);
        close.setText("Close");
        close.setTag(CLOSE_TAG);
        // Closing with the button is watching to the end: only the Close button reports state 1.
        boolean[] completed = {false};
        close.setOnClickListener(v -> {
            completed[0] = true;
            dialog.dismiss();
        });
        root.addView(close);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> target.onAdClosed(id, completed[0] ? 1 : 0));
        dialog.show();
        target.onAdImpression(id);
    }

    public void showNative(Activity activity, FrameLayout container, String id, MediationCaller caller, int layoutRes) {
        main.post(() -> {
            if (TextUtils.isEmpty(id) || container == null || activity.isFinishing()) {
                caller.onAdError(ERROR_INVALID_ID, "native ad cannot show for " + id);
                return;
            }
            loaded.remove("native:" + id);
            View ad = LayoutInflater.from(activity).inflate(layoutRes, container, false);
            ad.setOnClickListener(v -> caller.onAdClick());
            container.removeAllViews();
            container.addView(ad);
            caller.onAdLoaded(id);
            caller.onAdImpression(id);
        });
    }

    public void showBanner(Activity activity, int containerId, String channel, String id, MediationCaller caller) {
        main.post(() -> {
            View container = activity.findViewById(containerId);
            if (TextUtils.isEmpty(id) || !(container instanceof ViewGroup)) {
                caller.onAdError(ERROR_INVALID_ID, "banner cannot show for " + id);
                return;
            }
            TextView ad = placeholder(activity, "banner ad");
            ad.setOnClickListener(v -> caller.onAdClick());
            ((ViewGroup) container).removeAllViews();
            ((ViewGroup) container).addView(ad);
            caller.onAdLoaded(id);
            caller.onAdImpression(id);
        });
    }

    private static TextView placeholder(Activity activity, String text) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.rgb(70, 90, 160));
        label.setGravity(Gravity.CENTER);
        label.setPadding(24, 24, 24, 24);
        return label;
    }
}
