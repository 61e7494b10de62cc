/*
 * Plays a one-off Lottie animation inside the paint_add_bucket layout of a PlayArea, then shows
 * the value returned by ObjectBoxUtils.updateBucket in findBucketsText. The run method loads one
 * asset bitmap and hands it to the animation view. It then attaches a listener that removes the
 * view and hides the layout when playback ends, and finally starts playback. If the layout cannot
 * be found, no animation plays and the counter is updated at once.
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

public final class BucketHintTask implements Runnable {

    public final PlayArea playArea;
    public final int bucketId;
    public final LottieAnimationView animationView;
    public final int updateEnabled;

    /**
     * The constructor sets both bucketId and updateEnabled to 1, so run picks images/p1.png and
     * takes the counter update branches.
     */
    public BucketHintTask(PlayArea playArea, LottieAnimationView animationView) {
        this.playArea = playArea;
        this.animationView = animationView;
        this.bucketId = 1;
        this.updateEnabled = 1;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap;
            // Values 1, 2 and 3 each load their own asset, and any other value falls back to
            // images/p6.png.
            if (bucketId == 1) {
                bitmap = EventLogger.loadAssetBitmap(playArea.getApplicationContext(), "images/p1.png");
            } else if (bucketId == 2) {
                bitmap = EventLogger.loadAssetBitmap(playArea.getApplicationContext(), "images/p2.png");
            } else if (bucketId == 3) {
                bitmap = EventLogger.loadAssetBitmap(playArea.getApplicationContext(), "images/p3.png");
            } else {
                bitmap = EventLogger.loadAssetBitmap(playArea.getApplicationContext(), "images/p6.png");
            }
            // Every image the animation asks for is served with this one bitmap.
            animationView.setImageAssetDelegate(asset -> bitmap);
            LinearLayout bucketLayout = playArea.findViewById(R.id.paint_add_bucket);

            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        // The layout is emptied and hidden only after playback, so the animation
                        // stays on screen for its full length.
                        if (bucketLayout != null) {
                            bucketLayout.removeAllViews();
                            bucketLayout.setVisibility(View.GONE);
                        }
                        // The counter is updated here, so the new number appears only once the
                        // animation has finished.
                        if (updateEnabled == 1) {
                            playArea.findBucketsText.setText(String.valueOf(ObjectBoxUtils.updateBucket(bucketId)));
                        }

                        // Clearing the drawable, delegate and listeners lets the same view be
                        // played again without this listener firing a second time.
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

            // The layout must be visible and hold the view before playback starts, and
            // playAnimation eventually leads to onAnimationEnd above.
            if (bucketLayout != null) {
                bucketLayout.setVisibility(View.VISIBLE);
                bucketLayout.addView(animationView);
                animationView.playAnimation();
            } else {
                // Without the layout there is no animation and no end callback, so the counter is
                // updated right away.
                if (updateEnabled == 1) {
                    playArea.findBucketsText.setText(String.valueOf(ObjectBoxUtils.updateBucket(bucketId)));
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and not rethrown, so the caller does not see a failure.
            e.printStackTrace();
        }
    }
}
