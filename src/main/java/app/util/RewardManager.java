package app.util;

import android.content.SharedPreferences;

import com.calvofen.jesus.GameApp;

import util.PrefsUtils;

/**
 * Progress of the daily tasks, kept per task number in the preferences ("task_<n>"): painting,
 * finishing, sharing and unlocking pictures each advance their task.
 */
public final class RewardManager {

    private static final RewardManager INSTANCE = new RewardManager();

    private RewardManager() {
    }

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    public static RewardManager instance() {
        return INSTANCE;
    }

    private static void advance(int task, int amount) {
        if (GameApp.instance == null) {
            return;
        }
        SharedPreferences prefs = PrefsUtils.getPrefs(GameApp.instance);
        prefs.edit().putInt("task_" + task, prefs.getInt("task_" + task, 0) + amount).apply();
    }

    public static void update(int task) {
        advance(task, 1);
    }

    public static void trackAction(int task) {
        advance(task, 1);
    }

    public static void speedReward(int task) {
        advance(task, 1);
    }

    /** The task's state changed elsewhere (an artwork was deleted): its progress starts again. */
    public static void notifyChanged(int task) {
        if (GameApp.instance != null) {
            PrefsUtils.getPrefs(GameApp.instance).edit().remove("task_" + task).apply();
        }
    }

    public void grantReward(int task) {
        advance(task, 1);
    }

    public void completeTask(int task) {
        advance(task, 1);
    }

    /** A setting that the task counts by changed: the task starts again. */
    public void applyConfig(int task) {
        notifyChanged(task);
    }
}
