/*
 * Funnels many unrelated callbacks through one class: each instance holds a target object and an
 * integer kind, and the callback that fires, together with kind, decides what target is cast to
 * and which action runs. Some callbacks branch on kind, such as config received, item click and ad
 * unavailable. The others ignore kind and always treat target as a single fixed type. Several
 * paths pass this dispatcher on to helper objects (ControlsHideTask, ClickDispatcher,
 * PendingVideoClick, UserRecordListener, DelayedRunnable) with their own numeric code, so
 * follow-up work is run by those helpers with a reference back to this instance. A target whose
 * type does not match the path taken fails with a ClassCastException when the callback runs.
 */
package app.callback;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.prilavel.castlevideos.NetPrime.Activitys.ItemMovieActivity;
import com.prilavel.castlevideos.NetPrime.Activitys.MovieDetails;
import com.prilavel.castlevideos.NetPrime.Activitys.NetPrimeMainActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMovieDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMoviesActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultShowActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.CategoryPostActivity;
import com.prilavel.castlevideos.NetPrime.Interface.RvOnClickListener;
import com.prilavel.castlevideos.NetPrime.Model.MovieItem;
import com.prilavel.castlevideos.NetPrime.Model.RelatedMovie;
import com.prilavel.castlevideos.NetPrime.Player.Player;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.activity.ActivityStatusPreview;
import com.prilavel.castlevideos.activity.MainActivity;
import com.prilavel.castlevideos.activity.SettingsActivity;
import com.prilavel.castlevideos.activity.WpStatusActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.AdCloseCallback;
import ads.AdFallbackCallback;
import ads.AdManager;
import ads.ConfigStringCallback;

import androidx.databinding.DataBindingUtil;
import app.browse.MovieFragment;
import app.browse.RecommendFragment;
import app.browse.TvShowFragment;
import app.clicks.PendingVideoClick;
import app.controls.BrightnessListener;
import app.dispatch.TaskDispatcher;
import ui.binding.VideoDetailBinding;
import app.listeners.HomeResponseCallback;
import app.listeners.MainMenuClickListener;
import app.listeners.PurchaseSuccessHandler;
import app.listeners.ScreenshotUploadCallback;
import app.listeners.UserRecordListener;
import app.listeners3.ClickDispatcher;
import app.listeners3.ControlsHideTask;
import app.runnables.DelayedRunnable;
import app.ui.adapter.EpisodeCallback;
import app.ui.adapter.HomeContentAdapter;
import app.ui.adapter.HomeSectionAdapter;
import app.ui.adapter.MovieClickListener;
import localvideos.DialogHolder;
import app.videolist.RecentVideoAdapter;
import app.videolist.StatusGridAdapter;
import app.videolist.VideoInfoListener;

import app.tasks.AdLoadTask;
import handlers.PermissionResultListener;
import handlers.StartClickListener;
import listeners.AdCompletionListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements ten callback interfaces at once. Which of them an instance is registered for is
 * decided by the code that builds it, and kind only matters inside the methods that switch on it.
 */
public final class ActionDispatcher implements AdFallbackCallback, OnFailureListener, EpisodeCallback, ConfigStringCallback, AdCloseCallback, OnSuccessListener, Callback, RvOnClickListener, BrightnessListener, VideoInfoListener {
    /**
     * The object every callback casts and acts on. Its required type depends on the path: kind 22
     * under onConfigReceived needs a PermissionResultListener, while onDismissed always needs a
     * NetPrimeMainActivity.
     */
    public final Object target;
    // Selects which of the behaviours below this instance performs
    public int kind;

    /**
     * Stores both values without any check. A kind that does not suit the target only shows up
     * later, as a cast failure when a callback fires.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Nothing happens when a slider drag starts, because brightness is applied on every value
     * change instead.
     */
    @Override
    public final void onStartTracking() {
    }

    @Override
    public final void onAdUnavailable() {
        // Only kind 1 reacts. It reaches through the AdLoadTask target to its action and signals
        // completion, so the flow goes on without an ad. Every other kind drops the event.
        switch (kind) {
            case 1:
                ((AdCompletionListener) ((AdLoadTask) target).action).onCompleted();
                return;
            default:
                return;
        }
    }

    /**
     * Ignores kind and always treats target as the Player whose window brightness follows the
     * vertical slider.
     */
    @Override
    public final void onValueChanged(BoxedVertical boxedVertical) {
        Player player = (Player) target;
        int value = boxedVertical.getValue();
        WindowManager.LayoutParams attributes = player.getWindow().getAttributes();
        // Scales the slider onto the window's 0 to 1 brightness range. For example, value 50 with
        // maxBrightness 100 gives 0.5. The float cast avoids integer division, which would give 0
        // for every value below the maximum.
        attributes.screenBrightness = ((float) value) / player.maxBrightness;
        // The attributes must be set back on the window; changing the object returned by
        // getAttributes does not by itself update the screen.
        player.getWindow().setAttributes(attributes);
    }

