package com.biz.httputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.net.ApiSubscriber;

import java.net.ConnectException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NetTipDialogActivityTest extends AppTestBase {

    @Test
    public void aRequestFailingWithoutNetworkOpensTheTipWhichLeadsToTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // onError is called directly with a ConnectException, as a request without a network
        // fails; no request is sent.
        new ApiSubscriber<Object>(true) {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailure(Throwable e) {
            }
        }.onError(new ConnectException("no route"));
        awaitMain(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent tip = shadowOf(app).getNextStartedActivity();
        assertEquals(NetTipDialogActivity.class.getName(), tip.getComponent().getClassName());
        // Built from the very intent that started it. Its check button must open the wireless
        // settings and finish the tip.
        NetTipDialogActivity a = Robolectric.buildActivity(NetTipDialogActivity.class, tip).setup().get();
        a.findViewById(com.dorronor.shbbiz.R.id.tvCheck).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(a.isFinishing());
    }
}
