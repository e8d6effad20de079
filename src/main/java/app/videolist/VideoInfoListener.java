/*
 * Declares a single callback that receives an untyped HashMap in one call.
 */
package app.videolist;

import java.util.HashMap;

public interface VideoInfoListener {
    void onVideoInfo(HashMap hashMap);
}
