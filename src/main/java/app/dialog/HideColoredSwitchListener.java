package app.dialog;

import android.widget.CompoundButton;

import app.common.PrefsUtils;
import app.common.RewardManager;
import com.calvofen.jesus.Launcher;

/**
 * Saves the hide-colored flag first, so both applyConfig calls run after it is stored.
 */
public final class HideColoredSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsPage page;

    public HideColoredSwitchListener(SettingsPage page) {
        this.page = page;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        Launcher.dailyGiftClicks += 1L;
        PrefsUtils.saveBoolean(this.page.activity, "p_hide_colored_open", checked);
        RewardManager.instance().applyConfig(1);
        RewardManager.instance().applyConfig(2);
    }
}
