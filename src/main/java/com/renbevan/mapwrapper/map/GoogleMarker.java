package com.renbevan.mapwrapper.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * 谷歌地图 Marker 的包装
 */
public class GoogleMarker implements WWMarker {
    private final Marker marker;

    public GoogleMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void showInfoWindow() {
        marker.showInfoWindow();
    }

    @Override
    public String getTitle() {
        return marker.getTitle();
    }

    @Override
    public String getSnippet() {
        return marker.getSnippet();
    }

    /**
     * Returns a new WWLatLng on every call, built from the Google position. Changing it does not
     * move the marker.
     */
    @Override
    public WWLatLng getPosition() {
        LatLng position = marker.getPosition();
        return new WWLatLng(position.latitude, position.longitude);
    }
}
