/*
 * Runs when the bucket action fires in a StoreDialog. If the user has no buckets left and is not
 * premium, it shows a WatchAdConfirmDialog whose choice goes to BucketAnimationCallback.
 */
package app.dialog;

import com.calvofen.jesus.orm.ObjectBoxUtils;

import app.config.AdConfig;
import app.touch.TouchHandler;
import sun.moon.coloring.book.painting.R;

public final class BucketRewardCallback implements TouchHandler.ActionCallback {
    public final StoreDialog owner;

    public BucketRewardCallback(StoreDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        int bucketCount = ObjectBoxUtils.getUserAssets().getBucket();
        // A count of 0 or less takes the offer path. Any positive count makes the method do
        // nothing.
        boolean hasBucket = bucketCount > 0;
        if (!hasBucket) {
            if (!AdConfig.isPremium(owner.activity)) {
                // No buckets left: offer a rewarded bucket
                try {
                    WatchAdConfirmDialog tipsDialog = new WatchAdConfirmDialog(owner.activity, R.string.str_play_reward_bucket_tips);
                    // The listener is set before show, so it is in place when the user picks;
                    // index 2 starts the bucket animation.
                    tipsDialog.listener = new BucketAnimationCallback(owner);
                    tipsDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
