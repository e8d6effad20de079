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
 * The frame probe only checks the video, which onCreate has already loaded and played: on success
 * the loading view is hidden; on failure a toast is shown.
 */
public final class VideoTargetListener extends CustomTarget<Bitmap> {
    public final MainPlayerActivity activity;


    public VideoTargetListener(MainPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        activity.findViewById(R.id.loadvideo).setVisibility(View.GONE);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        Toast.makeText(activity, "Your Video is Currupted.", Toast.LENGTH_SHORT).show();

    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
