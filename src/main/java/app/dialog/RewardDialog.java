/*
 * Full-screen reward popup for PlayArea that plays a reward animation and offers two ways on. The
 * continue button may first show an interstitial. The action button shows a rewarded ad, or else a
 * backup interstitial, or else a loading toast. Every path that completes ends in applyReward,
 * which dismisses the dialog and, when a reward listener is set, plays an animation in the
 * listener's PlayArea. cancelable and showMessage are read in onCreate, so they must be set before
 * the first show.
 */
package app.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.coloring.tm.monetize.MediationCaller;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.ads.AdManager;
import analytics.Analytics;
import b5.CancellableTask;
import app.util.EventLogger;
import app.config.AdConfig;
import app.callbacks2.RewardDialogListener;
import listeners.RewardCallback;
import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;

import sun.moon.coloring.book.painting.R;

public final class RewardDialog extends Dialog {
    /**
     * applyReward casts this to RewardDialogListener, so any other RewardCallback implementation
     * set here throws ClassCastException when a reward is applied.
     */
    public RewardCallback rewardListener;
    /**
     * Mirrors the last setCancelable value; when it is true at onCreate, a tap on the dimmed
     * background also dismisses the dialog.
     */
    public boolean cancelable = true;
    public boolean showMessage = false;
    public final Activity activity;

    public RewardDialog(@NonNull PlayArea activity) {
        super(activity, R.style.pop_dialog_screen);
        this.activity = activity;
    }

    /**
     * Result 1 plays animation 6 and result 0 plays animation 3. Any other result still dismisses
     * the dialog and bumps clickCount but plays nothing. When rewardListener is null, only the
     * dismiss happens and clickCount is left unchanged.
     */
    public static void applyReward(RewardDialog dialog, int result) {
        dialog.dismiss();
        if (dialog.rewardListener != null) {
            RewardDialogListener listener = (RewardDialogListener) (dialog.rewardListener);
            Launcher.clickCount += 1L;

            if (result == 1) {
                listener.playArea.playAnimation(6);
            } else if (result == 0) {
                listener.playArea.playAnimation(3);
            }
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_received);
        // MATCH_PARENT in both dimensions, so the window fills the screen.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView messageView = this.findViewById(R.id.receive_message);
        if (this.showMessage) {
            messageView.setVisibility(View.VISIBLE);
        } else {
            // GONE, so the hidden message takes no space.
            messageView.setVisibility(View.GONE);
        }

        final View background = this.findViewById(R.id.dialog_reward_receive_bg);
        // An alpha of 80 out of 255 leaves the background drawable at about 31% opacity.
        background.getBackground().setAlpha(80);

        this.findViewById(R.id.layout_btn_icon).setBackgroundResource(R.drawable.btn_received_dialog_continue_bg);

        ImageView imageView = this.findViewById(R.id.btn_icon);
        imageView.setImageResource(R.mipmap.img_btn_double_ad);

        if (this.cancelable) {
            background.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RewardDialog.this.dismiss();
                }
            });
        }

        TextView continueButton = this.findViewById(R.id.receive_continue);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When shouldShowInterstitial returns false, result 0 is applied at once.
                // Otherwise result 0 is applied only after the interstitial closes, right after
                // "ad_interstitial_enter" is logged.
                if ((AdManager.shouldShowInterstitial(RewardDialog.this.activity, AdConfig.interstitialId))) {
                    AdManager.showInterstitial2(RewardDialog.this.activity, AdConfig.interstitialId, new MediationCaller() {
                        @Override
                        public final void onAdClosed(String placement, int result) {
                            super.onAdClosed(placement, result);
                            EventLogger.logEvent("ad_interstitial_enter");
                            applyReward(RewardDialog.this, 0);
                        }
                    });
                } else {
                    applyReward(RewardDialog.this, 0);
                }
            }
        });

        TextView labelView = this.findViewById(R.id.btn_label);
        labelView.setText(R.string.str_double_claim);

        final View actionButton = this.findViewById(R.id.action_button);

        // The action button starts its pulse only after this first animation ends. The end
        // callback starts the claim background animation and then hands the button to
        // CancellableTask.schedule with 2500.
        LottieAnimationView lottieAnimationView = this.findViewById(R.id.reward_animation);
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(Animator animator) {
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                ((LottieAnimationView) RewardDialog.this.findViewById(R.id.claim_lottie_bg)).playAnimation();
                CancellableTask.schedule(2500, actionButton);
            }

            @Override
            public final void onAnimationRepeat(Animator animator) {
            }

            @Override
            public final void onAnimationStart(Animator animator) {
            }
        });
        lottieAnimationView.playAnimation();
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RewardDialog dialog = RewardDialog.this;
                Analytics.tracker.logEvent("progress_reward_watch");
                // Fallback order: a loaded rewarded ad first, then a ready backup interstitial,
                // and otherwise a short loading toast. Whenever the rewarded ad is not loaded,
                // both the backup interstitial and the rewarded ad are requested again, even if
                // the interstitial was just shown, so a later tap may find one ready.
                if ((AdManager.isRewardLoaded(AdConfig.rewardId))) {
                    AdManager.showReward2(dialog.activity, AdConfig.rewardId, new RewardResultListener(dialog));
                } else {
                    if ((AdManager.isInterstitialReady(AdConfig.backupInterstitialId))) {
                        AdManager.showInterstitial2(dialog.activity, AdConfig.backupInterstitialId, new RewardAdClosedListener(dialog));
                    } else {
                        Toast.makeText(dialog.activity, R.string.video_loading, Toast.LENGTH_SHORT).show();
                    }

                    AdManager.loadBackupInterstitial(dialog.activity);
                    AdManager.loadRewardAd(dialog.activity, AdConfig.rewardId);
                }
            }
        });
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }
}
