/*
 * Reacts when a painting screen finishes loading its data. After checking that the screen is still
 * alive, it retries, exits or prepares the screen for painting. Preparation deletes the item's
 * directory, applies the colour scheme and selection, sets up the progress bar and gift button
 * from path counts, installs a progress listener and starts the countdown.
 */
package app.callbacks2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calvofen.jesus.CountdownStarter;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.ProgressCountdown;

import l4.BuildInfo;

import app.gallery.ColorAdapter;

import app.util.EventLogger;
import utils.FileStore;

import listeners.LoadCallback;

import paint.ColorData;

import app.config.AdConfig;

import sun.moon.coloring.book.painting.R;

/**
 * Handles the load result: -1 retries, -2 exits, and any other value counts as success.
 */
public final class LoadCompletionListener implements LoadCallback{
    public final boolean delayed;
    public final String colorScheme;
    public final PlayArea playArea;
    public LoadCompletionListener(PlayArea playArea, boolean delayed, String colorScheme){
        this.playArea=playArea;
        this.delayed=delayed;
        this.colorScheme=colorScheme;
    }
    @Override
    public final void onLoadFinished(final int result) {
        // Every branch below uses the screen and its paint view, so a destroyed screen is left
        // untouched.
        if (playArea.destroyed || playArea.paintView == null) {
            return;
        }
        if (result == -1) {
            playArea.getApplicationContext();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("setInputStream retry:");
            stringBuilder.append(playArea.retryCount);
            EventLogger.logEvent("unexpected", stringBuilder.toString());
            // The reload keeps the same delayed flag, so a retry keeps the original countdown
            // timing.
            this.playArea.loadPaintData(delayed);
        } else if (result == -2) {
            this.playArea.exitWithResult();
        } else {
            this.playArea.confirmExit = true;
            FileStore.deleteDirectory(playArea.itemDirectory);
            this.playArea.colorAdapter.notifyDataSetChanged();
            this.playArea.paintView.setAllSortColors(colorScheme);
            this.playArea.paintView.highlightColor(playArea.selectedColor);
            // With a banner, the progress bar and the reset button get bottom margins of 160 dp
            // and 170 dp.
            if (BuildInfo.bannerEnabled) {
                RelativeLayout progressBarParent = (RelativeLayout) this.playArea.findViewById(R.id.paint_progressbar_parent);
                ImageView resetButton = (ImageView) this.playArea.findViewById(R.id.reset_bt);
                ((FrameLayout.LayoutParams) progressBarParent.getLayoutParams()).setMargins(0, 0, 0, EventLogger.dpToPx(this.playArea, 160.0F));
                ((FrameLayout.LayoutParams) resetButton.getLayoutParams()).setMargins(0, 0, 0, EventLogger.dpToPx(this.playArea, 170.0F));
            }
            this.playArea.progressBar = (ProgressBar) this.playArea.findViewById(R.id.paint_progressbar);
            int n2 = this.playArea.paintView.getAllPathCount();
            // initialized marks pictures eligible for the progress gift: at least 250 paths and a
            // non-premium user.
            this.playArea.initialized = (n2 >= 250 && !AdConfig.isPremium(this.playArea));
            this.playArea.progressBar.setVisibility(View.VISIBLE);
            int n3 = this.playArea.paintView.getPaintedPathCount();
            // Example: with 300 paths and 100 painted the ratio is 0.33, so an eligible picture
            // shows the gift button; with 150 painted the ratio is 0.5 and the button is hidden.
            if (!((double) n3 / n2 >= 0.5) && this.playArea.initialized) {
                this.playArea.giftButton.setVisibility(View.VISIBLE);
            } else {
                this.playArea.giftButton.setVisibility(View.INVISIBLE);
            }
            // The bar's maximum is the total path count and its progress the painted count, which
            // ProgressListener later adds to.
            this.playArea.progressBar.setMax(n2);
            this.playArea.progressBar.setProgress(n3);
            this.playArea.paintView.setPaintProgressListener(new ProgressListener(this.playArea, n2));
            ColorAdapter colorAdapter = this.playArea.colorAdapter;
            String selectedColor = this.playArea.selectedColor;
            // Only the first item whose colour matches the selection, ignoring case, is marked
            // selected and not animating.
            for (int i = 0; i < colorAdapter.items.size(); i++) {
                ColorData.ColorItem colorData = (ColorData.ColorItem) colorAdapter.items.get(i);
                if (colorData.color.equalsIgnoreCase(selectedColor)) {
                    colorData.selected = true;
                    colorData.animating = false;
                    break;
                }
            }
            colorAdapter.notifyDataSetChanged();
            this.playArea.handler.sendEmptyMessage(5005);
            final long showTime = this.playArea.retryDelay;
            // When delayed, the countdown starts 1200 ms later on the screen's timer, which
            // onDestroy cancels. Otherwise it starts at once.
            if (delayed) {
                this.playArea.timer.schedule(new CountdownStarter(this.playArea, showTime), 1200);
            } else {
                new ProgressCountdown(this.playArea, showTime).start();
            }

            if (!AdConfig.isPremium(this.playArea.getApplicationContext())) {
                // Premium users skip message 6004, which others get 300 ms later.
                this.playArea.handler.sendEmptyMessageDelayed(6004, 300L);
            }
        }
    }
}
