/*
 * When the reward dialog reports choice 2, builds a Lottie animation from the n.json asset, with
 * its images in the images folder and no repeats, and hands it to BucketHintTask 50 ms later.
 * Every other choice does nothing.
 */
package app.callbacks2;

import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;
import com.calvofen.jesus.PlayArea;

import app.dialog.BaseDialog;

public final class LottieStateListener implements BaseDialog.IndexCallback {
    public final PlayArea playArea;
    public LottieStateListener(PlayArea playArea) {
        this.playArea = playArea;
    }
    @Override
    public void onIndexSelected(int index) {
        if (index == 2) {
            LottieAnimationView view = new LottieAnimationView(playArea);
            view.setAnimation("n.json");
            view.setImageAssetsFolder("images");
            view.setRepeatCount(0);
            new Handler().postDelayed(new BucketHintTask(playArea, view), 50L);
        }
    }
}
