/*
 * Loads one Android resource for Glide by passing the resources, theme and id to a ResourceOpener
 * and sending the opened object to the callback. The opened object is kept in loadedData so that
 * cleanup can later hand it back to the same opener to close. cleanup only has something to
 * release after a successful loadData.
 */
package app.dispatch;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

public final class ResourceFetcher implements DataFetcher {
    public Object loadedData;
    public final ResourceOpener loader;
    public final int resId;
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceOpener resourceOpener, int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.loader = resourceOpener;
        this.resId = resourceId;
    }

    @Override
    public final Class getDataClass() {
        return this.loader.getDataClass();
    }

    @Override
    public final void cleanup() {
        Object obj = this.loadedData;
        // cleanup does nothing unless loadData succeeded. An IOException from close is swallowed,
        // so cleanup never throws.
        if (obj != null) {
            try {
                this.loader.close(obj);
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            ResourceOpener opener = this.loader;
            Resources.Theme theme = this.theme;
            Object obj = opener.open(this.resources, this.resId, theme);
            this.loadedData = obj;
            callback.onDataReady(obj);
        } catch (Resources.NotFoundException e) {
            // Only a missing resource becomes onLoadFailed, and loadedData then stays unset. Any
            // other exception from open propagates to the caller.
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
