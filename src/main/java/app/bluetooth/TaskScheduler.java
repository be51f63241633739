/*
 * Holds one process-wide DelayedTaskScheduler built on a Handler of the main looper. schedule and
 * postDelayed are the same call, and cancel(key) drops whatever is pending under that key.
 */
package app.bluetooth;

import android.os.Handler;
import android.os.Looper;

/** Keyed delayed tasks on the main looper: a task posted again under its key replaces the earlier one. */
public final class TaskScheduler {
    private static volatile TaskScheduler instance;
    private final DelayedTaskScheduler scheduler = new DelayedTaskScheduler(new Handler(Looper.getMainLooper()));

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the locked second check stops two threads from each creating one.
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    public void schedule(String key, long delayMs, Runnable task) {
        scheduler.postDelayed(key, delayMs, task);
    }

    public void postDelayed(String key, long delayMs, Runnable task) {
        scheduler.postDelayed(key, delayMs, task);
    }

    public void cancel(String key) {
        scheduler.cancel(key);
    }
}
