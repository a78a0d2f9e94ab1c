/*
 * Asks the Google Places API for the device's likely current place and reports the outcome to a
 * WWLocationChangeListener as a GoogleLocationInfo. Each startLocation call issues one request
 * through the shared GoogleApiClient from GoogleApiClientManager and produces one callback. That
 * callback carries a place on success, or a code and message when the request fails or returns no
 * place. No state beyond the listener is kept between requests.
 */
package com.renbevan.mapwrapper.location;

import android.text.TextUtils;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.location.places.Places;
import com.renbevan.mapwrapper.common.GoogleApiClientManager;
import com.renbevan.mapwrapper.model.GoogleLocationInfo;

import java.util.Iterator;

public class GoogleLocationClient implements WWLocationClient{
    private WWLocationChangeListener listener;

    protected GoogleLocationClient(){

    }

    @Override
    public void startLocation() {
        // A null filter puts no restriction on the candidate places.
        PendingResult<PlaceLikelihoodBuffer> result =
                Places.PlaceDetectionApi.getCurrentPlace(
                        GoogleApiClientManager.getInstance().getGoogleApiClient(),
                        null);
        // Runs when the pending request completes. The listener read at that moment gets the
        // result, which is not necessarily the one set when the request started.
        result.setResultCallback(new ResultCallbacks<PlaceLikelihoodBuffer>() {
            @Override
            public void onSuccess(PlaceLikelihoodBuffer placeLikelihoods) {
                Iterator<PlaceLikelihood> iterator = placeLikelihoods.iterator();
                PlaceLikelihood placeLikelihood = null;
                // Only the first entry the iterator yields is used, and the rest are ignored.
                if(iterator.hasNext()){
                    placeLikelihood = iterator.next();
                }

                //通知回调
                if(listener != null){
                    if(placeLikelihood != null){
                        listener.onLocationChange(new GoogleLocationInfo(placeLikelihood.getPlace()));
                    }else{
                        // An empty buffer is still reported, with code -1 and a fixed message, so
                        // the caller always gets an answer.
                        listener.onLocationChange(new GoogleLocationInfo(-1, "没有获取到地址"));
                    }
                }

                //释放资源
                placeLikelihoods.release();
            }

            @Override
            public void onFailure(Status status) {
                if(listener != null){
                    String msg = status.getStatusMessage();
                    // The status message may be null or empty, so a fixed fallback text keeps the
                    // listener from receiving an empty message.
                    if(TextUtils.isEmpty(msg)){
                        msg = "未知错误";
                    }
                    // Failure results carry the Google status code unchanged, alongside the
                    // message.
                    listener.onLocationChange(new GoogleLocationInfo(status.getStatusCode(), msg));
                }
            }
        });
    }

    @Override
    public void stopLocation() {

    }

    @Override
    public void setOnLocationChangeListener(WWLocationChangeListener listener) {
        this.listener = listener;
    }
}
