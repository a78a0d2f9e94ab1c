package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.httputils.App;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** "我要开店": the password of a known phone logs in. */
public class ShopingActivityTest extends AppTestBase {

    /**
     * The first click has an empty password and must be refused before any login request goes out.
     */
    @Test
    public void passwordOfTheGivenPhoneLogsIn() {
        ShopingActivity a = Robolectric.buildActivity(ShopingActivity.class,
                new Intent().putExtra("mobile", "13800000000")).setup().get();
        assertEquals("13800000000", ((TextView) a.findViewById(R.id.tv_login_phone)).getText().toString());
        a.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        ((EditText) a.findViewById(R.id.et_login_user_pwd)).setText("123456");
        a.findViewById(R.id.bt_login).performClick();
        // The login answers asynchronously, so wait until the main screen has been started.
        awaitMain(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The stored token is the one the test server issued for this phone's shop.
        assertEquals(server.store.byMobile("13800000000").token, Hawk.get("token"));
        assertEquals(Hawk.get("token"), App.getInstance().getTOKEN()); // the main screen's requests carry it
    }
}
