/*
 * Reports countdown progress to area.handler as message 5001 with arg1 = (1500 - remaining) / 30 +
 * 50, and on finish sends 6003 after 100 ms. area.handler is used without a null check, so it must
 * be set before the first tick.
 */
package com.calvofen.jesus;

import android.os.Message;

import b5.CancellableTask;

public final class ProgressCountdown extends CancellableTask {
    public final PlayArea area;

    public ProgressCountdown(PlayArea area, long durationMillis) {
        super(durationMillis, 30);
        this.area = area;
    }

    @Override
    public final void onTick(long remaining) {
        Message msg = Message.obtain();
        msg.what = 5001;
        msg.arg1 = (int)((1500 - remaining) / 30 + 50);
        this.area.handler.sendMessage(msg);
    }

    @Override
    public final void onFinish() {
        this.area.handler.sendEmptyMessageDelayed(6003, 100);
    }
}
