package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.AddressInfoBean;
import com.renbevan.mapwrapper.AddressChooseActivity;
import com.renbevan.mapwrapper.model.AddressModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** 新建订单 (发单): fee from the server, address from the map or the address book, note, tip; creates the order. */
public class CreateNewOrderActivityTest extends ShopTestBase {
    private CreateNewOrderActivity a;

    @Before
    public void start() {
        a = Robolectric.buildActivity(CreateNewOrderActivity.class).setup().get();
        // The fee loads asynchronously, and the view's tag becomes "5" once it has.
        awaitMain(() -> "5".equals(a.findViewById(R.id.tv_delivery_amount).getTag()));
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void type(int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Clicks and answers the screen it opens (ButterKnife's debounce is released by idling the looper). */
    private void pick(int id, Class<?> screen, Intent result) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, result);
    }

    @Test
    public void createsAnOrderWithMapAddressNoteAndTip() {
        assertEquals(com.dorronor.shbbiz.utils.NumberFormatUtils.getInstance().format(5), text(R.id.tv_delivery_amount));
        // The total is fee plus tip: 5 + 0 shows 5.0元, and with tip 2 it shows 7.0元.
        assertEquals("5.0元", text(R.id.tv_beiyongjin));
        a.findViewById(R.id.tv_create_order).performClick();
        // Idling shows the toast and releases the click debounce for the later submit.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请将信息填写完整！", ShadowToast.getTextOfLatestToast());
        AddressModel place = new AddressModel();
        place.setAddress("合肥市蜀山区黄山路5号");
        place.setLatitude(31.8456);
        place.setLongitude(117.2501);
        pick(R.id.tv_receive_address, AddressChooseActivity.class, new Intent().putExtra("address", place));
        pick(R.id.tv_mark, MarkActivity.class, new Intent().putExtra("mark", "易碎物品"));
        type(R.id.et_receive_name, "陈七");
        type(R.id.et_receive_phone_num, "13611112222");
        type(R.id.et_house_num, "3栋101");
        type(R.id.et_tip_amount, "2");
        assertEquals("7.0元", text(R.id.tv_beiyongjin));
        a.findViewById(R.id.tv_create_order).performClick();
        awaitMain(a::isFinishing);
        assertEquals("发单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Map<String, Object> o = server.store.orders.get(0);
        assertEquals("陈七", o.get("contact"));
        // The map address and house number are joined with no separator.
        assertEquals("合肥市蜀山区黄山路5号3栋101", o.get("addr"));
        assertEquals("31.8456", o.get("lat"));
        assertEquals("易碎物品", o.get("intro"));
        assertEquals("2", o.get("tip"));
        // A new order starts at order_status "1".
        assertEquals("1", o.get("order_status"));
    }

    @Test
    public void addressBookFillsTheForm() {
        AddressInfoBean b = new AddressInfoBean();
        b.setContact("赵六");
        b.setMobile("13812345678");
        b.setAddr("合肥市蜀山区黄山路5号");
        b.setHouse("2栋301");
        b.setLat("31.8456");
        b.setLng("117.2501");
        // The address book's answer fills name, house and address without a server call.
        pick(R.id.tvAddressList, AddressListActivity.class, new Intent().putExtra("addressInfo", b));
        assertEquals("赵六", text(R.id.et_receive_name));
        assertEquals("2栋301", text(R.id.et_house_num));
        assertEquals("合肥市蜀山区黄山路5号", text(R.id.tv_receive_address));
    }
}
