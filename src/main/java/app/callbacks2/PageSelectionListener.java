package app.callbacks2;

import com.calvofen.jesus.Launcher;
import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.Views.OilPaintImageView;

import helpers.GameStatistics;

import app.touch.TouchHandler;

public final class PageSelectionListener implements TouchHandler.Listener{
    public final PlayArea playArea;
    public PageSelectionListener(PlayArea playArea){
     this.playArea=playArea;
    }

    /**
     * Records and highlights the colour, then scrolls the colour list so position comes into view.
     */
    public final void selectPage(int position, String color) {
        this.playArea.selectedColor = color;
        this.playArea.paintView.highlightColor(color);
        int difference1 = Math.abs(position - playArea.firstVisiblePosition);
        int difference2 = Math.abs(position - playArea.lastVisiblePosition);
        // Far from the visible range the list jumps; near its edges it smooth-scrolls one step further
        int threshold = 6;
        // The check uses "or", so a position more than 6 from either edge jumps. For example,
        // firstVisible 10, lastVisible 15 and position 12 give 2 and 3, so the list does not jump.
        if (difference1 > threshold || difference2 > threshold) {
            playArea.colorPickList.scrollToPosition(position);
        } else if (playArea.lastVisiblePosition - position <= 1) {
            playArea.colorPickList.smoothScrollToPosition(playArea.lastVisiblePosition + 1);
        } else if (position - playArea.firstVisiblePosition < 1 && position - 1 >= 0){
            playArea.colorPickList.smoothScrollToPosition(position - 1);
        }
    }
    @Override
    public final void onTap() {
        Launcher.clickCount += 1L;
        GameStatistics.INSTANCE.track();
        OilPaintImageView paintView = this.playArea.paintView;
        (paintView.animationThread = paintView.new AnimationThread(paintView.animationSource, paintView.animationFrames)).start();
    }
}
