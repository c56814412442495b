/*
 * Starts driving navigation to a latitude and longitude in an external map app. Each navigate
 * method builds that app's deep-link URI and hands it to openMapUri together with a message
 * resource. openMapUri launches the URI from the application context, or shows the message as a
 * toast when nothing can open it.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.StringRes;

import com.bolan.android.international.R;
import com.norvivel.zysx.App;

public final class MapNavigator {
    public static final MapNavigator instance = new MapNavigator();

    public final void navigateToAmap(String latitude, String longitude) {
        // The coordinates are joined into the query exactly as given, with no encoding or
        // validation.
        openMapUri("androidamap://navi?sourceApplication=amap&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=2", R.string.not_detect_amap);
    }

    public final void navigateToBaiduMap(String latitude, String longitude) {
        // The destination is sent as "lat,lon" with coord_type bd09ll, so the coordinates are read
        // in that coordinate system.
        openMapUri("baidumap://map/direction?destination=" + latitude + "," + longitude + "&coord_type=bd09ll&mode=driving", R.string.not_detect_baidu_map);
    }

    public final void navigateToTencentMap(String latitude, String longitude) {
        openMapUri("qqmap://map/routeplan?type=drive&fromcoord=CurrentLocation&tocoord=" + latitude + "," + longitude + "&referer=YOUR_TENCENT_MAP_KEY", R.string.not_detect_tencent_map);
    }

    // Opens the map app for the URI, or shows the given message when no app can handle it.
    public final void openMapUri(String url, @StringRes int messageRes) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is needed because the intent starts from the application context rather than an
        // Activity, and startActivity throws without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no installed app handles the scheme, so this check
        // avoids an ActivityNotFoundException.
        if (intent.resolveActivity(App.Companion.getInstance().getPackageManager()) != null) {
            App.Companion.getInstance().startActivity(intent);
        } else {
            ToastUtils.show(messageRes);
        }
    }
}
