/*
 * A FrameLayout that hosts either an AMap MapView or a Google MapView, chosen from MapWrapper's
 * current map type when the view is constructed. The host must forward its lifecycle calls to the
 * matching methods here. Each of those methods re-reads the map type and passes the call to the
 * one inner view that was created. getMapAsync gives the caller a WWMap: the AMap path builds it
 * at once, while the Google path waits for the SDK's onMapReady callback on this view.
 */
package com.renbevan.mapwrapper.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.amap.api.maps.MapView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.renbevan.mapwrapper.MapWrapper;
import com.renbevan.mapwrapper.MapWrapper.MapType;
import com.renbevan.mapwrapper.R;

/**
 * android 地图组件
 */
public class WWMapView extends FrameLayout implements OnMapReadyCallback {
    /**
     * Only one of these two views is non-null, depending on the map type at construction. The map
     * type must therefore stay the same for the life of this view.
     */
    private com.google.android.gms.maps.MapView googleMapView;
    private MapView gaodeMapView;
    /**
     * Kept so the asynchronous Google callback knows which listener to notify.
     */
    private OnMapReadyListener onMapReadyListener;

    public WWMapView(Context context) {
        this(context, null);
    }

    public WWMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WWMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        if(MapWrapper.getCurrentMap() == MapType.GAODE_MAP){
            //高德地图
            gaodeMapView = (MapView) inflater.inflate(R.layout.item_gaode_layout, this, false);
            addView(gaodeMapView);
        }else{
            //谷歌地图
            googleMapView = (com.google.android.gms.maps.MapView) inflater.inflate(R.layout.item_google_lauout, this, false);
            addView(googleMapView);
        }
    }

    public void getMapAsync(OnMapReadyListener listener){
        onMapReadyListener = listener;
        if(MapWrapper.getCurrentMap() == MapType.GAODE_MAP){
            // Delivered synchronously, before getMapAsync returns. Each call creates a new
            // ImpGaodeMap with its own route search.
            listener.onMapReady(new ImpGaodeMap(gaodeMapView.getMap()));
        }else{
            // The result comes back later through onMapReady below.
            googleMapView.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        WWMap wwMap = new ImpGoogleMap(googleMap);
        if(onMapReadyListener != null){
            onMapReadyListener.onMapReady(wwMap);
        }
    }

    public void onCreate(Bundle savedInstanceState){
        if(MapWrapper.getCurrentMap() == MapType.GAODE_MAP){
            gaodeMapView.onCreate(savedInstanceState);
        }else{
            googleMapView.onCreate(savedInstanceState);
        }
    }

    /**
     * Only the Google view receives start and stop calls. The AMap view is driven through create,
     * resume, pause, destroy, save-state and low-memory calls.
     */
    public void onStart(){
        if(MapWrapper.getCurrentMap() == MapType.GOOGLE_MAP){
            googleMapView.onStart();
        }
    }

    public void onResume(){
        if(MapWrapper.getCurrentMap() == MapType.GAODE_MAP){
            gaodeMapView.onResume();
        }else{
            googleMapView.onResume();
        }
    }

    public void onPause(){
        if(MapWrapper.getCurrentMap() == MapType.GAODE_MAP){
            gaodeMapView.onPause();
        }else{
            googleMapView.onPause();
        }
    }

    public void onStop(){
        if(MapWrapper.getCurrentMap() == MapType.GOOGLE_MAP){
            googleMapView.onStop();
        }
    }

    public void onDestroy(){
        if(MapWrapper.getCurrentMap() == MapType.GAODE_MAP){
            gaodeMapView.onDestroy();
        }else{
            googleMapView.onDestroy();
        }
    }

    public void onSaveInstanceState(Bundle outState){
        if(MapWrapper.getCurrentMap() == MapType.GAODE_MAP){
            gaodeMapView.onSaveInstanceState(outState);
        }else{
            googleMapView.onSaveInstanceState(outState);
        }
    }

    public void onLowMemory(){
        if(MapWrapper.getCurrentMap() == MapType.GAODE_MAP){
            gaodeMapView.onLowMemory();
        }else{
            googleMapView.onLowMemory();
        }
    }

    /**
     * Receives the SDK-independent map once it is ready.
     */
    public interface OnMapReadyListener{
        void onMapReady(WWMap map);
    }
}
