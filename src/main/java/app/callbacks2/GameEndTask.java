/*
 * Finishes a game on the painting screen. It posts handler messages 8001 and 8002 only when
 * showMessages is set and 8003 always, updates reward progress for ids 1 and 3, and posts a UI
 * notify event. A failure in those steps is printed and does not skip the final step, which exits
 * the screen only when neither flag is set.
 */
package app.callbacks2;

import com.calvofen.jesus.PlayArea;
import com.calvofen.jesus.item.UINotifyEvent;

import org.greenrobot.eventbus.EventBus;

import app.util.RewardManager;

public final class GameEndTask implements Runnable {
    public final boolean exitAfter;
    public final boolean showMessages;
    public final PlayArea playArea;
    public GameEndTask(PlayArea playArea, boolean exitAfter, boolean showMessages){
        this.playArea=playArea;
        this.exitAfter=exitAfter;
        this.showMessages=showMessages;
    }
    @Override
    public final void run() {
        try {
            if (this.showMessages) {
                this.playArea.handler.sendEmptyMessage(8001);
            }
            this.playArea.handler.sendEmptyMessage(8003);
            if (this.showMessages) {
                this.playArea.handler.sendEmptyMessage(8002);
            }
          RewardManager.getInstance();
            RewardManager.update(1);
            RewardManager.getInstance();
            RewardManager.update(3);
            EventBus.getDefault().post(new UINotifyEvent(2));
        }
        catch (Exception ic) {
            ic.printStackTrace();
        }
        if (!exitAfter && !showMessages) {
            this.playArea.exitWithResult();
        }
    }
}
