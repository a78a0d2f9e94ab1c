package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 收货位置: the order's lat/lng pinned on the (stand-in) AMap and centred; the Google map screen opens too. */
public class ShopMapActivityTest extends AppTestBase {
    private final Intent order = new Intent().putExtra("lat", "31.8701").putExtra("lng", "117.2870");

    @Test
    public void pinsAndCentresTheOrdersPlace() {
        ShopMapActivity a = Robolectric.buildActivity(ShopMapActivity.class, order).setup().get();
        assertEquals("收货位置", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        AMap map = ((MapView) a.findViewById(R.id.map_view)).getMap();
        assertEquals(1, map.markers.size());
        assertEquals(117.2870, map.markers.get(0).getPosition().longitude, 1e-6);
        assertEquals(31.8701, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(16f, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void googleMapScreenOpens() {
        ShopMapActivityGMS a = Robolectric.buildActivity(ShopMapActivityGMS.class, order).setup().get();
        assertEquals("收货位置", ((TextView) a.findViewById(R.id.title_name)).getText().toString());
    }
}
