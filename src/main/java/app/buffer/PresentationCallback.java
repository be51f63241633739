package app.buffer;

/**
 * Receives the phone's H.264 stream from the box session it is attached to.
 */
public interface PresentationCallback {
    void onAttached();

    void onStreamStopped();

    void pushData(byte[] data, int offset, int size, long time);
}
