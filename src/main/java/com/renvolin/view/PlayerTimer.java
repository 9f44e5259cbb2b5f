/*
 * A single Runnable posted to the main looper reschedules itself each tick and passes the time
 * since startedAt to the callback; start resets that base, and stop removes pending ticks.
 */
package com.renvolin.view;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Reports the seconds since start (or resume after a stop) on the UI thread every 100 ms.
 */
public class PlayerTimer {

    public interface Callback {
        /**
         * The value is in seconds, whatever the parameter name says: 1500 ms elapsed is reported
         * as 1.5.
         */
        void onTick(float timeMillis);
    }

    private static final long TICK_MILLIS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private long startedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Rescheduled before the callback runs, so a callback that calls stop still cancels
            // the next tick.
            handler.postDelayed(this, TICK_MILLIS);
            callback.onTick((SystemClock.elapsedRealtime() - startedAt) / 1000f);
        }
    };

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        // Removing any pending tick first keeps a second start from running two tick chains.
        handler.removeCallbacks(tick);
        startedAt = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public void resume() {
        // Same as start, so the count restarts from zero instead of continuing.
        start();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
