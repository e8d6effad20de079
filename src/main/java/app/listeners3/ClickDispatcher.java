package app.listeners3;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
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
import app.dialog.DialogHolder;
import app.dispatch.TaskDispatcher;
import app.listeners.MovieDetailsCallback;
import app.resources.ids.DelayedMenuItemRunnable;
import app.resources.ids.DelayedMenuRunnable;
import app.status.ImageStatusFragment;
import app.status.LoadStatusTask;
import app.utils.FileUtils;
import app.videolist.VideoInfoListener;
import app.videolist.VideoViewHolder;

/**
 * One click listener shared by many screens. The kind value picks the branch and the type that
 * target is cast to, so a mismatched pair fails with ClassCastException only when clicked.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * SmartTabLayout always gets kind 3, the tab-selection branch.
     */
    public ClickDispatcher(SmartTabLayout target) {
        this(target, 3);
    }

    @Override
    public final void onClick(View clickedView) {
        // Any kind without a case falls to default, which expects an ActionDispatcher wrapping a
        // DialogHolder.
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

            case 1:
                FloatingActionButton fab = (FloatingActionButton) target;
                // The click is forwarded only when fab.C is set; otherwise it is ignored.
                if (fab.C != null) {
                    fab.C.onClick(fab);
                }
                break;

            case 2:
                FloatingActionMenu fab2 = (FloatingActionMenu) target;
                boolean animate = fab2.b0;
                if (fab2.p) {
                    fab2.a(animate);
                } else if (!fab2.p) {
                    if (fab2.o0 != 0) {
                        fab2.m0.start();
                    }
                    if (fab2.i0) {
                        AnimatorSet iconAnimator = fab2.c;
                        if (iconAnimator == null) {
                            fab2.b.cancel();
                            iconAnimator = fab2.a;
                        }
                        iconAnimator.start();
                    }
                    fab2.x = true;
                    int delay = 0;
                    // Children are walked from last to first. Each visible FloatingActionButton is
                    // posted with a delay that grows by fab2.V; GONE children (visibility 8) are
                    // skipped and add no delay. With three visible buttons and V = 50 they run at
                    // 0, 50 and 100 ms.
                    int i = fab2.getChildCount() - 1;
                    int childCount = 0;
                    while (i >= 0) {
                        View childAt = fab2.getChildAt(i);
                        if ((childAt instanceof FloatingActionButton) && childAt.getVisibility() != 8) {
                            childCount++;
                            fab2.y.postDelayed(new DelayedMenuItemRunnable(fab2, (FloatingActionButton) childAt, animate, 0), (long) delay);
                            delay += fab2.V;
                        }
                        i--;
                    }
                    // Runs one step after the last item: three visible buttons with V = 50 give (3
                    // + 1) * 50 = 200 ms.
                    fab2.y.postDelayed(new DelayedMenuRunnable(fab2, 0), (long) ((childCount + 1) * fab2.V));
                    break;
                }
                break;
            case 7:
                ((ImageView) ((MovieDetailsCallback) this.target).activity.detailsLayout.playButton).callOnClick();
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

            case 16:
                ((VideoFolderActivity) ((TaskDispatcher) target).target).dialog.dismiss();
                break;

            case 18:
                VideoViewHolder viewHolder = (VideoViewHolder) target;
                ((VideoInfoListener) viewHolder.activity.infoListener).onVideoInfo(viewHolder.info);
                break;

            case 13:
                ((ActivityVideoPlayer) target).onBackPressed();
                break;

            case 12:
                // All four preview buttons share this listener; the clicked view id picks the
                // action.
                if (clickedView.getId() == R.id.backIV) {
                    ((ActivityStatusPreview) target).onBackPressed();

                } else if (clickedView.getId() == R.id.downloadIV) {
                    // With no images the preview just closes, so an empty list is never indexed.
                    if (((ActivityStatusPreview) target).images.size() > 0) {
                        try {
                            // The file at the pager's current position is moved. Any exception
                            // ends in a toast and is not rethrown.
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

                    boolean video = FileUtils.isVideoFile((ActivityStatusPreview) target, ((ActivityStatusPreview) target).images.get(
                            ((ActivityStatusPreview) target).viewPager.getCurrentItem()
                    ).getFilePath());
                    String path = ((ActivityStatusPreview) target).images.get(
                            ((ActivityStatusPreview) target).viewPager.getCurrentItem()
                    ).getFilePath();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    if (video) {
                        shareIntent.setType("Video/*");
                    } else {
                        shareIntent.setType("image/*");
                    }
                    Uri screenshotUri;
                    // Paths starting with "content" are already URIs. File paths get a URI whose
                    // authority is the package name plus ".provider".
                    if (path.startsWith("content")) {
                        screenshotUri = Uri.parse(path);
                    } else {
                        File file = new File(path);
                        screenshotUri = FileProvider.d((ActivityStatusPreview) target,
                                file, ((ActivityStatusPreview) target).getApplicationContext().getPackageName() + ".provider");
                    }
                    shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                    // The send is limited to this one package. If no activity in it can take the
                    // intent, startActivity throws ActivityNotFoundException.
                    shareIntent.setPackage("com.whatsapp");
                    ((ActivityStatusPreview) target).startActivity(shareIntent);
                } else if (clickedView.getId() == R.id.shareIV) {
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
                            shareIntent.setType("Video/*");
                        } else {
                            shareIntent.setType("image/*");
                        }
                        Uri screenshotUri;
                        if (path.startsWith("content")) {
                            screenshotUri = Uri.parse(path);
                        } else {
                            File file = new File(path);
                            screenshotUri = FileProvider.d((ActivityStatusPreview) target,
                                    file, ((ActivityStatusPreview) target).getApplicationContext().getPackageName() + ".provider");

                        }
                        // No package is set here, so any app that handles ACTION_SEND for this
                        // type can receive it.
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
                ConfigErrorListener errorListener = (ConfigErrorListener) ((TargetHolder) target).target;
                // When online, the config is reloaded only if the dialog is still showing. When
                // offline, system settings are opened instead.
                if (AdManager.isNetworkConnected(errorListener.adsManager)) {
                    Dialog dialog = errorListener.adsManager.nativeAdCounter;
                    if (dialog != null && dialog.isShowing()) {
                        errorListener.adsManager.nativeAdCounter.dismiss();
                        errorListener.adsManager.reloadConfig(errorListener.activity, errorListener.code
                                , errorListener.callback);
                    }
                } else {
                    Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                    errorListener.adsManager.progressDialog.launch(settingsIntent);
                }
                break;
            case 4:

                ((ConfigResponseListener)target).adsManager.finishAffinity();
                break;

            case 3:
                // Finds the clicked view's index among the children of target.a and selects that
                // page. A view not found there changes nothing.
                for (int termination = 0; termination < ((SmartTabLayout)target).a.getChildCount(); termination++) {
                    if (clickedView == ((SmartTabLayout)target).a.getChildAt(termination)) {
                        ((SmartTabLayout)target).o.setCurrentItem(termination);
                        break;
                    }
                }
                break;

                case 0:
                    MessageHolder callback = (MessageHolder)target;

                    Message msg;
                    // Only the first button that matches and has a message is used. Message.obtain
                    // sends a copy, so the stored message stays reusable for later clicks.
                    if ((clickedView == callback.positiveButton) && (callback.positiveMessage != null)) {
                        msg = Message.obtain(callback.positiveMessage);
                    }
                    else if ((clickedView == callback.negativeButton) && (callback.negativeMessage != null)) {
                        msg = Message.obtain(callback.negativeMessage);
                    }
                    else if ((clickedView == callback.neutralButton) && (callback.neutralMessage != null)) {
                        msg = Message.obtain(callback.neutralMessage);
                    }
                    else {
                        msg = null;
                    }

                    if (msg != null) {
                        msg.sendToTarget();
                    }

                    // Sent on every click, even when no button message matched.
                    callback.handler.obtainMessage(1, callback.which).sendToTarget();
                    break;


            case 19:
                ImageStatusFragment fragment = (ImageStatusFragment) target;
                // Each click replaces loadTask with a new task before executing it.
                fragment.loadTask = new LoadStatusTask(fragment,0);
                fragment.loadTask.execute();
                break;

                default:
                    DialogHolder callback2 = (DialogHolder) ((ActionDispatcher)target).target;
                        callback2.dialog.dismiss();
        }
    }

    }
