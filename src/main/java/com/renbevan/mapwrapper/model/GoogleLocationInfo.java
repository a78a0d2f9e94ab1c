/*
 * Adapts a Google Places result to WWLocationInfo. It is built either from a Place on success or
 * from an error code and message on failure. Success simply means the Place is non-null.
 */
package com.renbevan.mapwrapper.model;

import com.google.android.gms.location.places.Place;

public class GoogleLocationInfo implements WWLocationInfo {

    private Place place;
    private LocationError locationError;

    /**
     * locationError stays null here, so a null place makes the object a failure whose getErrorInfo
     * returns null.
     */
    public GoogleLocationInfo(Place place) {
        this.place = place;

    }

    public GoogleLocationInfo(int errorCode, String info) {
        locationError = new LocationError(errorCode, info);
    }

    @Override
    public double getLatitude() {
        return isLocationSuccess() ? place.getLatLng().latitude : 0;
    }

    @Override
    public double getLongitude() {
        return isLocationSuccess() ? place.getLatLng().longitude : 0;
    }

    @Override
    public String getAddress() {
        // The "address" is the place's display name, not a street address.
        return isLocationSuccess() ? place.getName().toString() : "";
    }

    @Override
    public boolean isLocationSuccess() {
        return place != null;
    }

    @Override
    public LocationError getErrorInfo() {
        if (!isLocationSuccess()) {
            return locationError;
        }
        return null;
    }

    @Override
    public String getAdCode() {
        // This source has no administrative code, so the result is null even on success.
        return null;
    }
}
