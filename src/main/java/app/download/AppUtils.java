/*
 * Package helpers that read and act on installed apps through the PackageManager of the
 * application-wide context. They check whether a package is enabled, find and start its launcher
 * activity, and hand a downloaded APK to the system installer. They also detach the install
 * listeners of ad items from InstallMonitor.
 */
package app.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

import ma.Item;
import news.k.Ad;
import config.Constants;
import util.AppContext;
import android.text.TextUtils;

public class AppUtils {
    public static boolean isAppEnabled(String pkg) {
        // An empty name and a package that is not installed both return false, so callers cannot
        // tell the two cases apart.
        if (TextUtils.isEmpty(pkg)) return false;

        PackageManager packageManager = AppContext.get().getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(pkg, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(String pkg) {
        // getLaunchActivity returns an empty string when no launcher activity exists, and that
        // makes this return without starting anything.
        String clazz = getLaunchActivity(pkg);
        if (TextUtils.isEmpty(clazz)) return;

        Context ctx = AppContext.get();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(pkg, clazz));
        // NEW_TASK is needed because the context used to start the activity may not be an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ctx.startActivity(intent);
    }

    public static void installFile(File file) {
        Context ctx = AppContext.get();
        Intent intent = new Intent();

        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
            fileUri = FileProvider.getUriForFile(ctx, Constants.INSTANCE.getFILE_AUTHORITY(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            fileUri = Uri.fromFile(file);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The APK MIME type makes the intent resolve to the package installer.
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        ctx.startActivity(intent);
    }

    public static String getLaunchActivity(@NonNull String pkg) {
        Context ctx = AppContext.get();
        Intent launcher = new Intent(Intent.ACTION_MAIN, null);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        launcher.setPackage(pkg);

        List<ResolveInfo> apps = ctx.getPackageManager().queryIntentActivities(launcher, 0);
        if (apps == null || apps.size() == 0) return "";

        for (int i = 0, s = apps.size(); i < s; ++i) {
            ResolveInfo ri = apps.get(i);
            ActivityInfo activity = ri.activityInfo;
            // The activity running in the package's default process, whose name equals the package
            // name, is preferred. If none matches, the first match is used.
            if (activity.processName.equals(pkg)) {
                return activity.name;
            }
        }

        return apps.get(0).activityInfo.name;
    }

    /**
     * Only Ad items with a listener reference are handled. Removing their status listener stops
     * InstallMonitor broadcasts from reaching them.
     */
    public static void unregisterListeners(List<Item> list) {
        if (list == null || list.size() == 0) return;
        for (Item i : list) {
            if (!(i instanceof Ad)) continue;
            Ad ad = (Ad) i;
            if (ad.listenerRef != null) {
                InstallMonitor.getInstance().removeListener(ad.listenerRef.getStatusListener());
            }
        }
    }
}
