package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.biz.httputils.App;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.fragment.OrderMangerFragment;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.service.MediaPlayerService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void fourTabsAndAPushedTypeOpensItsTakeawayPage() {
        // Logs in through the store and sets the token in both Api and App, so the main screen
        // opens without the login screen.
        Api.TOKEN = server.store.login(server.store.byMobile("13800000000"));
        App.getInstance().setTOKEN(Api.TOKEN);
        // Extra "type" 2 must select page 3 of the orders pager, as asserted below.
        MainActivity m = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 2)).setup().get();
        // A condition that is always true runs pending main-thread work once.
        awaitMain(() -> true);
        assertSame(m, MainActivity.instance);
        assertNotNull(m.getService());
        OrderMangerFragment orders = (OrderMangerFragment) m.getSupportFragmentManager().findFragmentByTag("tab0");
        assertTrue(orders.isVisible());
        assertEquals(3, orders.getViewPage().getCurrentItem()); // 催单
        m.findViewById(R.id.tv_tab_shop).performClick();
        awaitMain(() -> true);
        assertFalse(orders.isVisible());
        assertTrue(m.getSupportFragmentManager().findFragmentByTag("tab3").isVisible());
        assertTrue(m.findViewById(R.id.tv_tab_shop).isSelected());
        // The screen starts the sound service with the check sound.
        Intent service = shadowOf(m).getNextStartedService();
        assertEquals(MediaPlayerService.SOUND_FILE_CHECK, service.getStringExtra("soundName"));
    }
}
