/*
 * Runs tasks on a Handler after a delay, keyed by string so that posting with a key replaces that
 * key's pending task.
 */
package app.bluetooth;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 延迟任务调度器
 */
public class DelayedTaskScheduler {
    private final Handler handler;
    private final Map<String, Runnable> pendingTasks = new ConcurrentHashMap<>();

    public DelayedTaskScheduler(Handler handler) {
        this.handler = handler;
    }

    public void postDelayed(String taskKey, long delayMs, Runnable task) {
        // Cancelling first keeps at most one pending task per key; without it the replaced
        // Runnable would still run.
        cancel(taskKey); // Cancel previous task with same key
        pendingTasks.put(taskKey, task);
        handler.postDelayed(task, delayMs);
    }

    public void cancel(String taskKey) {
        Runnable task = pendingTasks.get(taskKey);
        if (task != null) {
            handler.removeCallbacks(task);
            pendingTasks.remove(taskKey);
        }
    }
}
