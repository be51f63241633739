/*
 * Declares callbacks for lifecycle events, display flags, progress, messages and indexed
 * selection. It holds no state and sets no order in which these calls must arrive.
 */
package app.storage;

public interface StateListener {
    void setMuted(boolean z);

    void setLoading(boolean z);

    void setVisible(boolean z);

    void onReset();

    void flush();

    void onStart();

    void onStop();

    void onPause();

    void setProgress(int i);

    /**
     * The only method that returns a value: it answers, per index, whether that item may be
     * chosen.
     */
    boolean isSelectable(int i);

    void onResume();

    void clearAll();

    void refresh();

    void setEnabled(boolean z);

    void onSessionExpired();

    void onItemSelected(int i);

    void onCreate();

    void setSelected(boolean z);

    void close();

    void onDestroy();

    void onAttach();

    void onDetach();

    void notifyChanged();

    void onRetry();

    void setDebug(boolean z);

    void setTitle(String str);

    void onError();

    void showMessage(String str);

    void onFinish();

    /**
     * Takes both an index and a flag, unlike the single-argument setters above.
     */
    void setIndexed(int i, boolean z);

    void onLoad();

    void update();

    void setActive(boolean z);

    void setLabel(String str);
}
