// Stand-in for the AMap 2D map SDK (com.amap.api:map2d): no map tiles are drawn here (no network, no key);
// it keeps the camera and the markers so the screen works and can be checked. Only the members the app calls
// (plus the real SDK's getters getCameraPosition/getMapScreenMarkers/getTitle/getPosition/isInfoWindowShown).
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public final class AMapOptions {
    CameraPosition camera;

    public AMapOptions camera(CameraPosition camera) {
        this.camera = camera;
        return this;
    }
}
