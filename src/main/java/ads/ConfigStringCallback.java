/*
 * One callback run once the interstitial and video gate finishes.
 */
package ads;

/**
 * Told once the interstitial gate is passed. "" means go on; "Watched" means the free-video limit
 * is reached.
 */
public interface ConfigStringCallback {
    void onConfigReceived(String result);
}
