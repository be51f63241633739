/*
 * Throttles tasks per key. A task runs on the caller's thread only when at least delayMillis has
 * passed since the last run recorded for that key. Otherwise the call is skipped and returns
 * false.
 */
package app.mivanex;

import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 返回 true：任务已执行；false：仍在节流期内，跳过执行
 */
public final class RateLimiter {
    
    private static volatile RateLimiter instance;
    
    private final ConcurrentHashMap<String, Long> lastRunTimes = new ConcurrentHashMap<>();
    
    private RateLimiter() {
    }

    public static RateLimiter getInstance() {
        if (instance == null) {
            synchronized (RateLimiter.class) {
                if (instance == null) {
                    instance = new RateLimiter();
                }
            }
        }
        return instance;
    }

    public boolean runThrottled(String key, long delayMillis, Runnable task) {
        if (key == null) {
            throw new IllegalArgumentException("key == null");
        }
        if (task == null) {
            throw new IllegalArgumentException("task == null");
        }
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        // elapsedRealtime is monotonic, so wall-clock changes neither reopen nor extend a window.
        final long now = SystemClock.elapsedRealtime();
        final boolean shouldRun;
        synchronized (this) {
            Long last = lastRunTimes.get(key);
            if (last == null) {
                lastRunTimes.put(key, now);
                shouldRun = true;
            } else {
                // With delay 500: a run at 1000 is recorded, a call at 1300 is skipped (300 < 500)
                // without touching the timestamp, and a call at 1500 runs. A delay of 0 always
                // runs.
                if (now - last < delayMillis) {
                    shouldRun = false;
                } else {
                    lastRunTimes.put(key, now);
                    shouldRun = true;
                }
            }
        }
        if (shouldRun) {
            task.run();
            return true;
        }
        return false;
    }

}
