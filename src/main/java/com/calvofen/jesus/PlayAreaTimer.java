/*
 * Drives PlayArea's download progress. Each tick stores the remaining time in downloadTimeout and
 * sends message 5001 with a progress step in arg1; finishing zeroes the timeout and sends step 50.
 */
package com.calvofen.jesus;

import android.os.Message;

import b5.CancellableTask;

public final class PlayAreaTimer extends CancellableTask {
    public final PlayArea playArea;

    public PlayAreaTimer(PlayArea playArea, long timeout) {
        super(timeout, 30);
        this.playArea = playArea;
    }

    @Override
    public final void onFinish() {
        playArea.downloadTimeout = 0;
        Message message = Message.obtain();
        message.what = 5001;
        message.arg1 = 50;
        playArea.handler.sendMessage(message);
    }

    @Override
    public final void onTick(long ms) {
        Message message = Message.obtain();
        message.what = 5001;
        playArea.downloadTimeout = ms;
        // Steps are 30 ms each, counted from 1500: ms=900 gives (1500-900)/30=20, and ms=0 gives
        // 50, the value onFinish sends.
        message.arg1 = (int) ((1500 - ms) / 30L);
        playArea.handler.sendMessage(message);
    }
}
