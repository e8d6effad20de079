/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a
 * target object and an integer kind, and onClick switches on kind to decide what to cast target to
 * and what to do with it. Most kinds forward to onBackPressed. Others dismiss a dialog held inside
 * a wrapper, reload a status list, retry an ad-config fetch, or save and share the status file
 * being previewed. Each case casts target without checking, so kind and target must be created as
 * a matching pair or the click fails with a ClassCastException.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.prilavel.castlevideos.NetPrime.Activitys.ItemMovieActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMainActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMoviesActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultShowActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.CategoryPostActivity;
import com.prilavel.castlevideos.R;
import com.prilavel.castlevideos.activity.ActivityStatusPreview;
import com.prilavel.castlevideos.activity.ActivityVideoPlayer;
import com.prilavel.castlevideos.activity.MainActivity;
import com.prilavel.castlevideos.activity.VideoFolderActivity;
import com.prilavel.castlevideos.activity.WpStatusActivity;

import java.io.File;

import ads.AdManager;
import ads.ConfigErrorListener;
import ads.ConfigResponseListener;
import app.callback.ActionDispatcher;
import localvideos.DialogHolder;
import app.dispatch.TaskDispatcher;
import app.listeners.MovieDetailsCallback;
import app.status.ImageStatusFragment;
import app.status.LoadStatusTask;
import app.status.VideoStatusFragment;
import utils.FileUtils;
import app.videolist.VideoInfoListener;
import app.videolist.VideoViewHolder;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction, while kind stays public and mutable, so changing kind later redirects
     * which branch acts on the same target.
     */
    public final Object target;
    public int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (kind) {

            case 11:
                ((CategoryPostActivity) target).onBackPressed();
                break;
            case 10:
                ((AdultShowActivity) target).onBackPressed();
                break;

            case 9:
                ((AdultMoviesActivity) target).onBackPressed();
                break;

            // Case 7 reaches through the callback's activity binding and triggers the banner
            // image's own click listener, so the banner reacts exactly as if it had been tapped.
            case 7:
                ((ImageView) ((MovieDetailsCallback) this.target).activity.binding.ivBanner).callOnClick();
                break;
            case 14:
                ((MainActivity) target).onBackPressed();
                break;

            case 17:
                ((WpStatusActivity) target).onBackPressed();
                break;

            case 8:
                ((AdultMainActivity) target).onBackPressed();
                break;

            // Case 16 expects a TaskDispatcher whose inner target is the VideoFolderActivity, and
            // closes that activity's dialog.
            case 16:
                ((VideoFolderActivity) ((TaskDispatcher) target).target).dialog.dismiss();
                break;

            case 18:
                // Case 18 hands the info bound to this holder to the activity's infoListener, so
                // the listener receives the item that was clicked.
                VideoViewHolder viewHolder = (VideoViewHolder) target;
                ((VideoInfoListener) viewHolder.activity.infoListener).onVideoInfo(viewHolder.info);
                break;

            case 13:
                ((ActivityVideoPlayer) target).onBackPressed();
                break;

            case 12:
                // Case 12 serves several buttons of the preview screen and chooses the action by
                // the clicked view's id; an id that matches none of them does nothing.
                if (clickedView.getId() == R.id.backIV) {
                    ((ActivityStatusPreview) target).onBackPressed();

                } else if (clickedView.getId() == R.id.downloadIV) {
                    // Saving acts on the page currently shown by viewPager; when the images list
                    // is empty the preview simply closes.
                    if (((ActivityStatusPreview) target).images.size() > 0) {
                        try {
                            // Any exception from moveFile is caught and shown as a long toast, so
                            // the success toast appears only when the move returns normally.
                            FileUtils.moveFile((ActivityStatusPreview) target, ((ActivityStatusPreview) target).images.get
                                    (((ActivityStatusPreview) target).viewPager.getCurrentItem()
                                    ).getFilePath());
                            Toast.makeText((ActivityStatusPreview) target, ((ActivityStatusPreview) target)
                                    .getResources().getString(R.string.saved_success), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText((ActivityStatusPreview) target, "Sorry we can't move file.try with other file.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        ((ActivityStatusPreview) target).finish();
                    }
                } else if (clickedView.getId() == R.id.repostIV) {

                    if (((ActivityStatusPreview) target).images.size() > 0) {
                        // The current item's path is read once for the type check and again below
                        // for the URI, both keyed by the same viewPager position.
                        boolean video = FileUtils.isVideoFile((ActivityStatusPreview) target, ((ActivityStatusPreview) target).images.get(
                                ((ActivityStatusPreview) target).viewPager.getCurrentItem()
                        ).getFilePath());
                        String path = ((ActivityStatusPreview) target).images.get(
                                ((ActivityStatusPreview) target).viewPager.getCurrentItem()
                        ).getFilePath();
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        // The MIME type set here limits the share to apps that accept video or
                        // image content.
                        if (video) {
                            shareIntent.setType("video/*");
                        } else {
                            shareIntent.setType("image/*");
                        }
                        Uri screenshotUri;
                        // A path beginning with "content" is already a content URI and is parsed
                        // as is; a plain file path is wrapped through FileProvider with the
                        // authority packageName + ".provider", which must match the app's declared
                        // provider or getUriForFile throws.
                        if (path.startsWith("content")) {
                            screenshotUri = Uri.parse(path);
                        } else {
                            File file = new File(path);
                            screenshotUri = FileProvider.getUriForFile((ActivityStatusPreview) target,
                                    ((ActivityStatusPreview) target).getApplicationContext().getPackageName() + ".provider", file);
                        }
                        shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                        // Fixing the package makes this repost go straight to one specific app
                        // instead of letting the system pick a receiver; apart from that it is
                        // identical to the share branch below.
                        shareIntent.setPackage("com.whatsapp");
                        ((ActivityStatusPreview) target).startActivity(shareIntent);
                    } else {
                        ((ActivityStatusPreview) target).finish();
                    }
                } else if (clickedView.getId() == R.id.shareIV) {
                    // Builds the same send intent as repost but leaves the package open, so the
                    // system offers every app that accepts the type.
                    if (((ActivityStatusPreview) target).images.size() > 0) {
                        boolean video = FileUtils.isVideoFile((ActivityStatusPreview) target, ((ActivityStatusPreview) target).images.get(
                                ((ActivityStatusPreview) target).viewPager.getCurrentItem()
                        ).getFilePath());
                        String path = ((ActivityStatusPreview) target).images.get(
                                ((ActivityStatusPreview) target).viewPager.getCurrentItem()
                        ).getFilePath();
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        if (video) {
                            shareIntent.setType("video/*");
                        } else {
                            shareIntent.setType("image/*");
                        }
                        Uri screenshotUri;
                        if (path.startsWith("content")) {
                            screenshotUri = Uri.parse(path);
                        } else {
                            File file = new File(path);
                            screenshotUri = FileProvider.getUriForFile((ActivityStatusPreview) target,
                                    ((ActivityStatusPreview) target).getApplicationContext().getPackageName() + ".provider", file);

                        }
                        shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                        ((ActivityStatusPreview) target).startActivity(shareIntent);
                    } else {
                        ((ActivityStatusPreview) target).finish();
                    }
                }

                break;
            case 15:
                ((VideoFolderActivity) target).onBackPressed();
                break;
            case 6:
                ((ItemMovieActivity) target).onBackPressed();
                break;

            case 5:
                // Case 5 unwraps a holder whose inner target is the ConfigErrorListener, which
                // carries the ad manager, activity, code and callback needed to retry.
                ConfigErrorListener errorListener = (ConfigErrorListener) ((TargetHolder) target).target;
                // When online, the retry runs only if the loading dialog exists and is showing:
                // the dialog is dismissed first, then fetchAdConfig repeats with the original
                // arguments. Without a connection the system settings screen opens through
                // appUpdateLauncher so the user can turn on a network.
                if (AdManager.isNetworkConnected(errorListener.adsManager)) {
                    Dialog dialog = errorListener.adsManager.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        errorListener.adsManager.loadingDialog.dismiss();
                        errorListener.adsManager.fetchAdConfig(errorListener.activity, errorListener.code
                                , errorListener.callback);
                    }
                } else {
                    Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                    errorListener.adsManager.appUpdateLauncher.launch(settingsIntent);
                }
                break;
            case 4:

                ((ConfigResponseListener)target).adsManager.finishAffinity();
                break;

            case 19:
                ImageStatusFragment fragment = (ImageStatusFragment) target;
                // Each click creates a fresh LoadStatusTask and stores it in loadTask; the second
                // argument is 0 here for images and 1 in case 1 for videos.
                fragment.loadTask = new LoadStatusTask(fragment,0);
                fragment.loadTask.execute();
                break;
            case 1:
                VideoStatusFragment videoFragment = (VideoStatusFragment) target;
                videoFragment.loadTask = new LoadStatusTask(videoFragment, 1);
                videoFragment.loadTask.execute();
                break;

                // Any kind not listed, including 2 and 3, lands here and expects an
                // ActionDispatcher wrapping a DialogHolder whose dialog is then dismissed.
                default:
                    DialogHolder callback2 = (DialogHolder) ((ActionDispatcher)target).target;
                        callback2.dialog.dismiss();
        }
    }

    }
