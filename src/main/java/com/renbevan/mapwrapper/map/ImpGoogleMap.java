/*
 * Implements WWMap over a Google Maps GoogleMap, mapping wrapper coordinates, markers and
 * listeners to their Google types. Ride routing does not go through the map SDK. searchRideRoute
 * builds a Directions web service URL and fetches it through the Retrofit ApiService on an IO
 * thread. Back on the main thread, it decodes the first route's overview polyline and draws it.
 * The drawn line is kept in routeLine, so each successful search replaces the previous one. Any
 * failure shows a no-result toast and leaves the old line in place.
 */
package com.renbevan.mapwrapper.map;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.renbevan.mapwrapper.MapWrapper;
import com.renbevan.mapwrapper.R;
import com.renbevan.mapwrapper.net.ApiService;
import com.renbevan.mapwrapper.net.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ImpGoogleMap implements WWMap {
    private static final int ALPHA_ADJUSTMENT = 0x77000000;
    private final GoogleMap map;
    /**
     * The route line currently on the map, or null before the first successful search.
     */
    private Polyline routeLine;

    protected ImpGoogleMap(GoogleMap map){
        this.map = map;
    }

    @Override
    public WWMarker addMarker(WWMarkerOptions markerOptions) {
        return new GoogleMarker(map.addMarker(markerOptions.getGoogleOptions()));
    }

    @Override
    public void setMyLocationEnabel(boolean enabled) {
        map.setMyLocationEnabled(enabled);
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
        // Uses the same camera position as moveCameraImmediatly (zoom 18, tilt 30, bearing 0),
        // animated over the SDK's default duration with no callback.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 18, 30, 0)), null);
    }

    @Override
    public void moveCameraImmediatly(WWLatLng latLng) {
        LatLng position = new LatLng(latLng.latitude, latLng.longitude);
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 18, 30, 0)));
    }

    @Override
    public void searchRideRoute(WWLatLng from, WWLatLng to) {
        LatLng fromLatLng = new LatLng(from.latitude, from.longitude);
        LatLng toLatLng = new LatLng(to.latitude, to.longitude);
        // A new ApiService proxy is created from the shared Retrofit instance on each search.
        ApiService apiService = RetrofitManager.getRetrofit().create(ApiService.class);
        // The request runs on the IO scheduler, and its result is observed on the Android main
        // thread, where map drawing and toasts must happen.
        apiService.getRideRote(getDirectionsUrl(fromLatLng, toLatLng))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loadResponse -> {
                    // Only a status of exactly "OK" counts as success, and any other status leads
                    // to the no-result toast.
                    if ("OK".equals(loadResponse.status)) {
                        // 获取points
                        String points = loadResponse.routes.get(0).overview_polyline.points;
                        // 转换为经纬度
                        List<LatLng> list = PolyUtil.decode(points);
                        // 使用PolylineOptions添加路线
                        if (routeLine != null) {
                            // The old line is removed first, so at most one route is drawn.
                            routeLine.remove();
                        }
                        // Drawn with a fixed ARGB color and the SDK's default width.
                        routeLine = map.addPolyline(new PolylineOptions().addAll(list).color(0x880000FF));
                    } else{
                        toast(R.string.no_result);
                    }
                }, throwable -> {
                    // Network and parsing errors land here: the stack trace is printed and the
                    // user sees the same no-result toast.
                    throwable.printStackTrace();
                    toast(R.string.no_result);
                });
    }

    @Override
    public void setInfoWindowAdapter(WWInfoWindowAdapter adapter) {
        if(adapter == null){
            map.setInfoWindowAdapter(null);
            return;
        }
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Every call wraps the Google marker in a new GoogleMarker. If the adapter returns
                // null, getInfoContents runs and also returns null, which leaves the default
                // window.
                return adapter.getInfoWindow(new GoogleMarker(marker));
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
        // Each click wraps the clicked Google marker in a new GoogleMarker before passing it on.
        map.setOnInfoWindowClickListener(marker -> listener.onWWInfoWindowClick(new GoogleMarker(marker)));
    }

    private void toast(int stringId) {
        Toast.makeText(MapWrapper.getContext(), stringId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the Directions request URL from the two points. For origin (30.5, 120.25) and
     * destination (31.0, 121.0), the query after the json endpoint becomes
     * origin=30.5,120.25&destination=31.0,121.0&sensor=false&mode=driving. The coordinates use
     * Java's default double formatting.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;


        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&sensor=false" + "&mode=driving";

        // Output format
        String output = "json";

        // Building the url to the web service
        return "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
    }


}
