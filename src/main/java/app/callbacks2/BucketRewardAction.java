/*
 * Handles a tap on the bucket tool of the painting screen. If the user has a bucket left or is
 * VIP, it fills every unfilled region of the selected colour at once, updates the drawable's fill
 * bookkeeping and listeners, then takes one bucket off and refreshes the count text. Otherwise it
 * shows a watch-ad dialog whose choice goes to LottieStateListener. Both onAction and the fill
 * step increment the shared Launcher.clickCount, so a tap that reaches the fill step counts as two
 * clicks.
 */
package app.callbacks2;

import android.graphics.Color;
import android.graphics.Paint;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.orm.ObjectBoxUtils;

import app.common.Utils;
import app.dialog.WatchAdConfirmDialog;
import app.config.AdConfig;
import app.util.EventLogger;

import app.touch.TouchHandler;

import listeners.ColorFinishedListener;
import listeners.ProgressCallback;

import z4.ColorData;
import z4.ImageDrawable;

import java.util.List;

import sun.moon.coloring.book.painting.R;

public final class BucketRewardAction implements TouchHandler.Action {
    public final PlayArea playArea;
    public BucketRewardAction(PlayArea playArea) {
        this.playArea = playArea;
    }
    @Override
    public void onAction() {
        Launcher.clickCount++;
        if (ObjectBoxUtils.getUserAssets().getBucket() > 0 ||
                AdConfig.isVip(playArea.getApplicationContext())) {
            ImageDrawable drawable = playArea.paintView.paintDrawable;
            // A tap that fills nothing spends no bucket.
            if (drawable == null || !fillSelectedColor(drawable)) {
                return;
            }
            // VIP users also reach this branch, so -1 is passed even when the stored bucket count
            // is zero; updateBucket keeps the count at zero or more.
            ObjectBoxUtils.updateBucket(-1);
            playArea.findBucketsText.setText(
                    AdConfig.getBucketText(playArea.getApplicationContext()));
        } else {
            // Errors while building or showing the dialog are printed and swallowed, so the tap
            // then has no visible effect.
            try {
                WatchAdConfirmDialog dialog = new WatchAdConfirmDialog(playArea,
                        R.string.str_play_reward_bucket_tips);
                dialog.listener = new LottieStateListener(playArea);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Paints every remaining region of the selected color at once; false when there was none.
    private static boolean fillSelectedColor(ImageDrawable drawable) {
        String color = drawable.selectedColor;
        if (color == null || color.equalsIgnoreCase("")) {
            return false;
        }
        try {
            Launcher.clickCount++;
            // regionsByColor maps a colour string to its list of unfilled regions; the same key is
            // used again below to clear that list.
            List regions = (List) drawable.colorData.regionsByColor.get(drawable.selectedColor);
            if (regions == null || regions.size() == 0) {
                return false;
            }
            // filledIds is a comma-terminated id list, e.g. "3,7,". The contains check on comma,
            // id and comma stops an id being appended again.
            if (drawable.filledIds == null) {
                drawable.filledIds = "";
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            for (int i = 0; i < regions.size(); i++) {
                ColorData.Region region = (ColorData.Region) regions.get(i);
                if (!("," + drawable.filledIds).contains("," + region.id + ",")) {
                    drawable.filledIds = drawable.filledIds + region.id + ",";
                }
                // An exception anywhere in this block, such as parseColor rejecting the colour
                // string, is printed. The method still invalidates and returns true, so the caller
                // spends a bucket.
                paint.setColor(Color.parseColor(drawable.selectedColor));
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                // Each region is drawn twice with the same Paint: first as a fill, then as a 2.5
                // px stroke of the same colour along its outline.
                drawable.canvas.drawPath(region.path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2.5F);
                drawable.canvas.drawPath(region.path, paint);
                ((List) drawable.colorData.regionsByLabel.get(Utils.toText(region.label))).remove(region);
                drawable.markRegionFilled(
                        Integer.valueOf(Utils.toText(((ColorData.Region) regions.get(i)).label)));
            }
            // The progress listener receives the number of regions filled in this single step, for
            // example 5 when five regions remained.
            if (drawable.fillListener != null) {
                ((ProgressCallback) drawable.fillListener).onProgressUpdate(regions.size());
            }
            ((List) drawable.colorData.regionsByColor.get(drawable.selectedColor)).clear();
            List remaining = (List) drawable.colorData.regionsByColor.get(drawable.selectedColor);
            if (remaining.size() <= 0 && drawable.colorFinishedListener != null) {
                drawable.finishedColors = drawable.finishedColors + drawable.selectedColor + ";";
                ((ColorFinishedListener) drawable.colorFinishedListener)
                        .onColorFinished(drawable.selectedColor);
            }
            // The first-paint callback and event fire once per drawable, because the flag is
            // cleared right after.
            if (drawable.firstPainting) {
                drawable.onFirstPaint();
                EventLogger.logEvent("pic_painting_first", ",");
                drawable.firstPainting = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any exception as well as on success; only the early returns for an empty
        // colour or an empty region list skip the redraw.
        drawable.invalidateSelf();
        return true;
    }
}
