package com.biz.httputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.activity.NewLoginActivity;
import com.dorronor.shbbiz.model.Api;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The request path every screen rests on: HttpRequestUtil -> OkHttpFinal -> the business server -> callback. */
public class HttpRequestUtilTest extends AppTestBase {

    /**
     * Records whichever callback the request ends in; both fields stay null until then.
     */
    static class Result extends HttpRequestCallback {
        BizResponse response;
        String failure;

        @Override
        public void onSuccess(BizResponse r) {
            response = r;
        }

        @Override
        public void onFailure(int code, String msg) {
            failure = msg;
        }
    }

    @Test
    public void badTokenSendsTheUserToLogin() {
        // The stub server does not know this token. It is set in both Api.TOKEN and the App
        // instance, so the request comes back as a bad token.
        Api.TOKEN = "stale";
        App.getInstance().setTOKEN("stale");
        Result r = new Result();
        HttpRequestUtil.httpRequest("biz/shop/shop/index", "{}", r);
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        // The login screen is started from a main-thread callback, so the test waits for it
        // instead of checking at once.
        awaitMain(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(NewLoginActivity.class.getName(), started[0].getComponent().getClassName());
        // The token is cleared and onSuccess never runs.
        assertEquals("", Api.TOKEN);
        assertNull(r.response);
    }

    @Test
    public void otherErrorReachesOnFailureAndIsShown() {
        Result r = new Result();
        // The demo mobile with a wrong password. The server's message must reach both onFailure
        // and a toast.
        HttpRequestUtil.httpRequest("biz/account/login", "{\"mobile\":\"13800000000\",\"passwd\":\"wrong\"}", r);
        awaitMain(() -> r.failure != null);
        assertEquals("手机号或密码错误", r.failure);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
