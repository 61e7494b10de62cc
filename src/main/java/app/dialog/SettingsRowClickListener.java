/*
 * Click handler for the rows of the settings page, picked by action. Every branch first bumps
 * Launcher.clickCount and then opens another dialog over the page's activity.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import util.PrefsUtils;
import com.calvofen.jesus.Launcher;

import sun.moon.coloring.book.painting.R;

/**
 * action 0 opens rate-us, 2 the premium offer; every other value opens the clear-cache confirm.
 */
public final class SettingsRowClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsDialog page;

    public SettingsRowClickListener(SettingsDialog page, int action) {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Launcher.clickCount += 1L;
                Activity activity = this.page.activity;
                // The rated flag is cleared before the rate dialog is shown.
                PrefsUtils.putString(activity, "sp:rate:us", null);
                (new RateUsDialog(activity)).show();
                break;
            }
            case 2: {
                Launcher.clickCount += 1L;
                // SettingsDialog is built with a FragmentActivity.
                (new PremiumDialog((FragmentActivity) this.page.activity)).show();
                break;
            }
            default: {
                Launcher.clickCount += 1L;
                // The clear-cache tip is read from the activity's resources at click time, and a
                // new ConfirmDialog is built on each click.
                ConfirmDialog dialog = new ConfirmDialog(
                        this.page.activity,
                        this.page.activity.getResources().getString(R.string.str_clear_cache_tips));
                // The callback is set before show, so it is in place before either confirm button
                // can be tapped; ConfirmDialog clears it again on dismiss.
                dialog.listener = new ClearCacheCallback(this.page);
                dialog.show();
                break;
            }
        }
    }
}
