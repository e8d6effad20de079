/*
 * The start command's host (not part of the app): under Robolectric, which stands in for the phone,
 * it starts the stand-in server, points the app's config setting ("config.url") at it, gives the
 * phone a device id, launches the manifest's launcher activity, runs the main looper and prints each
 * screen that the app opens, opening it in turn. It stops once no new screen comes for 10 s.
 * Run: mvn -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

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
