/*
 * Shows a hint animation in the paint_add_hint layout of a PlayArea and updates findMaskText with
 * the value returned by ObjectBoxUtils.updateHint for hintId. The run method serves one asset
 * bitmap to the Lottie view and registers a listener that removes the view and hides the layout
 * when playback ends. It then starts playback. Unlike the bucket task, the counter is set in a
 * finally block, right after playback starts rather than when it ends.
 */
package app.callbacks2;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import app.util.EventLogger;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import sun.moon.coloring.book.painting.R;

public final class HintTextTask implements Runnable {

    public final PlayArea playArea;
    public final int hintId;
    public final LottieAnimationView animationView;
    public final int updateEnabled;

    /**
     * hintId comes from the caller and picks the asset, and updateEnabled is fixed at 1.
     */
    public HintTextTask(PlayArea playArea, int hintId, LottieAnimationView animationView) {
        this.playArea = playArea;
        this.hintId = hintId;
        this.animationView = animationView;
        this.updateEnabled = 1;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap;
            // Hints 1, 2 and 3 load their own asset, and any other id falls back to images/p6.png.
            if (hintId == 1) {
                bitmap = EventLogger.loadAssetBitmap(playArea.getApplicationContext(), "images/p1.png");
            } else if (hintId == 2) {
                bitmap = EventLogger.loadAssetBitmap(playArea.getApplicationContext(), "images/p2.png");
            } else if (hintId == 3) {
                bitmap = EventLogger.loadAssetBitmap(playArea.getApplicationContext(), "images/p3.png");
            } else {
                bitmap = EventLogger.loadAssetBitmap(playArea.getApplicationContext(), "images/p6.png");
            }
            // Every image asset requested by the animation gets this same bitmap.
            animationView.setImageAssetDelegate(asset -> bitmap);
            LinearLayout hintLayout = playArea.findViewById(R.id.paint_add_hint);

            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        // This teardown runs only when playback ends; the count has already been
                        // updated by then.
                        if (hintLayout != null) {
                            hintLayout.removeAllViews();
                            hintLayout.setVisibility(View.GONE);
                        }

                        // Dropping the drawable, delegate and listeners lets the view be reused
                        // without this listener firing again.
                        animationView.setImageDrawable(null);
                        animationView.setImageAssetDelegate(null);
                        animationView.removeAllAnimatorListeners();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // With no layout there is no playback, but the finally block still updates the count.
            if (hintLayout != null) {
                hintLayout.setVisibility(View.VISIBLE);
                hintLayout.addView(animationView);
                animationView.playAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs whether loading or setup threw or not. It happens as soon as playback has
            // been started, so findMaskText changes while the hint animation is still running.
            if (updateEnabled == 1) {
                playArea.findMaskText.setText(String.valueOf(ObjectBoxUtils.updateHint(hintId)));
            }
        }
    }
}
