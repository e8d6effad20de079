/*
 * Reads the config URL from the system property config.url and refuses to go on without one.
 */
package config;

/**
 * Where the app/ad config is downloaded from: the setting "config.url" (a Java system property),
 * which the start command and the tests point at the stand-in server's config.
 */
public final class ConfigUrlProvider {
    public static String getConfigUrl() throws Exception {
        String url = System.getProperty("config.url");
        // An unset or empty property throws IllegalStateException instead of returning a blank
        // URL.
        if (url == null || url.isEmpty()) {
            throw new IllegalStateException("config.url is not set");
        }
        return url;
    }
}
