package app.callbacks2;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;

import app.dialog.StoreDialog;

import app.touch.TouchHandler;

/**
 * Counts the tap in the shared click counter, then opens the store dialog.
 */
public final class StoreDialogAction
        implements TouchHandler.Action {
    public final PlayArea playArea;
    public StoreDialogAction(PlayArea playArea) {
        this.playArea = playArea;
    }
    @Override
    public void onAction() {
        Launcher.dailyGiftClicks++;
        new StoreDialog(playArea).show();
    }
}
