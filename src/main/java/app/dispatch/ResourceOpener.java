/*
 * Opens data for a resource id and theme, closes it, and reports its class.
 */
package app.dispatch;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceOpener {
    Object open(Resources resources, int resId, Resources.Theme theme);

    void close(Object data) throws IOException;

    Class getDataClass();
}
