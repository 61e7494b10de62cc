/*
 * Each time this TimerTask fires, it replaces the PlayArea's countdown with a new CancellableTask,
 * doing the swap inside area.runOnUiThread. The countdown stores the remaining time in
 * area.retryDelay and sends progress to area.handler as message 5001. On finish it clears
 * retryDelay, sends 5001 with arg1 100 and, 100 ms later, sends 6003.
 */
package com.calvofen.jesus;

import android.os.Handler;
import android.os.Message;

import b5.CancellableTask;

import java.util.TimerTask;

public final class CountdownStarter extends TimerTask {
    public final PlayArea area;
    public final long durationMillis;

    public CountdownStarter(PlayArea area, long durationMillis) {
        this.area = area;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run() {
        this.area.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Cancel and drop any countdown already cached so only the new one keeps
                // reporting.
                if (CountdownStarter.this.area.cachedTask != null) {
                    CountdownStarter.this.area.cachedTask.cancel();
                    CountdownStarter.this.area.cachedTask = null;
                }

                CountdownStarter.this.area.cachedTask = new CancellableTask(CountdownStarter.this.durationMillis, 30) {
                    @Override
                    public final void onTick(long remaining) {
                        Message msg = Message.obtain();
                        msg.what = 5001;
                        CountdownStarter.this.area.retryDelay = remaining;
                        // As remaining falls from 1500 to 0, arg1 rises from 50 to 100; 750 ms
                        // left gives (1500 - 750) / 30 + 50 = 75.
                        msg.arg1 = (int)((1500 - remaining) / 30 + 50);

                        Handler handler = CountdownStarter.this.area.handler;
                        // handler may be null, and then the message is not sent.
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public final void onFinish() {
                        CountdownStarter.this.area.retryDelay = 0;
                        Message msg = Message.obtain();
                        msg.what = 5001;
                        msg.arg1 = 100;
                        Handler handler = CountdownStarter.this.area.handler;
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }

                        // Reads the field again so the delayed 6003 goes to whatever handler the
                        // area holds at this point.
                        handler = CountdownStarter.this.area.handler;
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(6003, 100);
                        }

                    }
                };
                CountdownStarter.this.area.cachedTask.start();
            }
        });
    }
}
