package app.dialog;

import android.widget.Toast;

import com.calvofen.jesus.Launcher;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.AdManager;
import app.callbacks2.ConsentFormDismissListener;
import app.config.AdConfig;
import app.listeners.DialogListener;
import app.preview.PreviewDialog;
import app.touch.TouchHandler;
import listeners.LoadCallback;
import sun.moon.coloring.book.painting.R;

/**
 * One class for several of the app's callbacks; kind picks the branch and the type target must
 * have: 1 consent information updated (Launcher), 2 preview painting loaded (PreviewDialog),
 * 3 daily gift cancel row (DallyAdConfirmDialog), 4 leave-painting quit (ExitGameDialog), 5 the
 * watch-ad OK card (WatchAdConfirmDialog).
 */
public final class DialogCallbacks implements ConsentInformation.OnConsentInfoUpdateSuccessListener, LoadCallback, TouchHandler.Listener {
    public final Object target;
    public final int kind;

    public DialogCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 1: shows the consent form when one is required. */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Launcher) this.target, new ConsentFormDismissListener());
    }

    /** Kind 2: -1 tries the read again; a loaded picture starts the replay and the watermark poll (-2: view released). */
    @Override
    public final void onLoadFinished(int result) {
        PreviewDialog dialog = (PreviewDialog) this.target;
        if (result == -1) {
            dialog.loadPreview();
        } else if (result >= 0 && dialog.handler != null) {
            dialog.handler.sendEmptyMessage(6002);
            if (dialog.watermarkAllowed) {
                // starts the poll that shows the watermark button once a reward ad is ready
                dialog.handler.sendEmptyMessage(6001);
            }
        }
    }

    @Override
    public final void onTap() {
        switch (this.kind) {
            case 3: {
                // The cancel row takes the small gift.
                DallyAdConfirmDialog dialog = (DallyAdConfirmDialog) this.target;
                dialog.dismiss();
                if (dialog.listener != null) {
                    dialog.listener.onIndexSelected(1);
                }
                break;
            }
            case 4: {
                // dismiss clears the callback, so it is called first.
                ExitGameDialog dialog = (ExitGameDialog) this.target;
                DialogListener callback = dialog.callback;
                if (callback != null) {
                    callback.onConfirm();
                }
                dialog.dismiss();
                break;
            }
            default: {
                // A rewarded ad first, else an interstitial, else a toast; both are then requested
                // for the next tap.
                WatchAdConfirmDialog dialog = (WatchAdConfirmDialog) this.target;
                Launcher.clickCount++;
                try {
                    if (AdManager.isRewardLoaded(AdConfig.rewardPlacement)) {
                        AdManager.showReward2(dialog.activity, AdConfig.rewardPlacement, new WatchAdListener(dialog));
                    } else {
                        if (AdManager.isInterstitialReady(AdConfig.interstitialPlacement)) {
                            AdManager.showInterstitial2(dialog.activity, AdConfig.interstitialPlacement, new RetryAdClosedListener(dialog));
                        } else {
                            Toast.makeText(dialog.activity, R.string.video_loading, Toast.LENGTH_SHORT).show();
                        }
                        AdManager.loadBackupInterstitial(dialog.activity);
                        AdManager.loadRewardAd(dialog.activity, AdConfig.rewardPlacement);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
