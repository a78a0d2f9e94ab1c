package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.fragment.SendOrderListFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

/** 收货位置 from an order's map icon: the (stand-in) AMap marks the order and draws the ride from the shop to it. */
public class ShopMapActivityTest extends AppTestBase {
    @Test
    public void marksTheOrderAndDrawsTheRideFromTheShop() {
        // The order's lat and lng are passed as strings.
        Map<String, Object> o = SendOrderListFragmentTest.third("王五");
        Intent order = new Intent().putExtra("lat", (String) o.get("lat")).putExtra("lng", (String) o.get("lng"));
        ShopMapActivity a = Robolectric.buildActivity(ShopMapActivity.class, order).setup().get();
        // The map belongs to the first child of map_view.
        AMap map = ((MapView) ((ViewGroup) a.findViewById(R.id.map_view)).getChildAt(0)).getMap();
        // The route is drawn asynchronously, so this waits for a polyline.
        awaitMain(() -> !map.polylines.isEmpty());
        assertEquals(1, map.polylines.size());
        assertEquals(new LatLng(31.8203, 117.2901), map.markers.get(0).getPosition());
        List<LatLng> ride = map.polylines.get(0).getPoints();
        // The route starts at the location reported by AMapLocationClient and ends at the order's
        // marker.
        android.location.Location shop = AMapLocationClient.location();
        assertEquals(new LatLng(shop.getLatitude(), shop.getLongitude()), ride.get(0));
        assertEquals(new LatLng(31.8203, 117.2901), ride.get(ride.size() - 1));
    }
}
