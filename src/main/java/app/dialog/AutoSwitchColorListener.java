/*
 * Persists the auto-switch-color toggle. Each change counts a tap in Launcher.clickCount and
 * stores the new state under the key SettingsDialog reads, with default true, when it sets up the
 * switch.
 */
package app.dialog;

import android.widget.CompoundButton;

import com.calvofen.jesus.Launcher;

import util.PrefsUtils;

public final class AutoSwitchColorListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsDialog settings;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Launcher.clickCount += 1L;
        PrefsUtils.putBoolean(this.settings.activity, "p_auto_switch_color", isChecked);
    }

    public AutoSwitchColorListener(SettingsDialog settingsDialog) {
        this.settings = settingsDialog;
    }
}
