/*
 * Switch handler on the settings page. Each toggle bumps Launcher.clickCount, saves the new
 * checked state under "p_hide_colored_open" for the page's activity, and then has RewardManager
 * reapply config 1 and config 2.
 */
package app.dialog;

import android.widget.CompoundButton;

import util.PrefsUtils;
import app.util.RewardManager;
import com.calvofen.jesus.Launcher;

public final class HideColoredSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsDialog page;

    public HideColoredSwitchListener(SettingsDialog page) {
        this.page = page;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        Launcher.clickCount += 1L;
        PrefsUtils.saveBoolean(this.page.activity, "p_hide_colored_open", checked);
        RewardManager.instance().applyConfig(1);
        RewardManager.instance().applyConfig(2);
    }
}
