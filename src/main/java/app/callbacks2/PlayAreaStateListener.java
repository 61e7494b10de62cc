package app.callbacks2;

import com.calvofen.jesus.PlayArea;

import app.dialog.BaseDialog;

public final class PlayAreaStateListener implements BaseDialog.IndexCallback {
    public final PlayArea playArea;
    public PlayAreaStateListener(PlayArea playArea) {
        this.playArea = playArea;
    }
    @Override
    public void onIndexSelected(int index) {
        // Dialog choice 2 plays the reward animation that adds 2 hints; every other index does
        // nothing.
        if (index == 2) {
            playArea.playAnimation(2);
        }
    }
}
