/*
 * Reacts only to index 2 from the store dialog: it builds a Lottie view that plays once from a
 * bundled animation and its "images" asset folder, then hands it to LottieHintLoader 50 ms later
 * on the current thread's looper. Every other index does nothing.
 */
package app.dialog;

import android.os.Handler;

import com.airbnb.lottie.LottieAnimationView;

public final class HintAnimationCallback implements BaseDialog.IndexCallback {

    public final StoreDialog dialog;

    public HintAnimationCallback(StoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onIndexSelected(int selectedIndex) {
        switch (selectedIndex) {
            case 2:
                LottieAnimationView animation = new LottieAnimationView(dialog.activity);
                animation.setAnimation("n.json");
                animation.setImageAssetsFolder("images");
                animation.setRepeatCount(0);
                new Handler().postDelayed(new LottieHintLoader(dialog, animation), 50);
                break;
        }
    }
}
