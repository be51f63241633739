/*
 * Watches the system log for steering-wheel key events on known head units and streams the
 * matching lines to one listener. start looks up a keyword and a regex for the given car_info,
 * clears the log buffer, then spawns a thread that runs "logcat -b all" and forwards every line
 * containing the keyword. Callbacks are posted to the main thread. stop, or the end of the logcat
 * stream, ends the session, and parseKeyEvent turns a forwarded line into a key code and action
 * pair using the session's regex. All callers share one instance, and start and stop synchronize
 * on it.
 */
package app.bluetooth;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogcatMonitor {

    /**
     * 公开静态内部类：KeyActionPair
     * 用于封装从 logcat 中解析出的键码和动作。
     */
    public static class KeyActionPair {
        /**
         * Raw integers from the log line; no range check is made against Android key codes or
         * actions.
         */
        public int keyCode;
        public int action;

        public KeyActionPair(int keyCode, int action) {
            this.keyCode = keyCode;
            this.action = action;
        }
    }

    /**
     * 预设的车型匹配规则：key = car_info，value = [关键字, 正则表达式]
     * presets：一个 static final Map。
     */
    private static final Map<String, String[]> presets = new HashMap<>();

    /* ===== static 函数初始化 presets === */
    static {
        // Each value is {keyword, regex}; the keyword is a cheap substring filter, and the regex
        // must have two digit groups, the key code first and the action second.
        presets.put("HSAE-S02", new String[] {
                "HmiManager handleSeekKeyEvent",
                "keyCode:(\\d+)key_action code:(\\d+)"
        });
        presets.put("HSAE-MEK-MX8Q", new String[] {
                "SteeringWheelKeyManager: handleSeekKeyEvent",
                "keyCode:(\\d+)key_action code:(\\d+)"
        });
    }

    /**
     * 对外回调接口，界面/上层业务监听 logcat 状态与日志行。
     * LogcatListener：公共接口，调用方实现以接收日志流与状态
     */
    public interface LogcatListener {
        /**
         * Each method runs on the main looper, posted from the reader thread.
         */
        void onStarted();
        void onLine(String line);
        void onError(Exception e);
        void onStopped();
    }

    // 私有字段：主线程 Handler、当前关键字、当前正则、输出 Listener 引用、运行标志、logcat 进程、读取线程。
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read by the reader thread on each line; an empty value would let every log line through.
     */
    private String filter = "";                     // 当前关键字（等同于 keyword）
    private Pattern pattern    = null;              // 当前正则
    private LogcatListener listener;                // 输出回调对象
    /**
     * volatile because stop() clears it on the caller's thread while the reader loop polls it.
     */
    private volatile boolean running = false;       // 运行标志（volatile）
    private Process logcatProcess;                  // logcat -b all 进程
    private Thread readerThread;                    // 读线程句柄

    /**
     * 私有构造函数 + 懒加载单例：常用设计。
     */
    private LogcatMonitor() {
    }

    private static volatile LogcatMonitor instance;

    /**
     * The volatile field plus a second null check inside the lock ensures that concurrent first
     * calls create exactly one instance.
     */
    public static LogcatMonitor getInstance() {
        // 双重检查锁定
        if (instance == null) {
            synchronized (LogcatMonitor.class) {
                if (instance == null) {
                    instance = new LogcatMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * 安全地向主线程回调Started
     */
    private void notifyStarted() {
        // The runnable reads the listener field again when it runs on the main thread, not at
        // posting time.
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStarted();
            }
        });
    }

    /**
     * 安全地向主线程回调onLine
     */
    private void notifyLine(final String line) {
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLine(line);
            }
        });
    }

    /**
     * 安全地向主线程回调onStopped
     */
    private void notifyStopped() {
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStopped();
            }
        });
    }

    /**
     * 安全地向主线程回调onError
     */
    private void notifyError(final Exception e) {
        if (listener == null) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(e);
            }
        });
    }

    /**
     * 从一行日志解析键码与动作，返回 KeyActionPair 或 null。
     */
    public KeyActionPair parseKeyEvent(String line) {
        // Returns null before start has compiled a pattern, and for lines that do not match.
        // find() accepts a match anywhere in the line, so "...keyCode:87key_action code:1" gives
        // 87 and 1. A digit run past int range makes parseInt throw.
        if (line == null || pattern == null) return null;
        // Uses the pattern of the most recent start, so lines from an earlier session are parsed
        // with the current rule.
        Matcher m = pattern.matcher(line);
        if (m.find()) {
            int keyCode = Integer.parseInt(m.group(1));
            int action  = Integer.parseInt(m.group(2));
            return new KeyActionPair(keyCode, action);
        }
        return null;
    }

    /**
     * 清空 logcat 缓冲，常在开始监听前调用以减少历史日志影响。
     */
    public void clearLogcat() {
        Process p;
        try {
            // A failed exec is swallowed, and start then proceeds with the old buffer contents.
            p = Runtime.getRuntime().exec("logcat -c");
            if (p == null) {
                return;
            }
        } catch (Exception ignored) {
            return;
        }

        try {
            // Blocks the caller until the clear finishes, so the new session does not read entries
            // logged before the clear; if interrupted, the interrupt flag is restored and the
            // process is still destroyed.
            p.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        p.destroy();
    }

    /**
     * 停止监听：标记状态并销毁 logcat 进程、中断读取线程。
     */
    public synchronized void stop() {
        // Returns without effect when no session is running.
        if (!running) return;
        // Cleared before destroying the process, so the exception that the reader may then get
        // from readLine is not reported through onError.
        running = false;
        if (logcatProcess != null) {
            logcatProcess.destroy();
            logcatProcess = null;
        }
        if (readerThread != null) {
            readerThread.interrupt();
            readerThread = null;
        }
    }

    public synchronized void start(String car_info, LogcatListener listener) {
        // An exact car_info match wins; for example "HSAE-S02" uses the HmiManager keyword.
        String[] cfg = presets.get(car_info);
        Logger.log("LogCat", "start carInfo=" + car_info);
        // 其他 HSAE 车型使用通用兜底规则
        if (cfg == null) {
            // Any other name containing "HSAE", such as "HSAE-X1", falls back to the generic rule;
            // everything else returns silently with no callback. A null car_info throws here.
            if(!car_info.contains("HSAE")){
                return;
            }
            cfg = new String[] {
                    "key_action code:",
                    "keyCode:(\\d+)key_action code:(\\d+)"
                    };
        }

        // 幂等与状态检查
        if (running) return;
        // 启动前清空旧日志（便于新会话捕获）
        clearLogcat();

        // 设置过滤与正则
        this.filter = cfg[0];
        // The preset regex is compiled anew on each start; the pattern from a previous session is
        // replaced.
        this.pattern = Pattern.compile(cfg[1]);
        this.listener = listener;

        // Set before the thread starts, so a second start returns early and stop() can act on
        // this session.
        this.running = true;

        // 启动读线程：开启 logcat -b all 并逐行读取
        readerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                notifyStarted();
                BufferedReader reader = null;
                Process proc = null;
                try {
                    // The process is started on the reader thread, so start() returns without
                    // waiting for logcat.
                    proc = Runtime.getRuntime().exec("logcat -b all");
                    synchronized (LogcatMonitor.this) {
                        // If stop() ran, or a newer session replaced this thread, before exec
                        // returned, the process is not published and is destroyed in the finally
                        // block instead.
                        if (readerThread == Thread.currentThread()) {
                            logcatProcess = proc;
                        }
                    }
                    reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                    String line;
                    // readLine blocks, so stop() ends the loop mainly by destroying the process,
                    // which closes the stream.
                    while (running && !Thread.currentThread().isInterrupted()
                            && (line = reader.readLine()) != null) {
                        // Substring match only; parsing with the regex is left to the listener
                        // through parseKeyEvent.
                        if (filter == null || filter.isEmpty() || line.contains(filter)) {
                            notifyLine(line);
                        }
                    }
                } catch (Exception e) {
                    // Errors that arrive after stop() are treated as the expected shutdown and are
                    // not reported.
                    if (running) {
                        notifyError(e);
                    }
                } finally {
                    // Every exit path, whether from stop(), an error or logcat ending, posts
                    // onStopped; shared state is reset only while this thread is still current.
                    try {
                        if (reader != null) reader.close();
                    } catch (Exception ignored) {}
                    if (proc != null) {
                        proc.destroy();
                    }
                    synchronized (LogcatMonitor.this) {
                        // A thread that a newer session has already replaced leaves running,
                        // logcatProcess and readerThread to that session.
                        if (readerThread == Thread.currentThread()) {
                            running = false;
                            logcatProcess = null;
                            readerThread = null;
                        }
                    }
                    notifyStopped();
                }
            }
        }, "logcat-thread");
        readerThread.start();
    }
}
