/*
 * Glide request listener that stores one index and sees both outcomes without consuming either.
 */
package ads;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Carries one int, fixed at construction. As the house ads' image listener it lets Glide show the
 * image or the error drawable itself.
 */
public final class HouseAdImageListener implements RequestListener {
    public final int index;

    public HouseAdImageListener(int i) {
        index = i;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false tells Glide the event is not handled, so Glide sets the error drawable
        // on the target itself.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Likewise, false lets Glide put the loaded image on the target.
        return false;
    }
}
