/* Stand-in for the Facebook Audience Network SDK (not served): only the members the app calls. Every load answers on the main looper with a no-fill error. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Empty; the SDK initializes itself here.
     */
    public static void initialize(Context context) {
    }
}
