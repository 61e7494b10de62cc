/*
 * Holds the painting screen for the reward dialog it is attached to and adds no methods of its
 * own.
 */
package app.callbacks2;

import com.calvofen.jesus.PlayArea;

import listeners.RewardCallback;

public final class RewardDialogListener implements RewardCallback {
    public final PlayArea playArea;
    public RewardDialogListener(PlayArea playArea){
        this.playArea=playArea;
    }
}
