/*
 * Immutable latitude and longitude pair used across the wrapper APIs. Each implementation converts
 * it to its SDK's own coordinate type where it is used.
 */
package com.renbevan.mapwrapper.map;

import java.io.Serializable;

public class WWLatLng implements Serializable {
    public final double latitude;
    public final double longitude;

    public WWLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }


}
