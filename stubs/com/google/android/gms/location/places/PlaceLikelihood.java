// Stand-in for the legacy Google Places API (com.google.android.gms.location.places), which no registry serves.
package com.google.android.gms.location.places;

public interface PlaceLikelihood {
    Place getPlace();
}
