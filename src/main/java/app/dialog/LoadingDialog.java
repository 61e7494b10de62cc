/*
 * Full-screen loading popup that fills a progress bar over a fixed span and gives an interstitial
 * a chance to appear. onCreate starts an interstitial load when none is ready, and show sets the
 * bar maximum and starts a ProgressBarTimer. adListener, which AdLoadingDismisser passes to the
 * ad, closes the dialog shortly after the ad is seen or closed.
 */
package app.dialog;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.ads.AdManager;
import app.config.AdConfig;

import sun.moon.coloring.book.painting.R;

public final class LoadingDialog extends BaseDialog {
    public SeekBar progressBar;
    /**
     * Both callbacks post the close 200 ms later and check isShowing first, so a dialog that is
     * already dismissed, for example by the other callback, is not dismissed twice.
     */
    public final MediationCaller adListener = new MediationCaller() {
        @Override
        public final void onAdClosed(String placement, int result) {
            super.onAdClosed(placement, result);
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (LoadingDialog.this.isShowing()) {
                        LoadingDialog.this.dismiss();
                    }
                }
            }, 200L);
        }

        @Override
        public final void onAdImpression(String placement) {
            super.onAdImpression(placement);
            // From the impression on, back press can close the dialog even before the delayed
            // dismiss runs.
            LoadingDialog.this.setCancelable(true);
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (LoadingDialog.this.isShowing()) {
                        LoadingDialog.this.dismiss();
                    }
                }
            }, 200L);
        }
    };
    /**
     * Serves as both the bar maximum and the span passed to ProgressBarTimer; it is 2000 by
     * default and must be set before show to take effect.
     */
    public int maxProgress = 2000;
    public Activity activity;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.complete_dialog_loading);
        this.setCancelable(false);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (!AdManager.isInterstitialReady(AdConfig.interstitialId)) {
            AdManager.loadDefaultInterstitial(this.activity);
        }

        this.progressBar = this.findViewById(R.id.loading_progress);
    }

    @Override
    public final void show() {
        super.show();

        // Any exception while setting up the bar or the timer is printed and swallowed, leaving
        // the dialog shown without a running progress timer.
        try {
            this.progressBar.setMax(this.maxProgress);
            (new ProgressBarTimer(this, this.maxProgress)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
