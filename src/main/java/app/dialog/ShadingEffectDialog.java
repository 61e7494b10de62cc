/*
 * Full-screen picker for the two-color checker theme. onCreate lays out one ShadingEffectView per
 * entry of ThemeManager's color list in a single row and marks the entry that matches the current
 * theme. Each option's ColorOptionClickListener moves the mark, repaints the large preview and
 * stores the pair in preferences. When selectionListener is set, it also repaints the
 * SettingsDialog preview. selectionListener has to be a CallbackAdapter whose target is that
 * SettingsDialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.Views.ShadingEffectView;

import java.util.List;

import analytics.Analytics;
import app.callbacks2.CallbackAdapter;
import sun.moon.coloring.book.painting.R;
import app.util.EventLogger;
import util.PrefsUtils;
import z4.ThemeColors;
import z4.ThemeManager;

public final class ShadingEffectDialog extends BaseDialog {
    public int spacing;
    /**
     * Side length of each color option, dp(48); half of it becomes the option's radius.
     */
    public int itemSize;
    public FrameLayout itemContainer;
    public ShadingEffectView shadingView;
    public ColorSelectionListener selectionListener;
    public Activity activity;

    public ShadingEffectDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.setContentView(R.layout.dialog_shading_effect_setting);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        Launcher.clickCount += 1L;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.spacing = EventLogger.dp(this.activity, 4.0f);
        this.itemSize = EventLogger.dp(this.activity, 48.0f);
        this.itemContainer = (FrameLayout) this.findViewById(R.id.item_container);
        this.shadingView = (ShadingEffectView) this.findViewById(R.id.shading_effect_view);
        this.findViewById(R.id.btn_setting_back).setOnClickListener(new BackClickListener(this));
        ThemeManager.getInstance();
        ThemeColors currentColors = ThemeManager.getInstance().getThemeColors(this.getContext());
        List<ThemeColors> colorList = ThemeManager.getInstance().colors;
        boolean selectedFound = false;
        // one color option per row position, laid out horizontally
        for (int index = 0; index < colorList.size(); index++) {
            int leftMargin;
            // Index 0 gets dp(15); index n gets dp(20) + n × (dp(20) + itemSize). For example,
            // with dp(20)=60, dp(15)=45 and itemSize=144, index 1 sits at 264 and index 2 at 468,
            // so neighbours are 204 apart, while index 0 starts at 45.
            if (index == 0) {
                leftMargin = EventLogger.dp(this.activity, 15.0f);
            } else {
                int offset = (EventLogger.dp(this.activity, 20.0f) + this.itemSize) * index;
                leftMargin = EventLogger.dp(this.activity, 20.0f) + offset;
            }
            int topMargin = EventLogger.dp(this.activity, 10.0f);
            String startHex = colorList.get(index).primaryColor;
            String endHex = colorList.get(index).secondaryColor;
            ShadingEffectView shadingEffectView = new ShadingEffectView(this.getContext(), null);
            shadingEffectView.setRadius(this.itemSize / 2);
            shadingEffectView.setUnitWidth(this.spacing);
            shadingEffectView.createCheckerShader(Color.parseColor(startHex), Color.parseColor(endHex));
            // A case-insensitive match, so hex strings that differ only in letter case still mark
            // the current theme.
            if (startHex.equalsIgnoreCase(currentColors.primaryColor) && endHex.equalsIgnoreCase(currentColors.secondaryColor)) {
                shadingEffectView.setIsShowSelected(true);
                selectedFound = true;
            }
            // Added before reading getLayoutParams: FrameLayout supplies FrameLayout.LayoutParams
            // on addView, so the cast below depends on this call coming first.
            this.itemContainer.addView(shadingEffectView);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) shadingEffectView.getLayoutParams();
            layoutParams.height = layoutParams.width = this.itemSize;
            layoutParams.setMargins(leftMargin, topMargin, 0, 0);
            shadingEffectView.setLayoutParams(layoutParams);
            shadingEffectView.setOnClickListener(new ColorOptionClickListener(shadingEffectView, startHex, endHex));
        }
        // When the stored pair matches no entry, the first option is marked. With an empty color
        // list, getChildAt(0) returns null and this throws.
        if (!selectedFound) {
            ShadingEffectView firstView = (ShadingEffectView) this.itemContainer.getChildAt(0);
            firstView.setIsShowSelected(true);
            firstView.invalidate();
        }
        this.itemContainer.invalidate();
        // Touching outside does not close the picker; the back button is the way out.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public final void show() {
        super.show();
    }

    public interface ColorSelectionListener {
    }

    /**
     * One listener per option. It keeps that option's view and its two hex strings, so the
     * preferences store the original strings rather than parsed ints.
     */
    public final class ColorOptionClickListener implements View.OnClickListener {
        public ShadingEffectView colorView;
        public String firstColor;
        public String secondColor;

        public ColorOptionClickListener(ShadingEffectView shadingEffectView, String firstColor, String secondColor) {
            this.colorView = shadingEffectView;
            this.firstColor = firstColor;
            this.secondColor = secondColor;
        }

        @Override
        public final void onClick(View view) {
            // Clears the mark on every option currently flagged selected before marking this one,
            // so the previous choice loses its highlight.
            for (int index = 0; index < ShadingEffectDialog.this.itemContainer.getChildCount(); index++) {
                ShadingEffectView child = (ShadingEffectView) ShadingEffectDialog.this.itemContainer.getChildAt(index);
                if (child.isSelected) {
                    child.setIsShowSelected(false);
                    child.invalidate();
                }
            }
            this.colorView.setIsShowSelected(true);
            // getColor yields the pair as an int array; entries 0 and 1 repaint the large preview.
            int[] color = this.colorView.getColor();
            ShadingEffectDialog.this.shadingView.createCheckerShader(color[0], color[1]);
            ShadingEffectDialog.this.shadingView.invalidate();
            this.colorView.invalidate();
            ThemeManager.getInstance();
            Context context = ShadingEffectDialog.this.getContext();
            // The chosen pair is stored under p_first_color and p_second_color.
            PrefsUtils.putString(context, "p_first_color", this.firstColor);
            PrefsUtils.putString(context, "p_second_color", this.secondColor);
            ColorSelectionListener listener = ShadingEffectDialog.this.selectionListener;
            if (listener != null) {
                // The cast chain needs selectionListener to be a CallbackAdapter whose target is a
                // SettingsDialog; any other listener throws ClassCastException.
                SettingsDialog settings = (SettingsDialog) ((CallbackAdapter) listener).target;
                Launcher.clickCount += 1L;
                settings.shadingView.createCheckerShader(Color.parseColor(this.firstColor), Color.parseColor(this.secondColor));
            }
            // Logged on every click, whether or not a selectionListener is set.
            Analytics.instance.logEvent("game_mosic_change");
        }
    }
}
