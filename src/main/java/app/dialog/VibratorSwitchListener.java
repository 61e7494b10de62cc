/*
 * Switch handler on the settings page. Each toggle bumps Launcher.clickCount and saves the new
 * checked state under "p_vibrator_open" for the page's activity.
 */
package app.dialog;

import android.widget.CompoundButton;

import util.PrefsUtils;
import com.calvofen.jesus.Launcher;

public final class VibratorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsDialog page;

    public VibratorSwitchListener(SettingsDialog page) {
        this.page = page;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        Launcher.clickCount += 1L;
        PrefsUtils.saveBoolean(this.page.activity, "p_vibrator_open", checked);
    }
}
