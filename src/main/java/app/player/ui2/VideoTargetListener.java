package app.player.ui2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.prilavel.castlevideos.Player.MainPlayerActivity;
import com.prilavel.castlevideos.R;

import app.request.ImageRequest;

import app.target.ImageTarget;
import app.target.SizeRequest;

import app.transition.ImageTransition;

import app.util.SizeValidator;

/**
 * The image load only signals readiness: on success the video is loaded and played; on failure a
 * toast is shown.
 */
public final class VideoTargetListener extends ImageTarget {
    public final MainPlayerActivity activity;


    public VideoTargetListener(MainPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object _ignored, ImageTransition transition) {
        Bitmap resource=(Bitmap)_ignored;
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
    public final void getSize(SizeRequest sizeReadyCallback) {
        // Integer.MIN_VALUE is the original-size marker named in the message. The check uses
        // constants, so it gives the same result on every call.
        if (!SizeValidator.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()");
        }
        ((ImageRequest) sizeReadyCallback).onSizeReady(Integer.MIN_VALUE,Integer.MIN_VALUE);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        Toast.makeText(activity, "Your Video is Currupted.", Toast.LENGTH_SHORT).show();

    }

    /**
     * Nothing to remove, since getSize answers at once.
     */
    @Override
    public final void removeCallback(SizeRequest sizeReadyCallback) {

    }



}
