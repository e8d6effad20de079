/*
 * Classifies a link as YouTube, Vimeo or another stream, and extracts the YouTube video id using
 * the same pattern.
 */
package app.urls;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells the players' link kinds apart: YouTube, Vimeo or any other stream.
 */
public final class UrlUtils {

    /**
     * Accepts watch?v= (also after other query parameters), embed/, shorts/ and v/ paths, and
     * youtu.be links. Group 1 captures the 11 id characters.
     */
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/|v/)|youtu\\.be/)([\\w-]{11})");

    public static boolean isYoutubeUrl(String url) {
        return url != null && YOUTUBE_ID.matcher(url).find();
    }

    /**
     * The 11-character video id, or "" when the link holds none.
     */
    public static String extractYoutubeId(String url) {
        Matcher matcher = YOUTUBE_ID.matcher(url == null ? "" : url);
        return matcher.find() ? matcher.group(1) : "";
    }

    public static boolean isVimeoUrl(String url) {
        return url != null && url.contains("vimeo.com/");
    }
}
