// Stand-in for the AMap 2D map SDK (com.amap.api:map2d): no map tiles are drawn here (no network, no key);
// it keeps the camera and the markers so the screen works and can be checked. Only the members the app calls
// (plus the real SDK's getters getCameraPosition/getMapScreenMarkers/getTitle/getPosition/isInfoWindowShown).
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final CameraPosition cameraPosition;

    AMap(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }
}
