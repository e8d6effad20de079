/*
 * Stand-in for the second catalogue's API (not part of the app), served by StandInServer under
 * {base}adult/api/v1/NAME. Every request is a form POST whose field "data" is base64 JSON (line
 * breaks allowed; salt and sign are not checked); the paged lists also send the form field "page".
 * Answers come from stubs/data/adult.json, in the {"VIDEO_STREAMING_APP": ...} shapes the app
 * parses:
 *   home                  latest, recommended and popular rows plus the home sections
 *   movies_filter         lang_id, genre_id, cat_id (empty = any), filter new|old|rating; paged
 *   shows_filter          the same for shows; paged
 *   category_list         every category
 *   category_post_list    cat_id: the category's movies and shows; paged
 *   home_collections      home_id: that home section's content ({} when unknown)
 *   movies_details        movie_id: the movie with related movies of its genre ({} when unknown)
 *   show_details          show_id: the show with genres, categories, seasons, related shows
 *   episodes              season_id: that season's episodes ([] when unknown)
 *   livetv_details        tv_id: the channel ({} when unknown)
 * A page past the end answers [{"status": "0"}] with load_more false; an unknown name 404.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no state between requests: each call to handle parses the text that StandInServer.readData
 * gives for adult.json afresh and hands the parsed object down to the helpers. Edits to the data
 * therefore show on the next request without a restart.
 */
public final class AdultApi {

    private AdultApi() {
    }

