/*
 * Handles a tap on the hint tool. With hints left or VIP status, it picks the next unfilled region
 * of the selected colour in round-robin order and asks the paint view to move to that region's
 * centre, passing a HintListener that handles the rest. Without hints, it shows a watch-ad dialog
 * whose choice goes to PlayAreaStateListener.
 */
package app.callbacks2;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.Views.OilPaintImageView;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import app.dialog.WatchAdConfirmDialog;
import app.config.AdConfig;
import helpers.GameStatistics;
import util.PrefsUtils;

import app.touch.TouchHandler;

import z4.ColorData;
import z4.ImageDrawable;

import android.graphics.PointF;

import java.util.List;

import sun.moon.coloring.book.painting.R;

public final class HintAction implements TouchHandler.Action {
    public final PlayArea playArea;
    public HintAction(PlayArea playArea) {
        this.playArea = playArea;
    }
    @Override
    public void onAction() {
        Launcher.clickCount++;
        // Both counters are bumped on every tap, whether or not a hint is available.
        GameStatistics.tracker.click();
        if (ObjectBoxUtils.getUserAssets().getHint() > 0 ||
                AdConfig.isVip(playArea.getApplicationContext())) {
            ImageDrawable drawable = playArea.paintView.paintDrawable;
            String color = drawable.selectedColor;
            // hasRegions is true only when a colour is selected and that colour still has unfilled
            // regions.
            boolean hasRegions = false;
            if (color != null && !color.equalsIgnoreCase("")) {
                List regions = (List) drawable.colorData.regionsByColor.get(drawable.selectedColor);
                hasRegions = regions != null && regions.size() != 0;
            }
            // The list read below comes from the same drawable and key as the check above. So when
            // hasRegions is false, that list is null or empty and no focus happens, even if the
            // auto-switch preference, which defaults to true, is on.
            if (hasRegions || PrefsUtils.getBoolean(playArea.getApplicationContext(),
                    "p_auto_switch_color", true)) {
                OilPaintImageView paintView = playArea.paintView;
                HintListener callback = new HintListener(playArea);
                ImageDrawable current = paintView.paintDrawable;
                List colorRegions = (List) current.colorData.regionsByColor.get(current.selectedColor);
                if (colorRegions != null && colorRegions.size() > 0) {
                    // Cycle through the remaining regions of the selected color
                    if (++current.hintIndex >= colorRegions.size()) {
                        // The index is kept on the drawable and wraps. With 3 regions and
                        // hintIndex at 2, the increment gives 3, which wraps to 0, so the first
                        // region is shown next.
                        current.hintIndex = 0;
                    }
                    ColorData.Region region = (ColorData.Region) colorRegions.get(current.hintIndex);
                    if (region != null) {
                        ColorData.Point center = region.center;
                        // No hint is spent in this method; HintListener, handed to the focus
                        // call, spends it.
                        OilPaintImageView.alignToPoint(paintView, callback,
                                new PointF(center.x, center.y));
                    }
                }
            }
        } else {
            // Dialog errors are printed and swallowed.
            try {
                WatchAdConfirmDialog dialog = new WatchAdConfirmDialog(playArea,
                        R.string.str_play_reward_hint_tips);
                dialog.listener = new PlayAreaStateListener(playArea);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
