// Stand-in for AMap's map controller (served jar com.amap.api:3dmap 6.9.4; its engine is native code Robolectric can't
// load). Keeps the markers, polylines and camera it is given (the jar's Marker, Polyline, UiSettings and CameraUpdate
// are kept, over delegates that just remember what they are set to). click(latLng) is a tap on the map; with
// setMyLocationEnabled(true) the "my location" layer reports AMapLocationClient.location(), like the location client.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.interfaces.IMarker;
import com.autonavi.amap.mapcore.interfaces.IPolyline;
import com.autonavi.amap.mapcore.interfaces.IUiSettings;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings(delegate(IUiSettings.class, null));
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;

    AMap(MapView view) {
        this.view = view;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        AbstractCameraUpdateMessage m = update.getCameraUpdateFactoryDelegate();
        CameraPosition p = m.cameraPosition;
        if (m.bounds != null) {
            // Bounds only re-center the camera here and keep its zoom, whereas AMap also changes
            // the zoom to fit them.
            p = new CameraPosition(new LatLng((m.bounds.northeast.latitude + m.bounds.southwest.latitude) / 2,
                    (m.bounds.northeast.longitude + m.bounds.southwest.longitude) / 2), camera.zoom, camera.tilt, camera.bearing);
        } else if (p == null) {
            p = new CameraPosition(camera.target, m.zoom, camera.tilt, camera.bearing);
        }
        camera = p;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, long duration, CancelableCallback callback) {
        // The camera jumps and onFinish runs before this returns, unlike AMap, which first
        // animates over the duration.
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] self = new Marker[1];
        self[0] = new Marker(delegate(IMarker.class, () -> markers.remove(self[0])));
        self[0].setMarkerOptions(options);
        markers.add(self[0]);
        return self[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline[] self = new Polyline[1];
        self[0] = new Polyline(delegate(IPolyline.class, () -> polylines.remove(self[0])));
        self[0].setPoints(options.getPoints());
        polylines.add(self[0]);
        return self[0];
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        // One report per call, whereas AMap keeps reporting while the layer stays enabled.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (myLocationEnabled && onMyLocationChangeListener != null) {
                onMyLocationChangeListener.onMyLocationChange(AMapLocationClient.location());
            }
        });
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /**
     * The adapter is ignored here, so no info window is ever drawn.
     */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    /** A tap on the map at this place. */
    public void click(LatLng latLng) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(latLng);
        }
    }

    /** An SDK delegate that remembers what setX/setMarkerOptions gave it and answers getX/isX with it. */
    @SuppressWarnings("unchecked")
    private static <T> T delegate(Class<T> type, Runnable onRemove) {
        return delegate(type, new HashMap<>(), onRemove);
    }

    @SuppressWarnings("unchecked")
    private static <T> T delegate(Class<T> type, Map<String, Object> values, Runnable onRemove) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, m, args) -> {
            String name = m.getName();
            if (name.equals("setMarkerOptions")) {
                MarkerOptions o = (MarkerOptions) args[0];
                values.put("Position", o.getPosition());
                values.put("Title", o.getTitle());
                values.put("Snippet", o.getSnippet());
            } else if (name.equals("remove") && onRemove != null) {
                onRemove.run();
            } else if (name.startsWith("equals")) {
                return proxy == args[0];
            } else if (name.startsWith("hashCode")) {
                return System.identityHashCode(proxy);
            } else if (name.startsWith("set") && args != null && args.length == 1) {
                values.put(name.substring(3), args[0]);
            }
            Object v = values.get(name.replaceFirst("^(get|is)", ""));
            Class<?> r = m.getReturnType();
            if (v == null && r.isInterface() && r.getName().startsWith("com.autonavi")) {
                return delegate(r, values, onRemove);
            }
            return v != null && !r.equals(void.class) ? v : r.isPrimitive() && !r.equals(void.class) ? Array.get(Array.newInstance(r, 1), 0) : null;
        });
    }
}
