// Stand-in for the legacy Google Places API (com.google.android.gms.location.places), which no registry serves.
package com.google.android.gms.location.places;

/** Filter for getCurrentPlace; the stand-in has no criteria (callers pass null). */
public class PlaceFilter {
}
