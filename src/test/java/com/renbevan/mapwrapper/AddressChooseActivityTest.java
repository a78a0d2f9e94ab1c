package com.renbevan.mapwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.dorronor.shbbiz.AppTestBase;
import com.renbevan.mapwrapper.model.AddressModel;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 选择地址 on the (stand-in) AMap: locate, tap the map for nearby places, search tips, pick one. */
public class AddressChooseActivityTest extends AppTestBase {
    private AddressChooseActivity a;

    private AMap start(Intent intent) {
        a = Robolectric.buildActivity(AddressChooseActivity.class, intent).setup().get();
        AMap map = ((MapView) a.findViewById(R.id.mv_map)).getMap();
        // The first marker shows the map has been placed.
        awaitMain(() -> !map.markers.isEmpty());
        return map;
    }

    private RecyclerView list(int id) {
        RecyclerView rv = a.findViewById(id);
        // Lists are measured and laid out at 1000 × 4000 so getChildAt has rows. Call this again
        // after the data changes.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private static String name(RecyclerView rv, int pos) {
        return ((TextView) rv.getChildAt(pos).findViewById(R.id.tv_name)).getText().toString();
    }

    private AddressModel picked() {
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return (AddressModel) shadowOf(a).getResultIntent().getSerializableExtra("address");
    }

    @Test
    public void tapOnTheMapListsNearbyPlacesAndPicksOne() {
        AMap map = start(new Intent());
        assertEquals("选择地址", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Without a position extra, the marker goes to the located point.
        assertEquals(31.8612, map.markers.get(0).getPosition().latitude, 1e-6);
        awaitMain(() -> list(R.id.rv_poi).getChildCount() == 1);
        assertEquals("长江西路美食城", name(list(R.id.rv_poi), 0));
        // A tap replaces the marker instead of adding one, and lists the places near it.
        map.click(new LatLng(31.8205, 117.2203));
        assertEquals(1, map.markers.size());
        assertEquals(31.8205, map.markers.get(0).getPosition().latitude, 1e-6);
        awaitMain(() -> "天鹅湖万达广场".equals(name(list(R.id.rv_poi), 0)));
        list(R.id.rv_poi).getChildAt(0).performClick();
        assertEquals("合肥市政务区天鹅湖路1号", picked().getAddress());
        // The longitude comes from the picked place (117.22), not from the tap (117.2203).
        assertEquals(117.22, picked().getLongitude(), 1e-6);
    }

    @Test
    public void givenPositionIsMarkedAndSearchTipsArePicked() {
        // A given position is marked instead of the located one.
        AMap map = start(new Intent().putExtra("position", new LatLng(31.8456, 117.2501)));
        assertEquals(117.2501, map.markers.get(0).getPosition().longitude, 1e-6);
        TextView search = a.findViewById(R.id.et_search);
        search.requestFocus();
        search.setText("淮河");
        awaitMain(() -> list(R.id.rv_tip).getChildCount() == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_search).getVisibility());
        assertEquals("淮河路步行街", name(list(R.id.rv_tip), 0));
        list(R.id.rv_tip).getChildAt(0).performClick();
        assertEquals("合肥市庐阳区淮河路8号", picked().getAddress());
        // The picked latitude comes from the tip.
        assertEquals(31.8701, picked().getLatitude(), 1e-6);
    }

    @Test
    public void aKeywordTipWithoutAPlacePicksNothing() {
        start(new Intent());
        TextView search = a.findViewById(R.id.et_search);
        search.requestFocus();
        search.setText("美食");
        // "美食" gives two tips, and the first is a bare keyword with no place, so clicking it
        // returns nothing and the screen stays open.
        awaitMain(() -> list(R.id.rv_tip).getAdapter().getItemCount() == 2);
        assertEquals("美食", name(list(R.id.rv_tip), 0));
        list(R.id.rv_tip).getChildAt(0).performClick();
        assertFalse(a.isFinishing());
    }
}
