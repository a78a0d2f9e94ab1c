/*
 * Receives location fixes from the AMap location SDK and hands each one to the single registered
 * WWLocationChangeListener, wrapped as a GaoDeLocationInfo. The constructor builds and configures
 * the SDK client once. startLocation and stopLocation only forward to that client, and results
 * arrive later in onLocationChanged.
 */
package com.renbevan.mapwrapper.location;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.renbevan.mapwrapper.MapWrapper;
import com.renbevan.mapwrapper.model.GaoDeLocationInfo;

public class GaoDeLocationClient implements WWLocationClient, AMapLocationListener{
    public static final String TAG = GaoDeLocationClient.class.getSimpleName();
    private final AMapLocationClient mLocationClient;
    private WWLocationChangeListener listener;

    /**
     * Created by LocationClientProvider in this package.
     */
    protected GaoDeLocationClient(){
        mLocationClient = new AMapLocationClient(MapWrapper.getContext());
        // Registers this object as the callback before any start call, so every fix is routed to
        // onLocationChanged.
        mLocationClient.setLocationListener(this);
        //声明AMapLocationClientOption对象
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置工作模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为需要地址
        option.setNeedAddress(true);
        //设置采用系统提供的模拟位置
        option.setMockEnable(true);
        //设置请求HTTP超时时间
        option.setHttpTimeOut(20 * 1000);
        //设置是否使用缓存定位
        option.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option);
    }

    @Override
    public void startLocation() {
        mLocationClient.startLocation();
    }

    @Override
    public void stopLocation() {
        mLocationClient.stopLocation();
    }

    @Override
    public void setOnLocationChangeListener(WWLocationChangeListener listener) {
        // Only one listener is kept. A later call replaces it, and null stops delivery.
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Logs every callback at error level with its error code, including successful fixes.
        Log.e(TAG, "onLocationChanged: " + aMapLocation.getErrorCode() );
        // Fixes that arrive while no listener is set are dropped. Failed fixes are wrapped and
        // forwarded just like successful ones, with no check of the error code.
        if(listener != null){
            GaoDeLocationInfo info = new GaoDeLocationInfo(aMapLocation);
            listener.onLocationChange(info);
        }
    }
}
