/*
 * One-method callback that the owner of an ad or prompt calls after it closes.
 */
package ads;

/**
 * Told when a prompt or ad is closed.
 */
public interface AdCloseCallback {
    void onDismissed();
}
