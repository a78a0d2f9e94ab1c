/*
 * Turns a coordinate into an address and delivers the result to an OnGeocodeResultListener. The
 * constructor picks the SDK from the current map type, and geocodeLocation checks the type again
 * on each call. On the AMap path the request runs asynchronously. The answer arrives in the search
 * listener registered by initGaode, which wraps it as a WWGeoResult before passing it on.
 */
package com.renbevan.mapwrapper.location;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.renbevan.mapwrapper.MapWrapper;
import com.renbevan.mapwrapper.MapWrapper.MapType;
import com.renbevan.mapwrapper.R;
import com.renbevan.mapwrapper.map.WWLatLng;

public class WWGeocode {
    private Context context;
    private OnGeocodeResultListener listener;
    private GeocodeSearch geocodeSearch;

    /**
     * The context is kept for building the AMap search object and for loading the no-result text
     * inside callbacks.
     */
    public WWGeocode(Context context) {
        this.context = context;
        if(MapWrapper.getCurrentMap() == MapType.GAODE_MAP){
            initGaode();
        }else{
            initGoogle();
        }
    }

    public void setListener(OnGeocodeResultListener listener) {
        this.listener = listener;
    }

    /**
     * The map type is read at call time. The AMap path uses geocodeSearch, which exists only if
     * this object was built while AMap was current.
     */
    public void geocodeLocation(WWLatLng latLng){
        if(MapWrapper.getCurrentMap() == MapType.GAODE_MAP){
            geocodeLocationByGaode(latLng);
        }else{
            geocodeLocationByGoogle(latLng);
        }
    }

    private void geocodeLocationByGaode(WWLatLng latLng){
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Searches within a 200-meter radius around the point and passes the AMap coordinate-type
        // string.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    private void initGaode(){
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                WWGeoResult geoResult;
                // Both a success code and a non-null address are required. For example, a success
                // code with no address still becomes an error result, carrying that code and the
                // no-result text.
                if(rCode == AMapException.CODE_AMAP_SUCCESS && result.getRegeocodeAddress() != null){
                    geoResult =new WWGeoResult(result);
                }else{
                    geoResult = new WWGeoResult(rCode, context.getString(R.string.no_result));
                }

                // If no listener is set when the answer arrives, the result is discarded.
                if(listener != null){
                    listener.onGeocodeResult(geoResult);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // 暂不支持根据地址查坐标点
            }
        });
    }

    private void initGoogle(){
    }

    private void geocodeLocationByGoogle(WWLatLng latLng){

    }


}
