/*
 * Full-screen settings dialog. It wires each row to its own listener, mirrors three preference
 * switches and shows a small checker preview of the current theme colors. The layout is set in the
 * constructor, so onCreate can find every view. Listeners such as ShareAppClickListener and
 * ClearCacheCallback reach the host through the public activity field. ShadingEffectDialog later
 * repaints shadingView when a new color pair is picked, so that view has to exist first, which
 * onCreate guarantees.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.Views.ShadingEffectView;

import org.greenrobot.eventbus.EventBus;

import sun.moon.coloring.book.painting.R;
import app.util.EventLogger;
import util.PrefsUtils;
import z4.ThemeColors;
import z4.ThemeManager;

public final class SettingsDialog extends BaseDialog {
    public static final int DEFAULT_STATE;
    /**
     * Unit width of the checker preview, set to dp(4) in onCreate.
     */
    public int spacing;
    /**
     * Side of the square preview, dp(28); the radius given to the view is half of it.
     */
    public int itemRadius;
    public FrameLayout itemContainer;
    public ShadingEffectView shadingView;
    public Activity activity;

    static {
        DEFAULT_STATE = 0;
    }

    public SettingsDialog(@NonNull FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        this.setContentView(R.layout.dialog_setting_full);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        Launcher.clickCount += 1L;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.spacing = EventLogger.dp(this.activity, 4.0f);
        this.itemRadius = EventLogger.dp(this.activity, 28.0f);
        EventLogger.dp(this.activity, 7.0f);
        this.itemContainer = (FrameLayout) this.findViewById(R.id.item_container);
        ThemeManager.getInstance();
        ThemeManager.getInstance().getThemeColors(this.activity);
        // One SettingsRowClickListener class serves three rows, told apart by the index given
        // here: 0 for this row, 1 for the clear row and 2 for the premium row.
        this.findViewById(R.id.rateus_layout).setOnClickListener(new SettingsRowClickListener(this, 0));
        this.findViewById(R.id.feed_back_layout)
                .setOnClickListener(new FeedbackClickListener(this, 2));
        this.findViewById(R.id.privacy_policy_layout)
                .setOnClickListener(new PrivacyPolicyClickListener(this, 1));
        this.findViewById(R.id.highlight_color)
                .setOnClickListener(new ExitOrHighlightClickListener(this, 3));
        this.findViewById(R.id.share_app_layout).setOnClickListener(new ShareAppClickListener(this));
        this.findViewById(R.id.clear_layout).setOnClickListener(new SettingsRowClickListener(this, 1));
        this.findViewById(R.id.premium_layout).setOnClickListener(new SettingsRowClickListener(this, 2));
        SwitchCompat vibratorSwitch = (SwitchCompat) this.findViewById(R.id.vibrator_switch);
        SwitchCompat hideColoredSwitch = (SwitchCompat) this.findViewById(R.id.hide_colored_switch);
        SwitchCompat autoColorSwitch = (SwitchCompat) this.findViewById(R.id.colorauto_switch);
        // Each switch is set from preferences before its listener is attached, so these initial
        // setChecked calls neither write preferences back nor count taps. The defaults are
        // vibration on, hide-colored off and auto color on.
        vibratorSwitch.setChecked(PrefsUtils.getBoolean(this.activity, "p_vibrator_open", true));
        hideColoredSwitch.setChecked(PrefsUtils.getBoolean(this.activity, "p_hide_colored_open", false));
        autoColorSwitch.setChecked(PrefsUtils.getBoolean(this.activity, "p_auto_switch_color", true));
        vibratorSwitch.setOnCheckedChangeListener(new VibratorSwitchListener(this));
        hideColoredSwitch.setOnCheckedChangeListener(new HideColoredSwitchListener(this));
        autoColorSwitch.setOnCheckedChangeListener(new AutoSwitchColorListener(this));
        ((TextView) this.findViewById(R.id.setting_tv_version))
                .setText(String.format("v%s", EventLogger.getVersionName(this.activity)));
        this.findViewById(R.id.btn_setting_back).setOnClickListener(new DismissClickListener(this));
        ThemeManager.getInstance();
        ThemeColors colors = ThemeManager.getInstance().getThemeColors(this.getContext());
        // preview of the current shading colors
        this.shadingView = new ShadingEffectView(this.getContext(), null);
        // Same checker setup as each option in ShadingEffectDialog: half-size radius, spacing as
        // the unit width and the two theme colors. Color.parseColor throws on a malformed color
        // string.
        this.shadingView.setRadius(this.itemRadius / 2);
        this.shadingView.setUnitWidth(this.spacing);
        this.shadingView.createCheckerShader(Color.parseColor(colors.primaryColor), Color.parseColor(colors.secondaryColor));
        // A fixed square of itemRadius on both sides. For example, with itemRadius at 84 the view
        // is 84 by 84 and its radius is 42.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.itemRadius, this.itemRadius);
        this.shadingView.setLayoutParams(layoutParams);
        this.itemContainer.addView(this.shadingView);
    }
}