    @Override
    public final void onStopTracking() {
    }

    /**
     * Ignores kind and closes the target activity, so any instance used as an ad-close callback
     * must hold a NetPrimeMainActivity.
     */
    @Override
    public final void onDismissed() {
        ((NetPrimeMainActivity) target).finish();
    }

    @Override
    public final void onConfigReceived(String string) {
        // The config string is never read; kind alone selects the navigation. Every kind not
        // listed falls to the default branch, which casts target to MovieClickListener.
        int currentKind = kind;
        Object obj = target;
        switch (currentKind) {
            case 6:
                MainMenuClickListener mainMenuImpl = (MainMenuClickListener) obj;
                // Kind 6 opens the item list screen from the listener owner's host activity, with
                // the localized movie label as its title.
                Intent intent = new Intent((NetPrimeMainActivity) mainMenuImpl.owner.host, ItemMovieActivity.class);
                HomeResponseCallback homeFragmentImpl = mainMenuImpl.owner;
                intent.putExtra("title", ((NetPrimeMainActivity) homeFragmentImpl.host).getResources().getString(R.string.movie));
                ((NetPrimeMainActivity) homeFragmentImpl.host).startActivity(intent);
                break;
            case 10:
                MovieClickListener myHomeClickListener = (MovieClickListener) obj;
                Intent intent2 = new Intent(((HomeSectionAdapter) myHomeClickListener.payload).activity, MovieDetails.class);
                HomeSectionAdapter homeAdapter = (HomeSectionAdapter) myHomeClickListener.payload;
                // Kind 10 derives vType from the tapped item. A null is_tvseries falls back to the
                // adapter's videoFiles value. Otherwise "1" gives "tvseries" and any other value,
                // for example "0", gives "movie".
                if (((MovieItem) ((List) homeAdapter.items).get(myHomeClickListener.position)).getIs_tvseries() != null) {
                    if (((MovieItem) ((List) ((HomeSectionAdapter) myHomeClickListener.payload).items).get(myHomeClickListener.position)).getIs_tvseries().equals("1")) {
                        intent2.putExtra("vType", "tvseries");
                    } else {
                        intent2.putExtra("vType", "movie");
                    }
                } else {
                    intent2.putExtra("vType", (String) ((HomeSectionAdapter) myHomeClickListener.payload).videoFiles);
                }
                intent2.putExtra("id", ((MovieItem) ((List) ((HomeSectionAdapter) myHomeClickListener.payload).items).get(myHomeClickListener.position)).getVideos_id());
                ((HomeSectionAdapter) myHomeClickListener.payload).activity.startActivity(intent2);
                break;
            case 11:
                MovieClickListener relatedClickListener = (MovieClickListener) obj;
                Intent intent3 = new Intent(((HomeContentAdapter) relatedClickListener.payload).activity, MovieDetails.class);
                // Kind 11 reads is_tvseries from a RelatedMovie and calls equals on it directly,
                // so this path needs that field to be non-null.
                if (((RelatedMovie) ((HomeContentAdapter) relatedClickListener.payload).items.get(relatedClickListener.position)).is_tvseries.equals("1")) {
                    intent3.putExtra("vType", "tvseries");
                } else {
                    intent3.putExtra("vType", "movie");
                }
                intent3.putExtra("id", ((RelatedMovie) ((HomeContentAdapter) relatedClickListener.payload).items.get(relatedClickListener.position)).videos_id);
                ((HomeContentAdapter) relatedClickListener.payload).activity.startActivity(intent3);
                break;
            case 12:
                MovieClickListener contentClickListener = (MovieClickListener) obj;
                Intent intent4 = new Intent(((HomeContentAdapter) contentClickListener.payload).activity, MovieDetails.class);
                // Kind 12 puts the constant first, so a null is_tvseries is treated as a movie
                // rather than failing.
                if ("1".equals(((MovieItem) ((HomeContentAdapter) contentClickListener.payload).items.get(contentClickListener.position)).getIs_tvseries())) {
                    intent4.putExtra("vType", "tvseries");
                } else {
                    intent4.putExtra("vType", "movie");
                }
                intent4.putExtra("id", ((MovieItem) ((HomeContentAdapter) contentClickListener.payload).items.get(contentClickListener.position)).getVideos_id());
                ((HomeContentAdapter) contentClickListener.payload).activity.startActivity(intent4);
                break;
            case 17:
                // Kind 17 reaches the RecommendFragment through the TaskDispatcher target and
                // starts the show screen from it.
                TaskDispatcher tryAction = (TaskDispatcher) obj;
                ((RecommendFragment) tryAction.target).startActivity(new Intent(((RecommendFragment) tryAction.target).requireActivity(), AdultShowActivity.class));
                break;
            case 19:
                // Kind 19 opens nothing itself. It posts a ControlsHideTask, tagged 22 and holding
                // this dispatcher, to run on the main thread one second later.
                new Handler(Looper.getMainLooper()).postDelayed(new ControlsHideTask(this, 22), 1000);
                break;
            case 21:
                // Kind 21 launches settings from the listener's stored context.
                StartClickListener settingsItem = (StartClickListener) obj;
                settingsItem.context.startActivity(new Intent(settingsItem.context, SettingsActivity.class));
                break;
            case 22:
                PermissionResultListener launcher = (PermissionResultListener) obj;
                // Kind 22 chooses the screen from the listener's target code: 1 opens
                // MainActivity, 2 opens WpStatusActivity, and any other value starts nothing.
                int destination = launcher.target;
                Context context2 = launcher.context;
                if (destination == 1) {
                    context2.startActivity(new Intent(context2, MainActivity.class));
                    break;
                } else if (destination == 2) {
                    context2.startActivity(new Intent(context2, WpStatusActivity.class));
                    break;
                }
                break;
            case 23:
                MovieClickListener wpStatusSaveAdapter = (MovieClickListener) obj;
                // Kind 23 sends the adapter's whole item list plus the tapped position, so the
                // preview can page through every item. The cast requires the items to be held in
                // an ArrayList of Parcelables.
                Intent intent5 = new Intent(((StatusGridAdapter) wpStatusSaveAdapter.payload).activity, ActivityStatusPreview.class);
                intent5.putParcelableArrayListExtra("images", (ArrayList) ((StatusGridAdapter) wpStatusSaveAdapter.payload).items);
                intent5.putExtra("position", wpStatusSaveAdapter.position);
                intent5.putExtra("statusdownload", "download");
                ((StatusGridAdapter) wpStatusSaveAdapter.payload).activity.startActivity(intent5);
                break;
            default:
                // The default branch works like kind 23 for the recent-video adapter, but sends an
                // empty statusdownload marker instead of "download".
                MovieClickListener recentClickListener = (MovieClickListener) obj;
                Intent intent6 = new Intent(((RecentVideoAdapter) recentClickListener.payload).activity, ActivityStatusPreview.class);
                intent6.putParcelableArrayListExtra("images", (ArrayList) ((RecentVideoAdapter) recentClickListener.payload).items);
                intent6.putExtra("position", recentClickListener.position);
                intent6.putExtra("statusdownload", "");
                ((RecentVideoAdapter) recentClickListener.payload).activity.startActivity(intent6);
                break;
        }
    }

