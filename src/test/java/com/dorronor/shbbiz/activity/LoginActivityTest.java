package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The older login screen. */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void loginOpensTheMainScreen() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_login_user_name)).setText("13800000000");
        ((EditText) a.findViewById(R.id.et_login_user_pwd)).setText("123456");
        a.findViewById(R.id.bt_login).performClick();
        // peek leaves the start in the queue, so getNextStartedActivity below still sees it.
        awaitMain(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The token saved in Hawk must be the one the server issued at this login.
        assertEquals(server.store.byMobile("13800000000").token, Hawk.get("token"));
    }
}
