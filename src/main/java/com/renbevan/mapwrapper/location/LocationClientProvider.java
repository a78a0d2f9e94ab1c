/*
 * Factory that returns a location client for whichever map SDK MapWrapper reports as current, so
 * callers need no SDK-specific code.
 */
package com.renbevan.mapwrapper.location;

import com.renbevan.mapwrapper.MapWrapper;
import com.renbevan.mapwrapper.MapWrapper.MapType;

public class LocationClientProvider {
    private LocationClientProvider(){}

    /**
     * Any map type other than GAODE_MAP gets the Google client, and every call creates a new
     * instance.
     */
    public static WWLocationClient getLocationClient(){
        WWLocationClient locationClient;
        //高德地图, 其他: 谷歌地图
        if(MapWrapper.getCurrentMap() == MapType.GAODE_MAP){
            locationClient = new GaoDeLocationClient();
        }else{
            locationClient = new GoogleLocationClient();
        }
        return locationClient;
    }
}
