/* Stand-in for the Facebook Audience Network SDK (not served): only the members the app calls. Every load answers on the main looper with a no-fill error. */
package com.facebook.ads;

/**
 * Declares no methods; the SDK's Ad has destroy and getPlacementId.
 */
public interface Ad {
}
