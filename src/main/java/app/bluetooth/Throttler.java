/*
 * Runs an action at once unless the same key already ran within the interval. A new key always
 * runs and restarts the window, and a reset posted to a Handler reopens it.
 */
package app.bluetooth;

import android.os.Handler;

public class Throttler {
    private boolean ready = true;
    private final long intervalMs;
    private final Handler handler;

    // 记录最近一次执行的键；间隔结束后重置为 -1。
    private int lastKey = -1;

    private Runnable pendingReset;

    public Throttler(long intervalMs) {
        this.intervalMs = intervalMs;
        // Binds to the calling thread's Looper, so this constructor needs a Looper thread.
        this.handler = new Handler();
    }

    public Throttler(long intervalMs, Handler handler) {
        this.intervalMs = intervalMs;
        this.handler = handler;
    }

    public void runThrottled(int key, Runnable action) {
        // With a 300 ms interval: key 5 at 0 ms runs, key 5 at 100 ms is dropped, key 7 at 150 ms
        // runs, and key 5 is blocked again until 450 ms.
        if (ready || key != lastKey) {
            action.run();
            lastKey = key;
            ready = false;
            if (pendingReset != null) {
                // Cancelling the previous reset makes the window count from the latest run, not
                // the first.
                handler.removeCallbacks(pendingReset);
            }
            pendingReset = new Runnable() {
                @Override
                public void run() {
                    ready = true;
                    lastKey = -1;
                }
            };
            handler.postDelayed(pendingReset, intervalMs);
        }
    }
}
