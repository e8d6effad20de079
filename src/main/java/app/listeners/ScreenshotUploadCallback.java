/*
 * Second step of the screenshot upload. The lookup's answer decides whether a sha goes into the
 * prepared JSON body, and a PUT of that body to the same url follows. Both the PUT's answer and a
 * failed lookup go to ActionDispatcher kind 0.
 */
package app.listeners;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;

import java.io.IOException;

import ads.AdManager;
import app.callback.ActionDispatcher;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Answer to the contents lookup of the screenshot's upload path. The screenshot is then written
 * there with a PUT (with the stored file's sha when one exists, so it is replaced);
 * ActionDispatcher receives that answer on the UI thread.
 */
public final class ScreenshotUploadCallback implements Callback {
    public final SubscriptionActivity activity;
    public final String url;
    /**
     * JSON text of the upload request. It is parsed again on each response, so the sha is added to
     * a fresh object.
     */
    public final String body;
    public final OkHttpClient client;

    public ScreenshotUploadCallback(SubscriptionActivity activity, String url, String body, OkHttpClient client) {
        this.activity = activity;
        this.url = url;
        this.body = body;
        this.client = client;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        // An unsuccessful lookup leaves the body without a sha, and the PUT is still sent.
        if (response.isSuccessful()) {
            json.addProperty("sha", JsonParser.parseString(response.body().string()).getAsJsonObject().get("sha").getAsString());
        }
        // The lookup response is closed before the second call so its connection is released back
        // to the client.
        response.close();
        RequestBody put = RequestBody.create(MediaType.parse("application/json"), json.toString());
        client.newCall(new Request.Builder().url(url).header("Authorization", "token" + AdManager.githubToken).header("Accept", "application/vnd.github.v3+json").put(put).build()).enqueue(new ActionDispatcher(this, 0));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure of the lookup skips the PUT and is reported the same way as a failed
        // upload.
        new ActionDispatcher(this, 0).onFailure(call, e);
    }
}
