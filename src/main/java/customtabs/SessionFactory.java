/*
 * Holds a Custom Tabs service binder with its component name and finds a browser package that can
 * serve Custom Tabs. The lookup takes the package of the default handler for a plain http VIEW
 * intent. It then asks the package manager whether that package also exposes the Custom Tabs
 * service action.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.customtabs.ICustomTabsService;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SessionFactory {
    public final ICustomTabsService provider;
    public final ComponentName componentName;

    public SessionFactory(ICustomTabsService serviceProxy, ComponentName componentName) {
        this.provider = serviceProxy;
        this.componentName = componentName;
    }

    public static String findCustomTabsPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // The candidate list starts empty and gets at most one entry, the default browser's
        // package.
        List arrayList = new ArrayList();
        Intent data = new Intent("android.intent.action.VIEW").setData(Uri.parse("http://"));
        // Flags 0 asks for the activity the system would pick for the intent; it is null if none
        // can handle http.
        ResolveInfo resolveActivity = packageManager.resolveActivity(data, 0);
        if (resolveActivity != null) {
            String str = resolveActivity.activityInfo.packageName;
            ArrayList arrayList2 = new ArrayList(arrayList.size() + 1);
            arrayList2.add(str);
            arrayList = arrayList2;
        }
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                if (Build.VERSION.SDK_INT >= 30) {
                    Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
                }
                // Reached when there is no default handler or it has no Custom Tabs service. From
                // API 30, package visibility rules can hide packages the manifest does not
                // declare, hence the warning.
                return null;
            }
            String str2 = (String) it.next();
            // Restricting the service intent to one package makes resolveService answer only for
            // that package.
            intent.setPackage(str2);
            if (packageManager.resolveService(intent, 0) != null) {
                return str2;
            }
        }
    }
}
