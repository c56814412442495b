// Stand-in for the AMap 2D map SDK (com.amap.api:map2d): no map tiles are drawn here (no network, no key);
// it keeps the camera and the markers so the screen works and can be checked. Only the members the app calls
// (plus the real SDK's getters getCameraPosition/getMapScreenMarkers/getTitle/getPosition/isInfoWindowShown).
package com.amap.api.maps2d.model;

public final class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) { this.options = options; }

    public void showInfoWindow() { infoWindowShown = true; }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    public String getTitle() { return options.title; }

    public LatLng getPosition() { return options.position; }
}
