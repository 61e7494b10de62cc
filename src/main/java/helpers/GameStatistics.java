package helpers;

import android.util.Log;

/**
 * Counts what the player does in the painting screen (taps on tools, hints got from rewards,
 * finished pictures). INSTANCE, instance and tracker are the same object.
 */
public final class GameStatistics {

    public static final GameStatistics INSTANCE = new GameStatistics();
    public static final GameStatistics instance = INSTANCE;
    public static final GameStatistics tracker = INSTANCE;

    public int actions;
    public int clicks;
    public int rewardHints;
    public int completedPictures;

    private GameStatistics() {
    }

    public void track() {
        actions++;
    }

    public void click() {
        clicks++;
    }

    public void recordRewardHint() {
        rewardHints++;
    }

    public void onPictureCompleted() {
        completedPictures++;
        Log.i("GameStatistics", "completed pictures: " + completedPictures);
    }
}
