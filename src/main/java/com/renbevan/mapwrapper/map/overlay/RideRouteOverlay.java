package com.renbevan.mapwrapper.map.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.renbevan.mapwrapper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑行路线图层：起点、终点和沿途折线（高德示例 RouteOverlay 的精简版）
 */
public class RideRouteOverlay {
    private final Context context;
    private final AMap map;
    private final List<LatLng> points = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private Polyline polyline;

    /**
     * points always starts with start and ends with end. Every step's polyline points lie between
     * them, in order. Null steps or polylines are skipped, so points never holds fewer than two
     * entries.
     */
    public RideRouteOverlay(Context context, AMap map, RidePath ridePath, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.map = map;
        points.add(toLatLng(start));
        if (ridePath.getSteps() != null) {
            for (RideStep step : ridePath.getSteps()) {
                if (step.getPolyline() == null) continue;
                for (LatLonPoint point : step.getPolyline()) points.add(toLatLng(point));
            }
        }
        points.add(toLatLng(end));
    }

    public void addToMap() {
        // The start and end markers rely on the first and last entries of points being start and
        // end.
        polyline = map.addPolyline(new PolylineOptions().addAll(points).color(Color.parseColor("#298FFF")).width(18));
        markers.add(map.addMarker(new MarkerOptions().position(points.get(0))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_round))));
        markers.add(map.addMarker(new MarkerOptions().position(points.get(points.size() - 1))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_point))));
    }

    /**
     * Can be called more than once, or before addToMap; it then has nothing to remove.
     */
    public void removeFromMap() {
        if (polyline != null) polyline.remove();
        polyline = null;
        for (Marker marker : markers) marker.remove();
        markers.clear();
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The bounds take in every route point, so a detour outside the start-to-end box stays on
        // screen.
        for (LatLng point : points) builder.include(point);
        // 50 dp converted to pixels, e.g. 150 px at density 3.0.
        int padding = (int) (50 * context.getResources().getDisplayMetrics().density);
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
