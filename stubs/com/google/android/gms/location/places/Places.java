// Stand-in for the legacy Google Places API (com.google.android.gms.location.places), which no registry serves.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.service.Common;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Google shut the legacy Places backend down in 2019: getCurrentPlace answers at once with a failed
 * status (delivered to ResultCallbacks.onFailure). PLACE_DETECTION_API only lets a GoogleApiClient be built.
 */
public final class Places {
    public static final Api<Api.ApiOptions.NoOptions> PLACE_DETECTION_API = Common.API;

    public static final PlaceDetectionApi PlaceDetectionApi = (client, filter) -> new PendingResult<PlaceLikelihoodBuffer>() {
        private final PlaceLikelihoodBuffer result = new PlaceLikelihoodBuffer(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Places API (legacy) is not available"),
                Collections.emptyList());
        private boolean canceled;

        @Override
        public PlaceLikelihoodBuffer await() {
            return result;
        }

        @Override
        public PlaceLikelihoodBuffer await(long time, TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super PlaceLikelihoodBuffer> callback) {
            if (!canceled) callback.onResult(result);
        }

        @Override
        public void setResultCallback(ResultCallback<? super PlaceLikelihoodBuffer> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    };

    private Places() {
    }
}
