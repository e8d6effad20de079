package ads;

import com.google.android.gms.ads.VideoController;

/**
 * A native ad's video plays without the app taking part.
 */
public final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
}
