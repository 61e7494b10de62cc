/*
 * Plays the bucket-reward animation inside the StoreDialog, then credits the bucket. It loads one
 * bitmap to serve the Lottie images, attaches an end listener, and adds the view to the
 * paint_add_bucket container. When the animation ends, the container is emptied and hidden, and
 * tv_bucket shows the count returned by ObjectBoxUtils.updateBucket. The view's drawable, asset
 * delegate and listeners are then dropped. If the container is absent, the count is updated at
 * once with no animation.
 */
package app.dialog;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import app.util.EventLogger;
import sun.moon.coloring.book.painting.R;

public final class BucketAnimationRunnable implements Runnable {
    public final StoreDialog dialog;
    /**
     * This picks the icon in run and is the value passed to updateBucket; with value 1, the switch
     * loads images/p1.png.
     */
    public final int bucketType = 1;
    /**
     * When it is 1, tv_bucket is refreshed after the bucket update, in both the animated and the
     * fallback path.
     */
    public final int updateText = 1;
    public final LottieAnimationView animation;

    public BucketAnimationRunnable(StoreDialog dialog, LottieAnimationView animation) {
        this.dialog = dialog;
        this.animation = animation;
    }

    @Override
    public final void run() {
        try {
            Bitmap icon;
            switch (bucketType) {
                case 1:
                    icon = EventLogger.loadAssetBitmap(dialog.activity, "images/p1.png");
                    break;
                case 2:
                    icon = EventLogger.loadAssetBitmap(dialog.activity, "images/p2.png");
                    break;
                case 3:
                    icon = EventLogger.loadAssetBitmap(dialog.activity, "images/p3.png");
                    break;
                default:
                    icon = EventLogger.loadAssetBitmap(dialog.activity, "images/p6.png");
            }
            // Every image asset request returns this same bitmap, whatever asset the animation
            // names.
            animation.setImageAssetDelegate(asset -> icon);
            // The container is looked up once here and captured by the listener, so onAnimationEnd
            // and the branch below see the same container.
            final LinearLayout hintContainer = dialog.findViewById(R.id.paint_add_bucket);
            animation.addAnimatorListener(new Animator.AnimatorListener() {
                public final void onAnimationStart(Animator animator) {
                }

                public final void onAnimationEnd(Animator animator) {
                    try {
                        if (hintContainer != null) {
                            hintContainer.removeAllViews();
                            hintContainer.setVisibility(View.GONE);
                        }
                        if (updateText == 1) {
                            TextView bucketCount = dialog.findViewById(R.id.tv_bucket);
                            bucketCount.setText(String.valueOf(ObjectBoxUtils.updateBucket(bucketType)));
                        }
                        // Clearing these releases the bitmap and the listener once the single play
                        // is over.
                        animation.setImageDrawable(null);
                        animation.setImageAssetDelegate(null);
                        animation.removeAllAnimatorListeners();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public final void onAnimationCancel(Animator animator) {
                }

                public final void onAnimationRepeat(Animator animator) {
                }
            });
            // The listener is attached before playAnimation, so the end callback is in place when
            // the play finishes.
            if (hintContainer != null) {
                hintContainer.setVisibility(View.VISIBLE);
                hintContainer.addView(animation);
                animation.playAnimation();
            } else if (updateText == 1) {
                TextView bucketCount = dialog.findViewById(R.id.tv_bucket);
                bucketCount.setText(String.valueOf(ObjectBoxUtils.updateBucket(bucketType)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
