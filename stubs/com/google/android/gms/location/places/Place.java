// Stand-in for the legacy Google Places API (com.google.android.gms.location.places), which no registry serves.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    CharSequence getName();

    LatLng getLatLng();
}
