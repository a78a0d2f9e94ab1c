/*
 * Common start, stop and listener contract shared by the AMap and Google location clients.
 */
package com.renbevan.mapwrapper.location;

public interface WWLocationClient {
    void startLocation();

    void stopLocation();

    void setOnLocationChangeListener(WWLocationChangeListener listener);
}
