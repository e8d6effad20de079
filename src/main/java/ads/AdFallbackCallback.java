/*
 * Single callback that lets waiting code continue when no ad shows.
 */
package ads;

/**
 * Told when the app-open ad is closed, fails to show or is not there, so that the caller goes on.
 */
public interface AdFallbackCallback {
    void onAdUnavailable();
}
