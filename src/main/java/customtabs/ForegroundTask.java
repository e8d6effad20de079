/*
 * Runnable that carries one of two unrelated jobs, picked by which constructor built it. The first
 * constructor stores a callback stub and two ints plus a bundle and, when run, reports an activity
 * resize to the stub's callback. The second stores a foreground service, a notification id, a
 * notification and a type, and when run promotes that service to the foreground.
 */
package customtabs;

import android.app.Notification;
import android.app.Service;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int notificationId;
    public final Parcelable notification;
    public final int type;

    public ForegroundTask(CallbackStub callbackStub, int i, int i2, Bundle bundle) {
        // The kind is fixed by the constructor, so callers never pass it directly.
        this.kind = 0;
        this.target = callbackStub;
        this.notificationId = i;
        this.type = i2;
        // The bundle goes in the Parcelable field, which is the common supertype it shares with
        // Notification.
        this.notification = bundle;
    }

    public ForegroundTask(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        this.kind = 1;
        this.target = systemForegroundService;
        this.notificationId = i;
        this.notification = notification;
        this.type = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int i2 = this.type;
        Parcelable parcelable = this.notification;
        int i3 = this.notificationId;
        Object obj = this.target;
        switch (i) {
            // The two stored ints are passed to onActivityResized in the order they were given to
            // the constructor.
            case 0:
                ((CallbackStub) obj).callback.onActivityResized(i3, i2, (Bundle) parcelable);
                return;
            default:
                Notification notification = (Notification) parcelable;
                Service service = (SystemForegroundService) obj;
                // The three-argument startForeground, which takes the foreground service type,
                // exists only from API 29; older releases get the two-argument form and the type
                // is dropped.
                if (Build.VERSION.SDK_INT >= 29) {
                    service.startForeground(i3, notification, i2);
                    return;
                } else {
                    service.startForeground(i3, notification);
                    return;
                }
        }
    }
}
