package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutUsActivityTest extends AppTestBase {

    @Test
    public void showsTheAboutPageOfTheServer() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        // The about page comes from the server URL with api.php swapped for about/about.html.
        // startsWith lets a query string follow.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.url().replace("api.php", "about/about.html")));
    }
}
