/*
 * Callback that receives the outcome of a WWGeocode reverse-geocode request, whether success or
 * failure.
 */
package com.renbevan.mapwrapper.location;

public interface OnGeocodeResultListener {

    void onGeocodeResult(WWGeoResult result);

}
