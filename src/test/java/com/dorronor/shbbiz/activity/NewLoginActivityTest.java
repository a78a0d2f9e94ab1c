package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NewLoginActivityTest extends AppTestBase {

    private Intent login(String mobile, String passwd) {
        NewLoginActivity a = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.cet_phone)).setText(mobile);
        ((EditText) a.findViewById(R.id.cet_passwd)).setText(passwd);
        a.findViewById(R.id.btn_login).performClick();
        // A refused login shows only a toast, so this waits for either outcome. It then returns
        // null when nothing was started.
        awaitMain(() -> shadowOf(a).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void loginStoresTheTokenAndOpensTheMainScreen() {
        Intent next = login("13800000000", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String token = server.store.byMobile("13800000000").token;
        assertEquals(token, Hawk.get("token"));
        assertEquals(token, Api.TOKEN);
        assertEquals("1", Hawk.get("is_verify"));
        assertEquals("13800000000", Hawk.get("mobile"));
        // The password is never saved locally.
        assertFalse(Hawk.contains("password"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unverifiedShopGoesToTheIdentityPage() {
        // A shop with isVerify "0" is sent to the identity web page instead of the main screen.
        server.store.byMobile("13800000000").isVerify = "0";
        Intent next = login("13800000000", "123456");
        assertEquals(IdentifyWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Api.IDENTIFY, next.getStringExtra("url"));
    }

    @Test
    public void missingPasswordIsRefused() {
        assertNull(login("13800000000", ""));
        assertEquals("账号和密码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
