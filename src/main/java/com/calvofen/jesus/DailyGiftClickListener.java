/*
 * Click handler for the daily-gift icon. It counts the click in Launcher.clickCount and opens the
 * confirm dialog, whose DailyGiftDialogListener reads this object's launcher and timestamp.
 */
package com.calvofen.jesus;

import android.view.View;

import app.dialog.DallyAdConfirmDialog;

public final class DailyGiftClickListener implements View.OnClickListener {
    public final Launcher launcher;
    public final long timestamp;

    public DailyGiftClickListener(Launcher launcher, long timestamp) {
        this.launcher = launcher;
        // timestamp is the time showDailyGift ran, not the click time, and it becomes the stored
        // claim time.
        this.timestamp = timestamp;
    }

    @Override
    public final void onClick(View v) {
        // Any failure while building or showing the dialog is only printed, so the click is still
        // counted but nothing appears.
        try {
            Launcher.clickCount++;
            DallyAdConfirmDialog dialog = new DallyAdConfirmDialog(launcher);
            dialog.listener = new DailyGiftDialogListener(this);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
