/*
 * Ends a painting session whatever index the dialog reports: it counts a click, turns the ad
 * switch off, opens the completed screen with the current item id and then closes the painting
 * screen.
 */
package app.callbacks2;

import android.coloring.tm.monetize.AdRunEnvironment;
import android.content.Intent;

import com.calvofen.jesus.Completed;
import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;

import app.dialog.BaseDialog;

public final class AdCompletionListener implements BaseDialog.IndexCallback{
    public final PlayArea playArea;
    public AdCompletionListener(PlayArea playArea){
        this.playArea=playArea;
    }

    @Override
    public final void onIndexSelected(int n) {
        ++Launcher.clickCount;
        AdRunEnvironment.setAdSwitchEnable(false);
        final Intent intent = new Intent(this.playArea, Completed.class);
        intent.putExtra("itemId", this.playArea.itemId);
        this.playArea.startActivity(intent);
        this.playArea.finish();
    }
}
