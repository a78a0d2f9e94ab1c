package com.renbevan.mapwrapper.location;

import com.renbevan.mapwrapper.MapWrapper;

public class LocationClientProvider {
    private LocationClientProvider(){}

    public static WWLocationClient getLocationClient(){
        WWLocationClient locationClient;
        //561: 高德地图, 其他: 谷歌地图
        if(MapWrapper.getCurrentMap() == 561){
            locationClient = new GaoDeLocationClient();
        }else{
            locationClient = new GoogleLocationClient();
        }
        return locationClient;
    }
}
