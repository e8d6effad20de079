package app.callback;

/**
 * A listener for events relating to the Camera preview.
 */
public interface PreviewStateListener {
    void onPreviewStarted();

    void onPreviewStopped();

    /**
     * In mode 0 the exception reaches each listener unchanged.
     */
    void onError(Exception error);

    void onOpened();

    void onClosed();
}
