package androidx.media;

/** Test access to MediaBrowserServiceCompat.Result, whose constructor is package-private. */
public class BrowserResultProbe<T> extends MediaBrowserServiceCompat.Result<T> {
    public T sent;

    public BrowserResultProbe() {
        super("test");
    }

    @Override
    void onResultSent(T result) {
        sent = result;
    }
}
