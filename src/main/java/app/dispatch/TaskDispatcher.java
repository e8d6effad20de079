/*
 * One object serves many callback interfaces. In each callback, kind picks the branch and target
 * is cast to whatever type that branch expects, so a kind paired with the wrong target fails with
 * ClassCastException. The callbacks cover a splash-screen network retry, install-referrer routing,
 * config callbacks that open player, subscription or detail screens, a Glide stream encoder and
 * URI loader, a video-info dialog, and list clicks that go through AdManager.handleVideoClick
 * before navigating. Several branches create new dispatchers or listeners around this, so a later
 * callback reaches the first target through target.target. The Context constructor builds a
 * no-internet dialog and keeps it as target with kind 25.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.installreferrer.api.InstallReferrerStateListener;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.prilavel.castlevideos.Ads.BaseSplashActivity;
import com.prilavel.castlevideos.NetPrime.Activitys.ItemSeriesActivity;
import com.prilavel.castlevideos.NetPrime.Activitys.MovieDetails;
import com.prilavel.castlevideos.NetPrime.Activitys.NetPrimeMainActivity;
import com.prilavel.castlevideos.NetPrime.Activitys.SubscriptionActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMainActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMovieDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMoviesActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultShowActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.EmbeddedPlayerActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.HomeContentMoreActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.ShowDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.VimeoPlayerActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.YtPlayerActivity;
import com.prilavel.castlevideos.NetPrime.Interface.RvOnClickListener;
import com.prilavel.castlevideos.NetPrime.Model.Episodes;
import com.prilavel.castlevideos.NetPrime.Model.Intro;
import com.prilavel.castlevideos.NetPrime.Model.ItemHome;
import com.prilavel.castlevideos.NetPrime.Model.ItemHomeContent;
import com.prilavel.castlevideos.NetPrime.Model.LatestMovies;
import com.prilavel.castlevideos.NetPrime.Model.Root;
import com.prilavel.castlevideos.NetPrime.Model.RootMovie;
import com.prilavel.castlevideos.NetPrime.Model.TvSeries;
import com.prilavel.castlevideos.NetPrime.Player.Player;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.activity.MainActivity;
import com.prilavel.castlevideos.activity.SplashActivity;
import com.prilavel.castlevideos.activity.StartActivity;
import com.prilavel.castlevideos.activity.VideoFolderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import ads.AdCloseCallback;
import ads.AdManager;
import ads.ConfigStringCallback;
import androidx.databinding.DataBindingUtil;
import app.clicks.NavigationClickListener;
import app.dialog.DialogCancelListener;
import app.browse.CategoryFragment;
import app.browse.RecommendFragment;
import app.home.HomeItemCallback;
import app.itemclick.PositionCallback;
import app.listeners3.ClickDispatcher;
import app.listeners3.ControlsHideTask;
import app.listeners.MainActivityClickListener;
import app.listeners.MainMenuClickListener;
import app.listeners.MovieDetailsCallback;
import handlers.PermissionResultListener;
import app.ui.adapter.HomeContentAdapter;
import app.ui.adapter.MovieClickListener;
import app.ui.adapter.MovieRequest;
import app.retry.RetryClickListener;
import app.callback.ActionDispatcher;
import app.tasks.AdLoadTask;
import app.urls.UrlUtils;
import listeners.AdCompletionListener;
import app.videolist.VideoInfoListener;
import ui.binding.VideoDetailBinding;

/**
 * Shared callback object; {@code kind} selects which behaviour each callback performs
 * and {@code target} holds the object it acts on.
 */
public final class TaskDispatcher implements Encoder, UriLoaderFactory, ActivityResultCallback, InstallReferrerStateListener, OnCompleteListener, ConfigStringCallback, OnFailureListener, PermissionRequestErrorListener, RvOnClickListener, VideoInfoListener {

    /**
     * The object each callback acts on. Its runtime type depends on kind and on which callback is
     * invoked, for example a BaseSplashActivity, ContentResolver, ArrayPool or RecommendFragment.
     */
    public final Object target;
    /**
     * Selects the branch in onConfigReceived, onFailure and onItemClick. The other callbacks never
     * read it.
     */
    public final int kind;

