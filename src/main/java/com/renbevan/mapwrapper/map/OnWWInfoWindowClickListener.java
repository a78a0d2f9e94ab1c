/*
 * Callback for taps on a marker's info window, receiving the tapped marker as a WWMarker.
 */
package com.renbevan.mapwrapper.map;

public interface OnWWInfoWindowClickListener {
    
    void onWWInfoWindowClick(WWMarker marker);
}
