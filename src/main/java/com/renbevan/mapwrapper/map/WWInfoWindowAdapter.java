/*
 * Supplies the custom info window view for a WWMarker, independent of the map SDK.
 */
package com.renbevan.mapwrapper.map;

import android.view.View;

public interface WWInfoWindowAdapter {

    View getInfoWindow(WWMarker marker);
    
}