    @Override
    public void onActivityResult(Object o) {

        ActivityResult outcome = (ActivityResult) o;

        try {
            // target must be a BaseSplashActivity. The ad config is fetched again only when the
            // network is up and the loading dialog is still showing. The dialog is dismissed first
            // so it does not stay on screen during the new fetch. Any exception here is swallowed.
            if (AdManager.isNetworkConnected((BaseSplashActivity) target)) {
                if (((BaseSplashActivity) target).loadingDialog != null) {
                    if (((BaseSplashActivity) target).loadingDialog.isShowing()) {
                        ((BaseSplashActivity) target).loadingDialog.dismiss();
                        ((BaseSplashActivity) target).fetchAdConfig(((BaseSplashActivity) target), ((BaseSplashActivity) target).requestCode, ((BaseSplashActivity) target).adCallback);
                    }
                }
            } else {
                Toast.makeText((BaseSplashActivity) target, "Check Again internet still not connected..", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final DataFetcher buildLoader(Uri uri) {
        // target must be a ContentResolver. Each Uri gets a new fetcher that reads through a file
        // descriptor.
        return new FileDescriptorLocalUriFetcher((ContentResolver) target, uri);
    }

    /**
     * step is the install-referrer setup response, where 0 means OK. Any other value skips the
     * referrer and opens MainActivity.
     */
    public final void routeAfterLaunch(int step) {

        if (step != 0) {
            AdCompletionListener ref = (AdCompletionListener) target;
            ref.activity.startActivity(new Intent(ref.activity, MainActivity.class));
            ref.activity.finish();
            return;
        }

        try {
            AdCompletionListener ref = (AdCompletionListener) target;
            // The referrer is read first, then the connection is ended so the service binding is
            // released before the screen changes.
            String referrer = ref.activity.referrerClient.getInstallReferrer().getInstallReferrer();

            ref.activity.referrerClient.endConnection();

            boolean routeToStart = true;

            // Non-organic installs open the NetPrime screen when the remote switch is on.
            if (referrer != null && !referrer.isEmpty()) {

                if (!referrer.isEmpty()) {
                    String normalized = referrer.toLowerCase();

                    // The referrer is lowercased first, so the match ignores case. For example,
                    // "utm_source=google-play&utm_medium=organic" counts as organic and leads to
                    // StartActivity. "utm_source=google-play&utm_medium=cpc" does not count as
                    // organic.
                    boolean isOrganicPlay =
                            normalized.contains("utm_source=google-play")
                                    && normalized.contains("utm_medium=organic");

                    // A non-organic referrer opens NetPrimeMainActivity only when reloadCounter is
                    // exactly 1. Any other value, or a null or empty referrer, leaves routeToStart
                    // true.
                    if (!isOrganicPlay && AdManager.reloadCounter == 1) {
                        ref.activity.startActivity(new Intent(ref.activity, NetPrimeMainActivity.class));
                        routeToStart = false;
                    }
                }
            }

            if (routeToStart) {
                ref.activity.startActivity(new Intent(ref.activity, StartActivity.class));
            }

            // finish runs after either route. If getInstallReferrer throws, for example a
            // RemoteException, the exception is only printed and neither navigation nor finish
            // happens.
            ref.activity.finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // The response code is passed through unchanged, so OK (0) takes the referrer path and
        // every error code goes to MainActivity.
        routeAfterLaunch(responseCode);
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onConfigReceived(String redirectUrl) {
        // payload is used only as the Vimeo extra when the movie URL is null or blank.
        String payload = "";
        switch (kind) {
            // target must be a DialogCancelListener whose owner is a MovieDetailsCallback and
            // whose payload is a RootMovie. The value "watched", in any case, opens
            // SubscriptionActivity; any other value plays the movie.
            case 8: {
                if (redirectUrl.equalsIgnoreCase("watched")) {
                    DialogCancelListener ref = (DialogCancelListener) target;
                    ((MovieDetailsCallback) ref.owner).activity.startActivity(new Intent(((MovieDetailsCallback) ref.owner).activity, SubscriptionActivity.class));
                } else {
                    DialogCancelListener ref = (DialogCancelListener) target;
                    Intent intent = new Intent(((MovieDetailsCallback) ref.owner).activity, Player.class);
                    intent.putExtra("name", ((RootMovie) ref.payload).title);
                    // Only the first video entry is passed to Player. An empty videos list throws
                    // IndexOutOfBoundsException, which nothing here catches.
                    intent.putExtra("source", ((RootMovie) ref.payload).videos.get(0).file_type);
                    intent.putExtra("url", ((RootMovie) ref.payload).videos.get(0).file_url);
                    ((MovieDetailsCallback) ref.owner).activity.startActivity(intent);
                }
                break;
            }

            // Same flow as case 8, but the payload is a Root.
            case 9: {
                if (redirectUrl.equalsIgnoreCase("watched")) {
                    DialogCancelListener ref = (DialogCancelListener) target;
                    ((MovieDetailsCallback) ref.owner).activity.startActivity(new Intent(((MovieDetailsCallback) ref.owner).activity, SubscriptionActivity.class));
                } else {
                    DialogCancelListener ref = (DialogCancelListener) target;
                    Intent intent = new Intent(((MovieDetailsCallback) ref.owner).activity, Player.class);
                    intent.putExtra("name", ((Root) ref.payload).title);
                    intent.putExtra("source", ((Root) ref.payload).videos.get(0).file_type);
                    intent.putExtra("url", ((Root) ref.payload).videos.get(0).file_url);
                    ((MovieDetailsCallback) ref.owner).activity.startActivity(intent);
                }
                break;
            }

            case 14: {
                if (redirectUrl.equalsIgnoreCase("watched")) {
                    // target must be a MovieClickListener whose payload is a HomeContentAdapter.
                    // items.get(position) must be an Episodes object.
                    MovieClickListener ref = (MovieClickListener) target;
                    ((HomeContentAdapter) ref.payload).activity.startActivity(new Intent(((HomeContentAdapter) ref.payload).activity, SubscriptionActivity.class));
                } else {
                    MovieClickListener ref = (MovieClickListener) target;
                    Intent intent = new Intent(((HomeContentAdapter) ref.payload).activity, Player.class);

                    // Example: "Episodes - 3" is lowercased to "episodes - 3", becomes "Episode -
                    // 3", is left alone by the second replace because it now starts with a capital
                    // E, and ends as "Episode  3" once the dash is removed. "episode-2" ends as
                    // "Episode2".
                    intent.putExtra("name",
                            ((Episodes) ((HomeContentAdapter) ref.payload).items.get(ref.position)).episodes_name.toLowerCase()
                                    .replace("episodes", "Episode")
                                    .replace("episode", "Episode")
                                    .replace("-", ""));

                    intent.putExtra("source", ((Episodes) ((HomeContentAdapter) ref.payload).items.get(ref.position)).file_type);
                    intent.putExtra("url", ((Episodes) ((HomeContentAdapter) ref.payload).items.get(ref.position)).file_url);
                    ((HomeContentAdapter) ref.payload).activity.startActivity(intent);
                }
                break;
            }

            case 15: {
                MovieClickListener ref = (MovieClickListener) target;
                // Cases 15 and 16 open MovieDetails with vType "movie" or "tvseries". The item at
                // position must be a LatestMovies or a TvSeries respectively.
                Intent intent = new Intent(((HomeContentAdapter) ref.payload).activity, MovieDetails.class);
                intent.putExtra("vType", "movie");
                intent.putExtra("id", ((LatestMovies) ((HomeContentAdapter) ref.payload).items.get(ref.position)).getVideos_id());
                ((HomeContentAdapter) ref.payload).activity.startActivity(intent);
                break;
            }

            case 16: {
                MovieClickListener ref = (MovieClickListener) target;
                Intent intent = new Intent(((HomeContentAdapter) ref.payload).activity, MovieDetails.class);
                intent.putExtra("vType", "tvseries");
                intent.putExtra("id", ((TvSeries) ((HomeContentAdapter) ref.payload).items.get(ref.position)).getVideos_id());
                ((HomeContentAdapter) ref.payload).activity.startActivity(intent);
                break;
            }

            case 17: {
                MovieClickListener ref = (MovieClickListener) target;
                Intent intent = new Intent(((MovieRequest) ref.payload).context, MovieDetails.class);
                // Any action type other than exactly "movie" (case-sensitive) is sent as
                // "tvseries". A null action type throws NullPointerException.
                if (((Intro) ((MovieRequest) ref.payload).statusList.get(ref.position)).getAction_type().equals("movie")) {
                    intent.putExtra("vType", "movie");
                } else {
                    intent.putExtra("vType", "tvseries");
                }
                intent.putExtra("id", ((Intro) ((MovieRequest) ref.payload).statusList.get(ref.position)).getId());
                ((MovieRequest) ref.payload).context.startActivity(intent);
                break;
            }

            case 18: {
                // target is the AdultMovieDetailsActivity itself, and the screen is started
                // directly from it.
                AdultMovieDetailsActivity ref = (AdultMovieDetailsActivity) target;
                Intent intent;

                if (redirectUrl.equalsIgnoreCase("watched")) {
                    intent = new Intent(ref, SubscriptionActivity.class);
                } else {
                    String extraKey = "videoId";
                    String extraValue;

                    // YouTube URLs go to YtPlayerActivity with the extracted id. Vimeo URLs go to
                    // VimeoPlayerActivity with the text after the last slash, so a URL ending in
                    // "/12345" gives "12345". Any other URL goes to EmbeddedPlayerActivity.
                    if (UrlUtils.isYoutubeUrl(ref.movieItem.getMovieUrl())) {
                        intent = new Intent(ref, YtPlayerActivity.class);
                        extraValue = UrlUtils.extractYoutubeId(ref.movieItem.getMovieUrl());

                    } else if (UrlUtils.isVimeoUrl(ref.movieItem.getMovieUrl())) {
                        intent = new Intent(ref, VimeoPlayerActivity.class);

                        String url = ref.movieItem.getMovieUrl();
                        if (url != null && url.trim().length() > 0) {
                            extraValue = url.substring(url.lastIndexOf("/") + 1);
                        } else {
                            extraValue = payload;
                        }

                    } else {
                        intent = new Intent(ref, EmbeddedPlayerActivity.class);
                        // Only the embedded player uses the "streamUrl" key, and it receives the
                        // full URL rather than an id.
                        extraKey = "streamUrl";
                        extraValue = ref.movieItem.getMovieUrl();
                    }

                    // A single putExtra covers all three players because the key and value were
                    // already chosen above.
                    intent.putExtra(extraKey, extraValue);
                }

                ref.startActivity(intent);
                break;
            }

            case 10: {
                MainActivityClickListener ref = (MainActivityClickListener) target;
                ref.activity.startActivity(new Intent(ref.activity, AdultMainActivity.class));
                break;
            }

            case 23: {
                // target is the dispatcher that the default branch of onItemClick created for home
                // id "-2", so its own target is a RecommendFragment. requireActivity throws if the
                // fragment is detached.
                TaskDispatcher dispatcher = (TaskDispatcher) target;
                Intent intent = new Intent(((RecommendFragment) dispatcher.target).requireActivity(), AdultMoviesActivity.class);
                ((RecommendFragment) dispatcher.target).startActivity(intent);
                break;
            }

            case 11: {
                MainMenuClickListener ref = (MainMenuClickListener) target;
                // ref.owner.host must be a NetPrimeMainActivity. The title extra is that
                // activity's localized tv_series string.
                Intent intent = new Intent((NetPrimeMainActivity) ref.owner.host, ItemSeriesActivity.class);
                intent.putExtra("title", ((NetPrimeMainActivity) ref.owner.host).getResources().getString(R.string.tv_series));
                ((NetPrimeMainActivity) ref.owner.host).startActivity(intent);
                break;
            }

            default:
                // Every kind without its own case posts a ControlsHideTask with kind 23 to the
                // main looper, where it runs after one second.
                new Handler(Looper.getMainLooper()).postDelayed(new ControlsHideTask(this, 23), 1000L);
                break;
        }
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        // target must be an ArrayPool. The input stream is only read and never closed here, so the
        // caller keeps ownership of it.
        InputStream is = (InputStream) data;
        ArrayPool ref = (ArrayPool) target;

        boolean success = false;
        OutputStream outputStream = null;
        // A 64 KiB buffer is borrowed from the pool. The finally block returns it on every path so
        // the pool does not lose it.
        byte[] buffer = ref.get(65536, byte[].class);

        try {
            outputStream = new FileOutputStream(file);
            int n;

            // Each read copies at most 65536 bytes. A 150000-byte stream is written as 65536,
            // 65536 and 18928 bytes, after which read returns -1.
            while ((n = is.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }
            // Closing inside the try lets a failed close count as a failure. The second close in
            // finally does nothing on an already closed FileOutputStream.
            outputStream.close();

            success = true;
        } catch (IOException e) {

            // 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled for the
            // tag. Either way the method returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }

        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            ref.put(buffer);
        }

        return success;
    }

    @Override
    public final void onVideoInfo(HashMap videoInfo) {

        try {

            // target must be a VideoFolderActivity. Every call replaces ref.dialog with a new
            // Dialog.
            VideoFolderActivity ref = (VideoFolderActivity) target;

            View dialogView = LayoutInflater.from(ref).inflate(R.layout.lout_video_detail, null);

            VideoDetailBinding binding = (VideoDetailBinding) DataBindingUtil.bind(dialogView);

            ref.dialog = new Dialog(ref);

            ref.dialog.setContentView(dialogView);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // The window's current attributes are copied and only the height is changed to
            // WRAP_CONTENT, so the rest of the dialog layout stays at its defaults.
            lp.copyFrom(ref.dialog.getWindow().getAttributes());
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            ref.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ref.dialog.getWindow().setAttributes(lp);

            // All seven keys must be present. A missing key causes a NullPointerException from
            // toString, which the outer catch swallows before show, so no dialog appears.
            binding.pathText.setText(videoInfo.get("videoPath").toString());
            binding.folderText.setText(videoInfo.get("videoFolder").toString());
            binding.sizeText.setText(videoInfo.get("videoSize").toString());
            binding.heightText.setText(videoInfo.get("videoHeight").toString());
            binding.widthText.setText(videoInfo.get("videoWidth").toString());
            binding.dateText.setText(videoInfo.get("videoDate").toString());
            binding.durationText.setText(videoInfo.get("videoDuration").toString());

            binding.closeButton.setOnClickListener(new ClickDispatcher(this, 16));

            ref.dialog.show();

        } catch (Exception ignored) {
        }
    }

    /**
     * target must be an AdCloseCallback. onDismissed runs whether the task succeeded or failed.
     */
    @Override
    public final void onComplete(Task task) {
        ((AdCloseCallback) target).onDismissed();
    }

    @Override
    public final void onError(DexterError error) {
        // target must be a PermissionResultListener. The toast uses the application context rather
        // than the listener's context.
        PermissionResultListener ref = (PermissionResultListener) target;
        Toast.makeText(ref.context.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(Exception arg0) {
        // Every kind goes to the default branch. target must be a SplashActivity, and any failure
        // leads straight to checkAppVersion without inspecting the exception.
        switch (kind) {
            default: {
                SplashActivity ref = (SplashActivity) target;
                ref.checkAppVersion();
                break;
            }
        }
    }

    @Override
    public final void onItemClick(int clickedIndex) {
        switch (kind) {
            case 19: {
                // Cases 19, 21 and 22 route the click through handleVideoClick. They pass a
                // PositionCallback carrying the clicked index and the follow-up kinds 7, 9 and 10.
                AdultShowActivity host = (AdultShowActivity) target;
                AdManager manager = AdManager.getInstance(host);

                manager.handleVideoClick(
                        host,
                        "",
                        new PositionCallback(clickedIndex, 7, this),
                        AdManager.fallbackEnabled
                );
                break;
            }

            case 21: {
                ShowDetailsActivity host = (ShowDetailsActivity) target;
                AdManager manager = AdManager.getInstance(host);

                manager.handleVideoClick(
                        host,
                        "",
                        new PositionCallback(clickedIndex, 9, this),
                        AdManager.fallbackEnabled
                );
                break;
            }

            case 22: {
                CategoryFragment host = (CategoryFragment) target;
                // requireActivity supplies both the AdManager instance and the activity. It throws
                // IllegalStateException if the fragment is detached.
                AdManager manager = AdManager.getInstance(host.requireActivity());

                manager.handleVideoClick(
                        host.requireActivity(),
                        "",
                        new PositionCallback(clickedIndex, 10, this),
                        AdManager.fallbackEnabled
                );
                break;
            }

            case 20: {
                HomeContentMoreActivity ref = (HomeContentMoreActivity) target;

                ItemHomeContent item = (ItemHomeContent) ref.items.get(clickedIndex);

                Class<?> dest = null;

                String type = item.getVideoType();
                int code = -1;

                // Example: "Shows" maps to 2 and opens ShowDetailsActivity, and "Sports" maps to 3
                // and leaves dest null. An unknown type such as "Series" stays at -1 and falls to
                // the default AdultMovieDetailsActivity. A null type throws NullPointerException
                // in the string switch.
                switch (type) {
                    case "Movie":
                        code = 0;
                        break;

                    case "Shows":
                        code = 2;
                        break;

                    case "Sports":
                        code = 3;
                        break;

                    case "LiveTV":
                        code = 4;
                        break;
                }

                // Sports and live TV items open no details screen.
                switch (code) {
                    case 0:
                        dest = AdultMovieDetailsActivity.class;
                        break;

                    case 2:
                        dest = ShowDetailsActivity.class;
                        break;

                    case 3:
                    case 4:
                        break;

                    default:
                        dest = AdultMovieDetailsActivity.class;
                        break;
                }

                AdManager manager = AdManager.getInstance(ref);

                // The AdLoadTask receives dest, which is null for sports and live TV, together
                // with the clicked item.
                manager.handleVideoClick(
                        ref,
                        "",
                        new AdLoadTask(this, 21, dest, item),
                        AdManager.fallbackEnabled
                );

                break;
            }

            default: {
                // The default branch covers every kind not listed above, so for those kinds target
                // must be a RecommendFragment.
                RecommendFragment host = (RecommendFragment) target;

                ItemHome home = (ItemHome) host.items.get(clickedIndex);

                AdManager manager = AdManager.getInstance(host.requireActivity());

                // Home id "-2" continues through a TaskDispatcher with kind 23, which later opens
                // AdultMoviesActivity. "-3" continues through an ActionDispatcher with kind 17.
                // Every other id goes to a HomeItemCallback that carries the home item.
                if (home.getHomeId().equals("-2")) {
                    manager.handleVideoClick(
                            host.requireActivity(),
                            "",
                            new TaskDispatcher(this, 23),
                            AdManager.fallbackEnabled
                    );
                } else if (home.getHomeId().equals("-3")) {
                    manager.handleVideoClick(
                            host.requireActivity(),
                            "",
                            new ActionDispatcher(this, 17),
                            AdManager.fallbackEnabled
                    );
                } else {
                    manager.handleVideoClick(
                            host.requireActivity(),
                            "",
                            new HomeItemCallback(5, this, home),
                            AdManager.fallbackEnabled
                    );
                }
                break;
            }
        }
    }

    /**
     * Builds a non-cancelable, untitled dialog that fills the screen width, but does not show it,
     * so the caller must call show. requestWindowFeature has to come before setContentView.
     */
    public TaskDispatcher(Context context) {
        kind = 25;
        target = new Dialog(context);

        ((Dialog) target).requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((Dialog) target).setCancelable(false);
        ((Dialog) target).setContentView(R.layout.no_internet_dialog);

        ((Dialog) target).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((Dialog) target).setCanceledOnTouchOutside(false);

        ((Dialog) target).getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // These lookups work only after setContentView has inflated no_internet_dialog. Exit uses
        // a NavigationClickListener with kind 6, and retry uses a RetryClickListener with kind 1
        // and the given context.
        MaterialButton exitBtn = ((Dialog) target).findViewById(R.id.exitBtn);
        MaterialButton retryBtn = ((Dialog) target).findViewById(R.id.retryBtn);

        retryBtn.setBackgroundColor(Color.parseColor("#DF4674"));

        exitBtn.setOnClickListener(new NavigationClickListener(this, 6));
        retryBtn.setOnClickListener(new RetryClickListener(1, this, context));
    }

    /**
     * Stores both values unchanged. The caller must pair kind with a target of the type the
     * invoked callback casts to.
     */
    public TaskDispatcher(Object obj, int i) {
        kind = i;
        target = obj;
    }
}
