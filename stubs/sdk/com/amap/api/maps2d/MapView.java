// Stand-in for the AMap 2D map SDK (com.amap.api:map2d): no map tiles are drawn here (no network, no key);
// it keeps the camera and the markers so the screen works and can be checked. Only the members the app calls
// (plus the real SDK's getters getCameraPosition/getMapScreenMarkers/getTitle/getPosition/isInfoWindowShown).
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map;

    public MapView(Context context, AMapOptions options) {
        super(context);
        map = new AMap(options == null ? null : options.camera);
    }

    public AMap getMap() { return map; }

    public void onCreate(Bundle savedInstanceState) { }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { }

    public void onSaveInstanceState(Bundle outState) { }
}
