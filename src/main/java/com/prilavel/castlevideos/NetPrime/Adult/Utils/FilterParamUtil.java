/*
 * Two steps used together: parseSelectedFilters turns comma-separated key=value text into a map,
 * and addFilterParams copies four known keys from that map into a request JsonObject.
 */
package com.prilavel.castlevideos.NetPrime.Adult.Utils;

import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * Turns a selected-filter string such as "lang_id=2,genre_id=5,filter=old" into the request
 * fields of the movie (type 1) and show (type 2) filter endpoints.
 */
public final class FilterParamUtil {

    /**
     * A pair with no '=', or with '=' first, is dropped. Values split at the first '=', so "a=b=c"
     * maps a to "b=c". A later duplicate key overwrites an earlier one. For example, "lang_id=2,
     * genre_id=5" gives lang_id 2 and genre_id 5 after trimming. A null selected throws.
     */
    public static HashMap<String, String> parseSelectedFilters(String selected) {
        HashMap<String, String> filters = new HashMap<>();
        for (String pair : selected.split(",")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                filters.put(pair.substring(0, split).trim(), pair.substring(split + 1).trim());
            }
        }
        return filters;
    }

    /**
     * Both types send the same fields; a filter left out is sent empty, and the order defaults to
     * "new".
     */
    public static void addFilterParams(HashMap<String, String> filters, JsonObject jsonObject, int type) {
        // Keys in the map other than these four are never sent.
        jsonObject.addProperty("lang_id", filters.getOrDefault("lang_id", ""));
        jsonObject.addProperty("genre_id", filters.getOrDefault("genre_id", ""));
        jsonObject.addProperty("cat_id", filters.getOrDefault("cat_id", ""));
        jsonObject.addProperty("filter", filters.getOrDefault("filter", "new"));
    }
}