    /**
     * The endpoint name is only the last path segment, so anything before it is ignored: a request
     * ending in /home reaches the home case whatever its prefix. The form, the request JSON, the
     * page and the data file are all parsed before the switch, so an unknown name still does that
     * work before it answers 404.
     */
    public static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        // Whitespace is removed before base64 decoding, which is what lets the client wrap the
        // data field across lines. A request with no data field decodes a fixed default string
        // instead of failing.
        JsonObject req = new Gson().fromJson(new String(Base64.getDecoder().decode(
                form.getOrDefault("data", "e30=").replaceAll("\\s", "")), StandardCharsets.UTF_8), JsonObject.class);
        // Pages count from 1, and anything below is raised to it: page=0 and page=-3 both give the
        // first page.
        int page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
        JsonObject db = new Gson().fromJson(StandInServer.readData("adult.json"), JsonObject.class);
        JsonObject out = new JsonObject();
        switch (name) {
            case "home":
                out.add("VIDEO_STREAMING_APP", home(db));
                break;
            case "movies_filter":
                // filter narrows and orders the items, and paged then cuts out the requested page
                // and turns each item into the card shape named by its last argument.
                paged(out, filter(db.getAsJsonArray("movies"), req), page, "Movie");
                break;
            case "shows_filter":
                paged(out, filter(db.getAsJsonArray("shows"), req), page, "Shows");
                break;
            case "category_list": {
                JsonArray list = new JsonArray();
                for (JsonElement e : db.getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    list.add(obj("category_id", str(c, "id"), "category_name", str(c, "name")));
                }
                out.add("VIDEO_STREAMING_APP", list);
                break;
            }
            // Movies are listed before shows. Each kind is filtered and ordered on its own and the
            // merged list is not sorted again, so a page can end with movies and the next start
            // with shows. content has already given every item the home-content shape, which is
            // why paged gets a null type here.
            case "category_post_list": {
                List<JsonObject> posts = new ArrayList<>();
                for (String type : new String[]{"Movie", "Shows"}) {
                    for (JsonObject item : filter(db.getAsJsonArray(type.equals("Movie") ? "movies" : "shows"), req)) {
                        posts.add(content(item, type));
                    }
                }
                paged(out, posts, page, null);
                break;
            }
            case "home_collections": {
                JsonObject data = new JsonObject();
                for (JsonElement e : db.getAsJsonArray("home_sections")) {
                    // Ids are compared as strings. When no section matches, data stays empty and
                    // the answer is {} under VIDEO_STREAMING_APP. If several sections share the
                    // id, each match replaces home_sections, so the last one wins.
                    if (str(e.getAsJsonObject(), "id").equals(str(req, "home_id"))) {
                        JsonArray sections = new JsonArray();
                        sections.add(obj("home_content", refs(db, e.getAsJsonObject().getAsJsonArray("content"))));
                        data.add("home_sections", sections);
                    }
                }
                out.add("VIDEO_STREAMING_APP", data);
                break;
            }
            case "movies_details":
                out.add("VIDEO_STREAMING_APP", movieDetails(db, str(req, "movie_id")));
                break;
            case "show_details":
                out.add("VIDEO_STREAMING_APP", showDetails(db, str(req, "show_id")));
                break;
            case "episodes":
                out.add("VIDEO_STREAMING_APP", episodes(db, str(req, "season_id")));
                break;
            // An unknown tv_id leaves tv as an empty object, but user_plan_status is sent either
            // way. For a known channel the type is always HLS, the second and third URLs are empty
            // and the related list is empty.
            case "livetv_details": {
                JsonObject tv = new JsonObject();
                JsonObject item = byId(db.getAsJsonArray("live_tv"), str(req, "tv_id"));
                if (item != null) {
                    tv = obj("in_watchlist", false, "tv_id", str(item, "id"), "tv_title", str(item, "title"),
                            "description", str(item, "description"), "tv_logo", str(item, "image"),
                            "category_name", str(item, "category"), "tv_url", str(item, "url"), "tv_url2", "",
                            "tv_url3", "", "tv_url_type", "HLS", "tv_access", str(item, "access"),
                            "share_url", "", "views", "0");
                    tv.add("related_live_tv", new JsonArray());
                }
                out.addProperty("user_plan_status", false);
                out.add("VIDEO_STREAMING_APP", tv);
                break;
            }
            // Returns early, so the 200 answer after the switch is never sent for an unknown name.
            default:
                StandInServer.send(ex, 404, "application/json", "{}");
                return;
        }
        StandInServer.send(ex, 200, "application/json", out.toString());
    }

    /**
     * The latest rows take the first five items in newest-first order, and popular takes the first
     * three by rating. Math.min keeps subList within range when the data holds fewer, so two shows
     * give a latest_series of two. The recommended list and every section resolve their "Type:id"
     * references through refs.
     */
    private static JsonObject home(JsonObject db) {
        JsonArray movies = db.getAsJsonArray("movies");
        JsonArray shows = db.getAsJsonArray("shows");
        List<JsonObject> latestMovies = sorted(movies, "new");
        List<JsonObject> latestShows = sorted(shows, "new");
        JsonObject home = new JsonObject();
        home.add("recommended_list", refs(db, db.getAsJsonArray("recommended")));
        home.add("latest_movies", contents(latestMovies.subList(0, Math.min(5, latestMovies.size())), "Movie"));
        home.add("latest_series", contents(latestShows.subList(0, Math.min(5, latestShows.size())), "Shows"));
        home.add("popular_movies", contents(sorted(movies, "rating").subList(0, Math.min(3, movies.size())), "Movie"));
        JsonArray sections = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("home_sections")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject section = obj("home_id", str(s, "id"), "home_title", str(s, "title"), "home_type", str(s, "type"));
            section.add("home_content", refs(db, s.getAsJsonArray("content")));
            sections.add(section);
        }
        home.add("home_sections", sections);
        return home;
    }

    /**
     * An unknown movie id answers {}. language_name looks up the movie's lang id in languages;
     * when that id is missing, byId gives null and str turns it into an empty string. Downloads,
     * quality variants and subtitles are always off or empty. Related movies are those with the
     * same genre text, and the movie itself is left out by its id.
     */
    private static JsonObject movieDetails(JsonObject db, String id) {
        JsonObject m = byId(db.getAsJsonArray("movies"), id);
        if (m == null) {
            return new JsonObject();
        }
        JsonObject d = obj("upcoming", m.has("upcoming") && m.get("upcoming").getAsBoolean(),
                "movie_id", str(m, "id"), "movie_title", str(m, "title"), "description", str(m, "description"),
                "movie_image", str(m, "image"), "language_name", str(byId(db.getAsJsonArray("languages"), str(m, "lang")), "name"),
                "video_url", str(m, "url"), "video_type", "URL", "movie_duration", str(m, "duration"),
                "release_date", str(m, "released"), "movie_access", str(m, "access"), "download_enable", false,
                "download_url", "", "download_url_720p", "", "download_url_1080p", "", "download_url_4k", "",
                "imdb_rating", str(m, "rating"), "share_url", "", "movies_trailer_url", "", "content_rating", "",
                "views", "0", "video_quality", false, "subtitle_on_off", false, "video_url_480", "",
                "video_url_720", "", "video_url_1080", "", "subtitle_language1", "", "subtitle_url1", "",
                "subtitle_language2", "", "subtitle_url2", "", "subtitle_language3", "", "subtitle_url3", "");
        JsonArray related = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("movies")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "id").equals(id) && str(o, "genre").equals(str(m, "genre"))) {
                related.add(obj("movie_id", str(o, "id"), "movie_title", str(o, "title"), "movie_poster",
                        str(o, "image"), "movie_duration", str(o, "duration"), "movie_access", str(o, "access")));
            }
        }
        d.add("related_movies", related);
        return d;
    }

    /**
     * An unknown show id answers {}. genre_list always holds exactly one entry, for the show's own
     * genre, and category_list has one name for each entry of cats. Every season card reuses the
     * show's poster and sends trailer_url as the text null, not as JSON null.
     */
    private static JsonObject showDetails(JsonObject db, String id) {
        JsonObject s = byId(db.getAsJsonArray("shows"), id);
        if (s == null) {
            return new JsonObject();
        }
        JsonObject d = obj("upcoming", false, "show_id", str(s, "id"), "show_name", str(s, "title"),
                "show_info", str(s, "info"), "show_poster", str(s, "image"), "show_lang", str(byId(db.getAsJsonArray("languages"), str(s, "lang")), "name"),
                "imdb_rating", str(s, "rating"), "content_rating", "");
        JsonArray related = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("shows")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "id").equals(id) && str(o, "genre").equals(str(s, "genre"))) {
                related.add(showCard(o));
            }
        }
        d.add("related_shows", related);
        JsonArray genres = new JsonArray();
        genres.add(obj("genre_name", str(byId(db.getAsJsonArray("genres"), str(s, "genre")), "name")));
        d.add("genre_list", genres);
        JsonArray cats = new JsonArray();
        for (JsonElement c : s.getAsJsonArray("cats")) {
            cats.add(obj("category_name", str(byId(db.getAsJsonArray("categories"), c.getAsString()), "name")));
        }
        d.add("category_list", cats);
        JsonArray seasons = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("seasons")) {
            JsonObject season = e.getAsJsonObject();
            seasons.add(obj("season_id", str(season, "id"), "season_name", str(season, "name"),
                    "season_poster", str(s, "image"), "trailer_url", "null"));
        }
        d.add("season_list", seasons);
        return d;
    }

    /**
     * Scans every season of every show and does not stop at the first match, so if two shows had
     * seasons with the same id, the episodes of both would be appended. Each episode's image and
     * access come from the show that owns it.
     */
    private static JsonArray episodes(JsonObject db, String seasonId) {
        JsonArray list = new JsonArray();
        for (JsonElement show : db.getAsJsonArray("shows")) {
            for (JsonElement season : show.getAsJsonObject().getAsJsonArray("seasons")) {
                if (!str(season.getAsJsonObject(), "id").equals(seasonId)) {
                    continue;
                }
                for (JsonElement e : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject ep = e.getAsJsonObject();
                    list.add(obj("episode_id", str(ep, "id"), "episode_title", str(ep, "title"),
                            "episode_image", str(show.getAsJsonObject(), "image"), "video_url", str(ep, "url"),
                            "video_type", "URL", "release_date", "", "duration", "", "video_access",
                            str(show.getAsJsonObject(), "access"), "download_enable", false, "download_url", "",
                            "download_url_720p", "", "download_url_1080p", "", "download_url_4k", "",
                            "description", "", "share_url", "", "views", "0", "imdb_rating", "",
                            "video_quality", false, "subtitle_on_off", false, "video_url_480", "",
                            "video_url_720", "", "video_url_1080", "", "subtitle_language1", "", "subtitle_url1", "",
                            "subtitle_language2", "", "subtitle_url2", "", "subtitle_language3", "", "subtitle_url3", "",
                            "in_watchlist", false));
                }
            }
        }
        return list;
    }

    /** Items whose language, genre and category match the request's non-empty ids, in its order. */
    private static List<JsonObject> filter(JsonArray items, JsonObject req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : sorted(items, req.has("filter") ? str(req, "filter") : "new")) {
            // An empty cat_id lets every item through this test. Otherwise any entry of the item's
            // cats that equals it sets inCat, so cat_id 2 passes an item with cats [1, 2]. With no
            // filter field the order is newest first.
            boolean inCat = str(req, "cat_id").isEmpty();
            for (JsonElement c : item.getAsJsonArray("cats")) {
                inCat |= c.getAsString().equals(str(req, "cat_id"));
            }
            if (inCat && (str(req, "lang_id").isEmpty() || str(req, "lang_id").equals(str(item, "lang")))
                    && (str(req, "genre_id").isEmpty() || str(req, "genre_id").equals(str(item, "genre")))) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Copies the items into a new list, so sorting does not reorder the parsed data. released and
     * rating are compared as text, so the date orders follow how the released strings sort. Any
     * order other than old or rating, new included, gives newest first, and List.sort keeps equal
     * items in their data order.
     */
    private static List<JsonObject> sorted(JsonArray items, String order) {
        List<JsonObject> list = new ArrayList<>();
        items.forEach(e -> list.add(e.getAsJsonObject()));
        Comparator<JsonObject> byDate = Comparator.comparing(o -> str(o, "released"));
        switch (order) {
            case "old":
                list.sort(byDate);
                break;
            case "rating":
                list.sort(Comparator.comparing((JsonObject o) -> str(o, "rating")).reversed());
                break;
            default:
                list.sort(byDate.reversed());
                break;
        }
        return list;
    }

    /** One page of the list; type null means the items are already in the category post shape. */
    private static void paged(JsonObject out, List<JsonObject> items, int page, String type) {
        // Clamping both ends to the list size keeps subList valid for any page. With a page size
        // of 10 and 23 items, page 3 spans 20 to 23 and sends load_more false. Page 4 starts at
        // min(23, 30) = 23, gives an empty slice and answers the single status 0 entry.
        int from = Math.min(items.size(), (page - 1) * StandInServer.PAGE_SIZE);
        int to = Math.min(items.size(), from + StandInServer.PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (JsonObject item : items.subList(from, to)) {
            list.add(type == null ? item : type.equals("Movie")
                    ? obj("movie_id", str(item, "id"), "movie_title", str(item, "title"), "movie_poster",
                            str(item, "image"), "movie_access", str(item, "access"))
                    : showCard(item));
        }
        if (list.size() == 0) {
            list.add(obj("status", "0"));
        }
        out.addProperty("load_more", to < items.size());
        out.add("VIDEO_STREAMING_APP", list);
    }

    /**
     * release_year here is the whole released text, while content trims it to four characters for
     * movies.
     */
    private static JsonObject showCard(JsonObject s) {
        return obj("show_id", str(s, "id"), "show_title", str(s, "title"), "show_poster", str(s, "image"),
                "show_access", str(s, "access"), "release_year", str(s, "released"), "total_episodes", episodeCount(s));
    }

    /** "Movie:3" / "Shows:1" references as home content. */
    private static JsonArray refs(JsonObject db, JsonArray refs) {
        List<JsonObject> items = new ArrayList<>();
        List<String> types = new ArrayList<>();
        for (JsonElement r : refs) {
            String[] ref = r.getAsString().split(":");
            items.add(byId(db.getAsJsonArray(ref[0].equals("Movie") ? "movies" : "shows"), ref[1]));
            types.add(ref[0]);
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            list.add(content(items.get(i), types.get(i)));
        }
        return list;
    }

    private static JsonArray contents(List<JsonObject> items, String type) {
        JsonArray list = new JsonArray();
        items.forEach(item -> list.add(content(item, type)));
        return list;
    }

    /**
     * Shows keep the whole released text as release_year, while movies keep its first four
     * characters, so 2021-05-03 gives 2021. total_episodes is empty for movies.
     */
    private static JsonObject content(JsonObject item, String type) {
        boolean show = type.equals("Shows");
        return obj("video_id", str(item, "id"), "video_title", str(item, "title"), "video_image", str(item, "image"),
                "video_type", type, "video_access", str(item, "access"),
                "release_year", show ? str(item, "released") : str(item, "released").substring(0, 4),
                "total_episodes", show ? episodeCount(item) : "");
    }

    /**
     * Adds up the episode arrays over all seasons: seasons of 8 and 10 episodes give "18".
     */
    private static String episodeCount(JsonObject show) {
        int count = 0;
        for (JsonElement season : show.getAsJsonArray("seasons")) {
            count += season.getAsJsonObject().getAsJsonArray("episodes").size();
        }
        return String.valueOf(count);
    }

    /**
     * The first item whose id text matches wins. It returns null when there is none, which str
     * accepts as empty.
     */
    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Takes alternating keys and values. Booleans become JSON booleans, JsonElements are nested as
     * they are, and any other value is cast to String, so a number passed as a value would throw
     * ClassCastException. An odd count of arguments runs past the end of the array.
     */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Boolean) {
                o.addProperty((String) pairs[i], (Boolean) v);
            } else if (v instanceof JsonElement) {
                o.add((String) pairs[i], (JsonElement) v);
            } else {
                o.addProperty((String) pairs[i], (String) v);
            }
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        // A null object, a missing key and a JSON null all read as "", which lets the filters
        // treat an absent id as empty and compare without null checks.
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs with no = or with an empty name (eq is 0) are dropped, and a repeated name
            // keeps its last value. Names and values are URL-decoded as UTF-8.
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
