/*
 * Read access to a placed marker's title, snippet and position, plus showing its info window,
 * independent of the map SDK.
 */
package com.renbevan.mapwrapper.map;

public interface WWMarker {

    void showInfoWindow();

    String getTitle();

    String getSnippet();

    WWLatLng getPosition();
}
