/*
 * Implements WWMap over an AMap instance, translating wrapper coordinates, markers and listeners
 * into their AMap counterparts. Ride routing is asynchronous: searchRideRoute sends a query
 * through the RouteSearch built in the constructor, and the SDK later calls onRideRouteSearched.
 * That callback either draws the first returned path as the single RideRouteOverlay this object
 * keeps, or shows a no-result toast. Marker callbacks wrap each AMap Marker in a fresh
 * GaodeMarker, so wrapper objects are not reused between calls.
 */
package com.renbevan.mapwrapper.map;

import android.view.View;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.renbevan.mapwrapper.MapWrapper;
import com.renbevan.mapwrapper.R;
import com.renbevan.mapwrapper.map.overlay.RideRouteOverlay;

public class ImpGaodeMap implements WWMap, RouteSearch.OnRouteSearchListener {
    private final AMap map;
    private RouteSearch routeSearch;
    /**
     * Holds the route currently drawn, so the next successful search can remove it before drawing
     * a new one.
     */
    private RideRouteOverlay overlay;

    /**
     * This object is the route search listener, so every query sent from searchRideRoute reports
     * back to onRideRouteSearched.
     */
    protected ImpGaodeMap(AMap map){
        this.map = map;
        routeSearch = new RouteSearch(MapWrapper.getContext());
        routeSearch.setRouteSearchListener(this);
    }

    @Override
    public WWMarker addMarker(WWMarkerOptions markerOptions) {
        Marker marker = map.addMarker(markerOptions.getGaodeMarkOptions());
        return new GaodeMarker(marker);
    }

    @Override
    public void setMyLocationEnabel(boolean enabled) {
        map.setMyLocationEnabled(enabled);
        MyLocationStyle style = new MyLocationStyle();// 初始化定位蓝点样式类
        style.interval(2000);// 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        style.showMyLocation(true);// 设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);//设置定位蓝点的Style
        map.setMyLocationStyle(style);
    }

    @Override
    public void setMyLocationButtonEnabel(boolean enabled) {
        map.getUiSettings().setMyLocationButtonEnabled(enabled);
    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        map.getUiSettings().setZoomControlsEnabled(enabled);
    }

    @Override
    public void animateCamera(WWLatLng latLng) {
        LatLng position = new LatLng(latLng.latitude, latLng.longitude);
        // Moves to zoom 18, tilt 30 and bearing 0 over 500 milliseconds, with no completion
        // callback. moveCameraImmediatly uses the same camera position without animation.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 18, 30, 0)), 500, null);
    }

    @Override
    public void moveCameraImmediatly(WWLatLng latLng) {
        LatLng position = new LatLng(latLng.latitude, latLng.longitude);
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 18, 30, 0)));
    }

    @Override
    public void searchRideRoute(WWLatLng from, WWLatLng to) {
        LatLonPoint start = new LatLonPoint(from.latitude, from.longitude);
        LatLonPoint end = new LatLonPoint(to.latitude, to.longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
        // Returns at once, and the outcome is handled later in onRideRouteSearched.
        routeSearch.calculateRideRouteAsyn(query);
    }

    @Override
    public void setInfoWindowAdapter(WWInfoWindowAdapter adapter) {
        // A null adapter clears any adapter set earlier.
        if(adapter == null){
            map.setInfoWindowAdapter(null);
            return;
        }
        map.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // The view comes from the wrapper adapter. If the adapter returns null,
                // getInfoContents also returns null, which leaves the SDK's default window.
                return adapter.getInfoWindow(new GaodeMarker(marker));
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    @Override
    public void setOnInfoWindowClickListener(OnWWInfoWindowClickListener listener) {
        if(listener == null){
            map.setOnInfoWindowClickListener(null);
            return;
        }
        // Each click wraps the clicked AMap marker in a new GaodeMarker before passing it on.
        map.setOnInfoWindowClickListener(marker -> listener.onWWInfoWindowClick(new GaodeMarker(marker)));
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
        // Three cases end in the same no-result toast: a non-success code, a null result or path
        // list, and an empty path list. In each of them, any route drawn earlier stays on the map.
        if(rCode == AMapException.CODE_AMAP_SUCCESS){
            if(rideRouteResult != null && rideRouteResult.getPaths() != null){
                if(rideRouteResult.getPaths().size() > 0){
                    // Only the first path is drawn, even when several are returned.
                    RidePath ridePath = rideRouteResult.getPaths().get(0);
                    if (overlay != null) {
                        // The old overlay is removed before the new one is created, so at most one
                        // route is shown at a time.
                        overlay.removeFromMap();
                    }
                    overlay = new RideRouteOverlay(MapWrapper.getContext(), map, ridePath, rideRouteResult.getStartPos(), rideRouteResult.getTargetPos());
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }else {
                    toast(R.string.no_result);
                }
            }else{
                toast(R.string.no_result);
            }
        } else {
            toast(R.string.no_result);
        }
    }

    private void toast(int stringId) {
        Toast.makeText(MapWrapper.getContext(), stringId, Toast.LENGTH_SHORT).show();
    }

    /**
     * This class only sends ride queries, so this callback and the bus and walk ones exist only to
     * satisfy the listener interface.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

    }
}
