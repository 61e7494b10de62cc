package app.callbacks2;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;

import app.config.AdConfig;
import app.dialog.StoreDialog;

import app.touch.TouchHandler;

/**
 * Counts the tap in the shared click counter, then opens the store dialog, which refreshes the
 * hint and bucket counts after a purchase.
 */
public final class StoreDialogAction
        implements TouchHandler.Action {
    public final PlayArea playArea;
    public StoreDialogAction(PlayArea playArea) {
        this.playArea = playArea;
    }
    @Override
    public void onAction() {
        Launcher.clickCount++;
        StoreDialog dialog = new StoreDialog(playArea);
        // The store reports 1 after a purchase or restore: the painting screen shows the new counts.
        dialog.callback = index -> {
            playArea.findMaskText.setText(AdConfig.getHintText(playArea));
            playArea.findBucketsText.setText(AdConfig.getBucketText(playArea));
        };
        dialog.show();
    }
}
