/*
 * Handles the daily-gift dialog choice. Indexes 1 and 2 hide the icon, save the claim time so
 * showDailyGift skips the icon for the rest of that day, and add hints through ObjectBoxUtils. Any
 * other index leaves everything unchanged.
 */
package com.calvofen.jesus;

import android.content.SharedPreferences;
import android.view.View;

import util.PrefsUtils;

import com.calvofen.jesus.orm.ObjectBoxUtils;

import app.dialog.BaseDialog;

import sun.moon.coloring.book.painting.R;

public final class DailyGiftDialogListener implements BaseDialog.IndexCallback {
    public final DailyGiftClickListener clickListener;

    public DailyGiftDialogListener(DailyGiftClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onIndexSelected(int index) {
        // Index 2 passes 4 to updateHint and index 1 passes 2; the two branches are otherwise
        // identical.
        if (index == 2) {
            clickListener.launcher.findViewById(R.id.iv_dally).setVisibility(View.GONE);
            SharedPreferences.Editor editor = PrefsUtils.getPrefs(clickListener.launcher).edit();
            // Saved under the same key showDailyGift reads; apply writes asynchronously.
            editor.putLong("get_dally_gift_time", clickListener.timestamp);
            editor.apply();
            ObjectBoxUtils.updateHint(4);
        } else if (index == 1) {
            clickListener.launcher.findViewById(R.id.iv_dally).setVisibility(View.GONE);
            SharedPreferences.Editor editor = PrefsUtils.getPrefs(clickListener.launcher).edit();
            editor.putLong("get_dally_gift_time", clickListener.timestamp);
            editor.apply();
            ObjectBoxUtils.updateHint(2);
        }
    }
}
