/*
 * Map operations shared by the AMap and Google Maps implementations, so callers stay independent
 * of the SDK. searchRideRoute returns nothing and shows its result by drawing on the map.
 */
package com.renbevan.mapwrapper.map;

public interface WWMap {

    WWMarker addMarker(WWMarkerOptions markerOptions);

    void setMyLocationEnabel(boolean enabel);

    void setMyLocationButtonEnabel(boolean enabel);

    void setZoomControlsEnabled(boolean enabled);

    void animateCamera(WWLatLng latLng);

    void moveCameraImmediatly(WWLatLng latLng);

    void searchRideRoute(WWLatLng from, WWLatLng to);

    void setInfoWindowAdapter(WWInfoWindowAdapter adapter);

    void setOnInfoWindowClickListener(OnWWInfoWindowClickListener listener);

}
