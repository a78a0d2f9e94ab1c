/*
 * Callback through which a WWLocationClient delivers each location result, whether a fix or an
 * error.
 */
package com.renbevan.mapwrapper.location;

import com.renbevan.mapwrapper.model.WWLocationInfo;

public interface WWLocationChangeListener {

    void onLocationChange(WWLocationInfo info);
}
