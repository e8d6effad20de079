/*
 * Callback that implements four interfaces and switches on kind inside each method; a method whose
 * kind does not match does nothing. Kind 2 handles a missing ad, 8 a config answer, 7 a level
 * change and 4 an item click. For each kind, owner and payload are cast to the types that kind
 * needs.
 */
package util.fit;

import ads.AdFallbackCallback;
import ads.AdManager;
import ads.ConfigStringCallback;
import android.content.Intent;
import android.widget.TextView;
import app.tasks.AdLoadTask;
import app.ui.adapter.HomeSectionAdapter;
import app.videolist.FolderViewHolder;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.AdultMovieDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Adult.Activity.ShowDetailsActivity;
import com.prilavel.castlevideos.NetPrime.Interface.RvOnClickListener;
import com.prilavel.castlevideos.NetPrime.Model.ItemHome;
import com.prilavel.castlevideos.NetPrime.Model.ItemHomeContent;
import com.prilavel.castlevideos.Player.SoundView;
import com.prilavel.castlevideos.activity.VideoFolderActivity;
import listeners.AdCompletionListener;

/**
 * Shared callback object; kind selects the behaviour, owner is the object that made it and payload
 * what it acts on.
 */
public class AdLoadCallback implements AdFallbackCallback, ConfigStringCallback, RvOnClickListener, SoundView.OnsoundProgressChangeListner {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public AdLoadCallback(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onAdUnavailable() {
        // Only kind 2 acts here, and payload must then be an AdCompletionListener.
        switch (kind) {
            case 2:
                // The splash app-open ad is closed or missing: leave the splash screen.
                ((AdCompletionListener) payload).onCompleted();
                break;
        }
    }

    @Override
    public void onConfigReceived(String result) {
        switch (kind) {
            case 8:
                // A folder row passed the ad gate: open that folder's videos.
                android.app.Activity activity = ((FolderViewHolder) owner).adapter.activity;
                // The folder name held in payload is sent as the foldername extra.
                activity.startActivity(new Intent(activity, VideoFolderActivity.class).putExtra("foldername", (String) payload));
                break;
        }
    }

    @Override
    public void onVolumeChanged(int volume) {
        switch (kind) {
            case 7:
                // The player's brightness bar shows its level as text.
                ((TextView) payload).setText("" + volume);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        switch (kind) {
            case 4: {
                // An item of a home row: after the ad gate, its details screen by video type, as
                // in HomeContentMoreActivity (TaskDispatcher kind 20).
                HomeSectionAdapter adapter = (HomeSectionAdapter) owner;
                // position indexes the clicked row's content list, which is taken from payload as
                // an ItemHome.
                ItemHomeContent item = ((ItemHome) payload).getItemHomeContents().get(position);
                Class<?> dest;
                // A null video type makes this string switch throw NullPointerException.
                switch (item.getVideoType()) {
                    case "Shows":
                        dest = ShowDetailsActivity.class;
                        break;
                    case "Sports":
                    case "LiveTV":
                        // Sports and LiveTV leave dest null, yet they still go through the ad gate
                        // below with that null destination.
                        dest = null;
                        break;
                    default:
                        // Any other type opens the movie details screen.
                        dest = AdultMovieDetailsActivity.class;
                        break;
                }
                // The gate gets an empty label, the shared fallbackEnabled setting and, as its
                // continuation, an AdLoadTask of kind 21 that carries this object, dest and item.
                AdManager.getInstance(adapter.activity).handleVideoClick(adapter.activity, "", new AdLoadTask(this, 21, dest, item), AdManager.fallbackEnabled);
                break;
            }
        }
    }
}
