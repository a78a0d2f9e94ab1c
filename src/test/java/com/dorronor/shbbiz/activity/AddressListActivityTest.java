package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.AddressInfoBean;
import com.renbevan.mapwrapper.AddressChooseActivity;
import com.renbevan.mapwrapper.model.AddressModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** 地址簿 and 新增/编辑地址: list, pick, create (map address), edit, delete, against biz/shop/addr/*. */
public class AddressListActivityTest extends ShopTestBase {
    private AddressListActivity list;
    private List<Map<String, Object>> addrs;

    /**
     * addrs is the stub store's live list, so assertions see server writes directly. Setup waits
     * for the one seeded address.
     */
    @Before
    public void start() {
        addrs = server.store.records("addr");
        list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        awaitMain(() -> rows() == 1);
    }

    private RecyclerView rv() {
        RecyclerView rv = list.findViewById(R.id.rvAddress);
        // Exact 1000×4000 specs lay out every row. rows() counts laid-out children, which matches
        // the item count only while all rows fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private int rows() {
        return rv().getChildCount();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * right_tv opens a blank form. Any other id is looked up and clicked on row 0.
     */
    private EditAddressActivity edit(int opener) {
        rv().getChildAt(0);
        (opener == R.id.right_tv ? list.findViewById(opener) : rv().getChildAt(0).findViewById(opener)).performClick();
        Intent i = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(EditAddressActivity.class, i).setup().get();
    }

    /**
     * The list reloads only when it receives RESULT_OK, and Robolectric does not deliver results
     * by itself, so it is fed by hand.
     */
    private void finishEdit(EditAddressActivity e) {
        awaitMain(e::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        shadowOf(list).receiveResult(e.getIntent(), Activity.RESULT_OK, new Intent());
    }

    @Test
    public void tappingAnAddressReturnsIt() {
        View row = rv().getChildAt(0);
        assertEquals("赵六", text(row, R.id.tvName));
        assertEquals("2栋301", text(row, R.id.tvHouse));
        // In this list a tap picks the address and finishes with it as the result.
        row.performClick();
        assertTrue(list.isFinishing());
        AddressInfoBean b = (AddressInfoBean) shadowOf(list).getResultIntent().getSerializableExtra("addressInfo");
        assertEquals(addrs.get(0).get("addr_id"), b.getAddr_id());
        assertEquals("31.8456", b.getLat());
    }

    @Test
    public void createsAnAddressWithAMapPlace() {
        EditAddressActivity e = edit(R.id.right_tv);
        assertEquals("新增地址", text(e.getWindow().getDecorView(), R.id.title_name));
        assertEquals(View.GONE, e.findViewById(R.id.btDelete).getVisibility());
        // An empty form is refused with a toast before any request.
        e.findViewById(R.id.btSave).performClick();
        assertEquals("请将内容填写完整", ShadowToast.getTextOfLatestToast());
        ((TextView) e.findViewById(R.id.etName)).setText("孙八");
        ((TextView) e.findViewById(R.id.etPhoneNum)).setText("13522223333");
        ((TextView) e.findViewById(R.id.etHouseNum)).setText("5号楼");
        e.findViewById(R.id.tvAddress).performClick();
        Intent chooser = shadowOf(e).getNextStartedActivity();
        assertEquals(AddressChooseActivity.class.getName(), chooser.getComponent().getClassName());
        AddressModel place = new AddressModel();
        place.setAddress("合肥市政务区天鹅湖路1号");
        place.setLatitude(31.8200);
        place.setLongitude(117.2200);
        // Stands in for the map screen's answer. Latitude 31.8200 is stored as "31.82".
        shadowOf(e).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("address", place));
        e.findViewById(R.id.btSave).performClick();
        finishEdit(e);
        // The new address is stored at index 0 and shown as the first row.
        assertEquals(2, addrs.size());
        assertEquals("孙八", addrs.get(0).get("contact"));
        assertEquals("合肥市政务区天鹅湖路1号", addrs.get(0).get("addr"));
        assertEquals("31.82", addrs.get(0).get("lat"));
        awaitMain(() -> rows() == 2);
        assertEquals("孙八", text(rv().getChildAt(0), R.id.tvName));
    }

    @Test
    public void editsThenDeletesAnAddress() {
        EditAddressActivity e = edit(R.id.tvEdit);
        assertEquals("编辑地址", text(e.getWindow().getDecorView(), R.id.title_name));
        assertEquals("赵六", text(e.getWindow().getDecorView(), R.id.etName));
        ((TextView) e.findViewById(R.id.etHouseNum)).setText("9栋909");
        e.findViewById(R.id.btSave).performClick();
        finishEdit(e);
        assertEquals("9栋909", addrs.get(0).get("house"));
        awaitMain(() -> "9栋909".equals(text(rv().getChildAt(0), R.id.tvHouse)));
        EditAddressActivity d = edit(R.id.tvEdit);
        // Deleting from the form also finishes with RESULT_OK, which the list needs to reload.
        d.findViewById(R.id.btDelete).performClick();
        finishEdit(d);
        assertTrue(addrs.isEmpty());
    }

    @Test
    public void deletingFromTheListRefreshesIt() {
        rv().getChildAt(0).findViewById(R.id.tvDelete).performClick();
        awaitMain(() -> rows() == 0);
        assertTrue(addrs.isEmpty());
    }
}
