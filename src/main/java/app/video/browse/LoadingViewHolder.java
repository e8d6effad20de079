/*
 * Wraps a loading row and stores its progressBar animation in one of three static slots chosen by
 * kind: 1 fills movieProgress, 2 fills defaultProgress, and any other value fills tvShowProgress.
 * Each construction overwrites its slot, so VideoListAdapter.hideProgress reaches only the newest
 * loading row for that slot.
 */
package app.video.browse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prilavel.castlevideos.R;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static LottieAnimationView defaultProgress;
    public static LottieAnimationView movieProgress;
    public static LottieAnimationView tvShowProgress;

    public LoadingViewHolder(View view, int kind) {
        super(view);
        if (kind == 1) {
            movieProgress = (LottieAnimationView) view.findViewById(R.id.progressBar);
        } else if (kind == 2) {
            defaultProgress = (LottieAnimationView) view.findViewById(R.id.progressBar);
        } else {
            tvShowProgress = (LottieAnimationView) view.findViewById(R.id.progressBar);
        }
    }
}
