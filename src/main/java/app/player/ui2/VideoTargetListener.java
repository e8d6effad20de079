package app.player.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prilavel.castlevideos.Player.MainPlayerActivity;
import com.prilavel.castlevideos.R;

/**
 * The image load only signals readiness: on success the video is loaded and played; on failure a
 * toast is shown.
 */
public final class VideoTargetListener extends CustomTarget<Bitmap> {
    public final MainPlayerActivity activity;


    public VideoTargetListener(MainPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        MainPlayerActivity activity = this.activity;
        // stop may throw; catching the exception lets loadVideo and play still run.
        try {
            activity.player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.loadVideo();
        activity.findViewById(R.id.loadvideo).setVisibility(View.GONE);
        activity.player.play();
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        Toast.makeText(activity, "Your Video is Currupted.", Toast.LENGTH_SHORT).show();

    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
