package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.Utils;
import com.renbevan.mapwrapper.MapWrapper;
import com.renbevan.mapwrapper.location.WWLocationClient;
import com.renbevan.mapwrapper.map.WWLatLng;
import com.renbevan.mapwrapper.map.WWMapView;
import com.renbevan.mapwrapper.map.WWMarkerOptions;

/**
 * 地图上标出订单的收货位置（extras "lat"、"lng"），并画出从店铺当前位置到那里的骑行路线（高德或谷歌，由 WWMapView 选）
 */
public class ShopMapActivity extends AppCompatActivity {
    private WWMapView mapView;
    private final WWLocationClient locationClient = MapWrapper.getLocationClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_map);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_name)).setText(R.string.收货位置);
        mapView = findViewById(R.id.map_view);
        // The map view needs every lifecycle call, starting here with the saved state; each later
        // lifecycle method forwards to it.
        mapView.onCreate(savedInstanceState);
        // The coordinates arrive as strings and are parsed with Utils.parseDouble.
        WWLatLng position = new WWLatLng(Utils.parseDouble(getIntent().getStringExtra("lat")),
                Utils.parseDouble(getIntent().getStringExtra("lng")));
        mapView.getMapAsync(map -> {
            map.addMarker(new WWMarkerOptions().position(position));
            map.moveCameraImmediatly(position);
            // The route is drawn from the first successful fix only; locating stops right after
            // it, so the route is not redrawn.
            locationClient.setOnLocationChangeListener(info -> {
                // Failed fixes are ignored and locating continues.
                if (!info.isLocationSuccess()) return;
                locationClient.stopLocation();
                map.searchRideRoute(new WWLatLng(info.getLatitude(), info.getLongitude()), position);
            });
            // Locating starts only once the map is ready, because the listener draws on the map.
            locationClient.startLocation();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops locating in case no successful fix arrived before the screen closed.
        locationClient.stopLocation();
        mapView.onDestroy();
    }
}
