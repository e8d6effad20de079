/*
 * The start command's host (not part of the app): under Robolectric, which stands in for the phone,
 * it starts the stand-in server, points the app's config setting ("config.url") at it, gives the
 * phone a device id and a stand-in for the Play Store's install-referrer service that answers an
 * organic install, launches the manifest's launcher activity, runs the main looper and prints each
 * screen that the app opens, opening it in turn. It stops once no new screen comes for 10 s.
 * Run: mvn -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("config.url", StandInServer.start() + "config");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "standin-device");
        organicInstall(app);
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int quiet = 0; quiet < 100; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next);
                quiet = 0;
            }
        }
    }

    /**
     * The Play Store's install-referrer service, as the referrer library binds it, answering an
     * organic install.
     */
    public static void organicInstall(Application app) {
        ComponentName store = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo vending = new PackageInfo();
        vending.packageName = store.getPackageName();
        vending.versionCode = 90000000;
        shadowOf(app.getPackageManager()).installPackage(vending);
        ServiceInfo service = new ServiceInfo();
        service.packageName = store.getPackageName();
        service.name = store.getClassName();
        shadowOf(app.getPackageManager()).addOrUpdateService(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(app).setComponentNameAndServiceForBindService(store, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle answer = new Bundle();
                answer.putString("install_referrer", "utm_source=google-play&utm_medium=organic");
                return answer;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void open(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            System.out.println("opens: " + intent.getAction() + " " + intent.getDataString());
            return;
        }
        System.out.println("screen: " + intent.getComponent().getClassName());
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Robolectric.buildActivity(screen, intent).setup();
    }
}
