/*
 * Builds marker settings for whichever map backend MapWrapper reports as current, Gaode or Google.
 * The constructor creates only the options object for that backend. Each chained setter checks the
 * current map type again and passes its value to that object, then returns this so calls can be
 * chained. The protected getters let code in this package hand the built options to the matching
 * SDK. Setters assume the current map type is still the one seen at construction, because the
 * other backend's field was never created.
 */
package com.renbevan.mapwrapper.map;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.renbevan.mapwrapper.MapWrapper;
import com.renbevan.mapwrapper.MapWrapper.MapType;

public class WWMarkerOptions {
    /**
     * Only one of these two fields is set, chosen by the map type current at construction; the
     * other stays null, and so does its getter's result.
     */
    private com.google.android.gms.maps.model.MarkerOptions googleOptions;
    private MarkerOptions gaodeMarkOptions;

    public WWMarkerOptions() {
        if (MapWrapper.getCurrentMap() == MapType.GAODE_MAP) {
            gaodeMarkOptions = new MarkerOptions();
        } else {
            googleOptions = new com.google.android.gms.maps.model.MarkerOptions();
        }
    }

    /**
     * Each SDK has its own LatLng class, so the wrapper's latitude and longitude are copied into a
     * new LatLng of the active backend's type.
     */
    public WWMarkerOptions position(WWLatLng wwLatLng) {
        if (MapWrapper.getCurrentMap() == MapType.GAODE_MAP) {
            gaodeMarkOptions.position(new LatLng(wwLatLng.latitude, wwLatLng.longitude));
        } else {
            googleOptions.position(new com.google.android.gms.maps.model.LatLng(wwLatLng.latitude, wwLatLng.longitude));
        }
        return this;
    }

    public WWMarkerOptions title(String title){
        if (MapWrapper.getCurrentMap() == MapType.GAODE_MAP) {
            gaodeMarkOptions.title(title);
        } else {
            googleOptions.title(title);
        }
        return this;
    }

    public WWMarkerOptions snippet(String snippet) {
        if (MapWrapper.getCurrentMap() == MapType.GAODE_MAP) {
            gaodeMarkOptions.snippet(snippet);
        } else {
            googleOptions.snippet(snippet);
        }
        return this;
    }

    /**
     * resId is an Android drawable resource; each SDK's own BitmapDescriptorFactory turns it into
     * that SDK's descriptor type.
     */
    public WWMarkerOptions icon(int resId) {
        if (MapWrapper.getCurrentMap() == MapType.GAODE_MAP) {
            gaodeMarkOptions.icon(BitmapDescriptorFactory.fromResource(resId));
        } else {
            googleOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(resId));
        }
        return this;
    }

    public WWMarkerOptions draggable(boolean draggable) {
        if (MapWrapper.getCurrentMap() == MapType.GAODE_MAP) {
            gaodeMarkOptions.draggable(draggable);
        } else {
            googleOptions.draggable(draggable);
        }
        return this;
    }

    /**
     * Returns null when Gaode was the current map at construction, since the Google options were
     * then never created.
     */
    protected com.google.android.gms.maps.model.MarkerOptions getGoogleOptions() {
        return googleOptions;
    }

    protected MarkerOptions getGaodeMarkOptions() {
        return gaodeMarkOptions;
    }
}
