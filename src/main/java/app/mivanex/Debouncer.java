/*
 * Coalesces bursts of calls per string key so that only the most recent task runs, after its
 * delay, on the main thread. Each call takes a per-key lock from keyLocks, cancels any task still
 * pending in pendingTasks for that key, then posts a fresh wrapper to a main-looper Handler. The
 * wrapper clears its own map entry once it has run.
 */
package app.mivanex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>核心用法:
 * <pre>
 * // 1) 获取单例
 * Debouncer d = Debouncer.getInstance();
 *
 * // 2) 每次触发都传入“同一个 key”和要执行的任务
 * d.debounce("save_button", 300, () -> save());
 * d.debounce("save_button", 300, () -> save()); // 连续点击 → 只执行“最后一次”
 * </pre>
 *
 * <p>和 RateLimiter 的区别:
 * <ul>
 *   <li>debounce(key,...)：一般用于UI事件的“去抖动”，在时间窗口（delayMillis）内连续触发合并为最后一次。</li>
 *   <li>没有“立即执行”，以及“首次执行立即放行 +节流”的语义。
 * </ul>
 */
public final class Debouncer {
    /** 单例 */
    private static volatile Debouncer instance;
    
    /**
     * Bound to the main looper, so every debounced task runs on the UI thread whatever thread
     * called debounce().
     */
    private final Handler handler;

    private final ConcurrentHashMap<String, Runnable> pendingTasks = new ConcurrentHashMap<>();

    /**
     * Holds one lock object per key and never removes it, so calls on different keys don't block
     * each other.
     */
    private final ConcurrentHashMap<String, Object> keyLocks = new ConcurrentHashMap<>();
    
    private Debouncer() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static Debouncer getInstance() {
        if (instance == null) {
            synchronized (Debouncer.class) {
                if (instance == null) {
                    instance = new Debouncer();
                }
            }
        }
        return instance;
    }

    /**
     * Uses get and then putIfAbsent, so if two threads race, both receive the object that won the
     * insert and synchronize on the same lock.
     */
    private Object lockFor(String key) {
        Object existing = keyLocks.get(key);
        if (existing != null) return existing;
        Object newLock = new Object();
        Object old = keyLocks.putIfAbsent(key, newLock);
        return (old != null) ? old : newLock;
    }

    /**
     * 去抖动触发某个任务
     */
    public void debounce(final String key, long delayMillis, final Runnable task) {
        if (key == null) {
            throw new IllegalArgumentException("key == null");
        }
        if (task == null) {
            throw new IllegalArgumentException("task == null");
        }
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        synchronized (lockFor(key)) {
            // Example: calls at t=0 and t=100 with delay 300 ms. The second call removes and
            // cancels the first, so the task runs once, near t=400.
            Runnable old = pendingTasks.remove(key);
            if (old != null) {
                handler.removeCallbacks(old);
            }
            final Runnable r = new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        // 任务结束后移除 key，不影响下次排队
                        pendingTasks.remove(key, this);
                    }
                }
            };
            pendingTasks.put(key, r);
            handler.postDelayed(r, delayMillis);
        }
    }
}
