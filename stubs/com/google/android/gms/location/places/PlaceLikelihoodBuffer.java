// Stand-in for the legacy Google Places API (com.google.android.gms.location.places), which no registry serves.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The likely places of a getCurrentPlace call, with the call's status. */
public class PlaceLikelihoodBuffer implements Result, Iterable<PlaceLikelihood> {
    private final Status status;
    private final List<PlaceLikelihood> likelihoods;

    public PlaceLikelihoodBuffer(Status status, List<PlaceLikelihood> likelihoods) {
        this.status = status;
        this.likelihoods = new ArrayList<>(likelihoods);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public Iterator<PlaceLikelihood> iterator() {
        return likelihoods.iterator();
    }

    public void release() {
        likelihoods.clear();
    }
}
