package com.renbevan.mapwrapper.common;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.renbevan.mapwrapper.MapWrapper;

/**
 * 全局共用一个 GoogleApiClient（Places 定位用），第一次取用时创建并连接
 */
public class GoogleApiClientManager {
    private static GoogleApiClientManager instance;
    private GoogleApiClient googleApiClient;

    private GoogleApiClientManager() {
    }

    public static synchronized GoogleApiClientManager getInstance() {
        if (instance == null) {
            instance = new GoogleApiClientManager();
        }
        return instance;
    }

    /**
     * Builds the client only once, but every call connects it again when it is neither connected
     * nor connecting. Callers may therefore get a client that is still connecting.
     */
    public synchronized GoogleApiClient getGoogleApiClient() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(MapWrapper.getContext())
                    .addApi(Places.PLACE_DETECTION_API)
                    .build();
        }
        if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }
        return googleApiClient;
    }
}
