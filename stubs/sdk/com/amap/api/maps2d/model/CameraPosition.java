// Stand-in for the AMap 2D map SDK (com.amap.api:map2d): no map tiles are drawn here (no network, no key);
// it keeps the camera and the markers so the screen works and can be checked. Only the members the app calls
// (plus the real SDK's getters getCameraPosition/getMapScreenMarkers/getTitle/getPosition/isInfoWindowShown).
package com.amap.api.maps2d.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
