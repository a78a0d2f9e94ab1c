package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProtocolActivityTest extends AppTestBase {

    @Test
    public void showsThePrivacyProtocolAgreeGoesToLoginCancelLeaves() {
        ProtocolActivity a = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        WebView web = a.findViewById(R.id.p_content);
        awaitMain(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The page URL is the server base with api.php replaced by page/privacy_protocol.
        assertEquals(server.url().replace("api.php", "page/privacy_protocol"), shadowOf(web).getLastLoadedUrl());
        a.findViewById(R.id.b_confirm).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Lets the debounced clicks through before the second screen is tried.
        awaitMain(() -> true);
        ProtocolActivity b = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        b.findViewById(R.id.b_cancel).performClick();
        assertTrue(b.isFinishing());
        // Cancelling only closes the screen; nothing else is started.
        assertNull(shadowOf(b).getNextStartedActivity());
        awaitMain(() -> true); // ButterKnife re-enables clicks
    }
}
