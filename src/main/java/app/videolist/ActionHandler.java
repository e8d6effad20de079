/*
 * Callback object for the rating dialog and the config-string callback; the int kind picks what
 * onConfigReceived and toString do, and the Object target is cast to the type that branch expects.
 * A positive rating result clears the "RateUs" preference and opens the app's store page. A config
 * result opens a video player for the clicked list item, using either the status-player path or
 * the folder-video path. toString wraps a String target in angle brackets when kind is 4.
 */
package app.videolist;

import android.content.Intent;
import android.net.Uri;

import com.prilavel.castlevideos.Player.MainPlayerActivity;
import com.prilavel.castlevideos.activity.ActivityVideoPlayer;
import com.prilavel.castlevideos.modal.StatusModel;
import com.prilavel.castlevideos.modal.VideoFiles;

import app.ui.adapter.MovieClickListener;
import app.ui.adapter.MovieRequest;

import ads.ConfigStringCallback;

import dialogs.RateCallback;

import java.util.ArrayList;

import rating.RateDialog;

import utils.FileUtils;

public final class ActionHandler implements ConfigStringCallback, RateCallback {

    // Selects the behaviour; the type of target depends on it.
    public int kind;
    /**
     * Cast on use to RateDialog in onRateResult, to MovieClickListener in onConfigReceived, and to
     * String in toString for kind 4; a mismatch throws ClassCastException, which only the default
     * config branch catches.
     */
    public final Object target;


    public ActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Ignores kind; the dialog is dismissed before the result is checked, so it closes for both a
     * true and a false result.
     */
    public final void onRateResult(boolean z) {
        ((RateDialog) this.target).dialog.dismiss();
        if (z) {
            try {
                RateDialog rateDialog = (RateDialog) this.target;
                // Writing false under "RateUs" comes before the store launch, so the flag stays
                // cleared even if starting the activity then throws and the exception is
                // swallowed.
                rateDialog.preferences.put("RateUs", Boolean.FALSE);
                String packageName = rateDialog.context.getPackageName();
                // The store URL is built from this app's own package name, so the same code opens
                // the right page in any build.
                rateDialog.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onConfigReceived(String str) {
        switch (this.kind) {
            // Target is a MovieClickListener whose payload is a MovieRequest; the item at its
            // position supplies the file path.
            case 0:
                MovieClickListener movieClickListener = (MovieClickListener) this.target;
                // A path whose video type is empty does nothing; otherwise the path goes into the
                // static FileUtils.currentPath before ActivityVideoPlayer starts, and no intent
                // extras are sent.
                if (!FileUtils.videoTypeOf(((StatusModel) ((MovieRequest) movieClickListener.payload).statusList.get(movieClickListener.position)).getFilePath()).isEmpty()) {
                    FileUtils.currentPath = ((StatusModel) ((MovieRequest) movieClickListener.payload).statusList.get(movieClickListener.position)).getFilePath();
                    ((MovieRequest) movieClickListener.payload).context.startActivity(new Intent(((MovieRequest) movieClickListener.payload).context, (Class<?>) ActivityVideoPlayer.class));
                    break;
                }
                break;
            // Every kind other than 0 lands here: the payload is a VideoViewHolder, and the name
            // and path of the VideoFiles entry at the listener's position go out as "name" and
            // "url" extras to MainPlayerActivity.
            default:
                try {
                    Intent intent = new Intent(((VideoViewHolder) ((MovieClickListener) this.target).payload).itemView.getContext(), (Class<?>) MainPlayerActivity.class);
                    intent.putExtra("name", ((VideoFiles) ((ArrayList) ((VideoViewHolder) ((MovieClickListener) this.target).payload).activity.videoFiles).get(((MovieClickListener) this.target).position)).getFileName());
                    intent.putExtra("url", ((VideoFiles) ((ArrayList) ((VideoViewHolder) ((MovieClickListener) this.target).payload).activity.videoFiles).get(((MovieClickListener) this.target).position)).getPath());
                    ((VideoViewHolder) ((MovieClickListener) this.target).payload).itemView.getContext().startActivity(intent);
                    break;
                } catch (Exception unused) {
                    break;
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // For example, a target of "abc" with kind 4 gives "<abc>".
            case 4:
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();
        }
    }

}