    @Override
    public final void onVideoInfo(HashMap hashMap) {
        // Ignores kind. It builds a details dialog for the DialogHolder target and stores it on
        // the holder's dialog field, where code that has the holder can reach it.
        Object obj = target;
        try {
            View inflate = LayoutInflater.from(((DialogHolder) obj).getActivity()).inflate(R.layout.lout_video_detail, null);
            VideoDetailBinding binding = (VideoDetailBinding) DataBindingUtil.bind(inflate);
            ((DialogHolder) obj).dialog = new Dialog(((DialogHolder) obj).getActivity());
            ((DialogHolder) obj).dialog.setContentView(inflate);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(((DialogHolder) obj).dialog.getWindow().getAttributes());
            // A height of -2 is WRAP_CONTENT, so the dialog is only as tall as its content. The
            // ColorDrawable of 0 makes the window background fully transparent.
            layoutParams.height = -2;
            ((DialogHolder) obj).dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            ((DialogHolder) obj).dialog.getWindow().setAttributes(layoutParams);
            // Each of the seven keys must be present. A missing key throws on toString, the catch
            // below swallows it, and no dialog is shown.
            binding.pathText.setText(hashMap.get("videoPath").toString());
            binding.folderText.setText(hashMap.get("videoFolder").toString());
            binding.sizeText.setText(hashMap.get("videoSize").toString());
            binding.heightText.setText(hashMap.get("videoHeight").toString());
            binding.widthText.setText(hashMap.get("videoWidth").toString());
            binding.dateText.setText(hashMap.get("videoDate").toString());
            binding.durationText.setText(hashMap.get("videoDuration").toString());
            // The close button gets a ClickDispatcher tagged 20 that holds this dispatcher, and
            // through it the holder.
            binding.closeButton.setOnClickListener(new ClickDispatcher(this, 20));
            ((DialogHolder) obj).dialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * A task failure is handled like a dismissed ad by forwarding to the target's onDismissed. The
     * target can itself be another dispatcher.
     */
    @Override
    public final void onFailure(Exception e) {
        ((AdCloseCallback) target).onDismissed();
    }

    @Override
    public final void onItemClick(int i) {
        // Every branch sends the tapped index through AdManager.handleVideoClick. The
        // PendingVideoClick carries the index, a code naming the source screen (5, 6, 8, 11 or 12)
        // and this dispatcher. Any unlisted kind is treated as a TvShowFragment.
        int currentKind = kind;
        Object obj = target;
        switch (currentKind) {
            case 13:
                AdultMovieDetailsActivity adultMovieDetailsActivity = (AdultMovieDetailsActivity) obj;
                AdManager.getInstance(adultMovieDetailsActivity).handleVideoClick(adultMovieDetailsActivity, "", new PendingVideoClick(i, 5, this), AdManager.fallbackEnabled);
                return;
            case 14:
                AdultMoviesActivity adultMoviesActivity2 = (AdultMoviesActivity) obj;
                AdManager.getInstance(adultMoviesActivity2).handleVideoClick(adultMoviesActivity2, "", new PendingVideoClick(i, 6, this), AdManager.fallbackEnabled);
                return;
            case 15:
                CategoryPostActivity categoryPostActivity2 = (CategoryPostActivity) obj;
                AdManager.getInstance(categoryPostActivity2).handleVideoClick(categoryPostActivity2, "", new PendingVideoClick(i, 8, this), AdManager.fallbackEnabled);
                return;
            case 16:
                MovieFragment webseriesFragment = (MovieFragment) obj;
                // requireActivity throws if the fragment is not attached to an activity when the
                // click arrives.
                AdManager.getInstance(webseriesFragment.requireActivity()).handleVideoClick(webseriesFragment.requireActivity(), "", new PendingVideoClick(i, 11, this), AdManager.fallbackEnabled);
                return;
            default:
                TvShowFragment cartoonFragment = (TvShowFragment) obj;
                AdManager.getInstance(cartoonFragment.requireActivity()).handleVideoClick(cartoonFragment.requireActivity(), "", new PendingVideoClick(i, 12, this), AdManager.fallbackEnabled);
                return;
        }
    }

    /**
     * OkHttp delivers its callbacks on a background thread, so handling of the response is moved
     * to the activity's UI thread through a DelayedRunnable tagged 13.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        ((ScreenshotUploadCallback) target).activity.runOnUiThread(new DelayedRunnable(13, this, response));
    }

    @Override
    public final void onSuccess(Object obj) {
        // Receives the result of looking up the user's Firestore document and writes the purchase
        // to it. The paid amount is planPrice with ".00" appended, so 199 becomes "199.00".
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        boolean exists = documentSnapshot.exists();
        Object owner = target;
        if (exists) {
            HashMap hashMap = new HashMap();
            hashMap.put("paid_amount", ((PurchaseSuccessHandler) owner).payment.activity.planPrice + ".00");
            hashMap.put("pack", ((PurchaseSuccessHandler) owner).payment.activity.planUrl);
            // When the document exists, isVip is added as false only if that field is absent, so
            // an existing VIP value is kept.
            if (documentSnapshot.getBoolean("isVip") == null) {
                hashMap.put("isVip", Boolean.FALSE);
            }
            // Merging updates only these keys and leaves the document's other fields in place.
            // Listener codes 0 and 1 mark the success and failure of this existing-user path.
            FirebaseFirestore.getInstance().collection("Users").document(AdManager.userId).set(hashMap, SetOptions.merge()).addOnSuccessListener(new UserRecordListener(this, 0)).addOnFailureListener(new UserRecordListener(this, 1));
            return;
        }
        HashMap hashMap2 = new HashMap();
        hashMap2.put("paid_amount", ((PurchaseSuccessHandler) owner).payment.activity.planPrice + ".00");
        hashMap2.put("isVip", Boolean.FALSE);
        hashMap2.put("pack", ((PurchaseSuccessHandler) owner).payment.activity.planUrl);
        // For a new user, a plain set writes the whole record including isVip false. Codes 2 and 3
        // keep its outcomes separate from the merge path.
        FirebaseFirestore.getInstance().collection("Users").document(AdManager.userId).set(hashMap2).addOnSuccessListener(new UserRecordListener(this, 2)).addOnFailureListener(new UserRecordListener(this, 3));
    }

    /**
     * A network failure is also moved to the UI thread, as a ControlsHideTask tagged 15 that holds
     * this dispatcher.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        ((ScreenshotUploadCallback) target).activity.runOnUiThread(new ControlsHideTask(this, 15));
    }
}
