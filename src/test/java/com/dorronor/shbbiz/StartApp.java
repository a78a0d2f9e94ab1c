package com.dorronor.shbbiz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorronor.shbbiz.activity.MainActivity;
import com.dorronor.shbbiz.activity.ProtocolActivity;
import com.dorronor.shbbiz.activity.SplashActivityTest;
import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app: {@code mvn -q test -Dtest=StartApp} (add {@code -Dstart.mobile=13800000000} to start logged in as
 * that account). Boots MyApplication and SplashActivity against the stub server, follows the route and prints the
 * screen it lands on. Not named *Test, so the normal {@code mvn test} leaves it out.
 */
public class StartApp extends AppTestBase {

    /**
     * Runs the full start-up route once and prints the visible text of the screen it lands on, so
     * the result can be read without a device.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Unset means a logged-out start. Set, it logs that account into the stub store and saves
        // the token and is_verify flag in Hawk, so the splash route treats it as logged in.
        String mobile = System.getProperty("start.mobile");
        if (mobile != null) {
            Api.TOKEN = server.store.login(server.store.byMobile(mobile));
            Hawk.put("token", Api.TOKEN);
            Hawk.put("is_verify", "1");
        }
        Intent next = SplashActivityTest.route();
        // The route's target class is loaded by name, so whichever screen the route picks is the
        // one that gets built.
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        long until = System.currentTimeMillis() + 1500;
        // Gives loads started in onCreate 1.5 s of wall-clock time to land before the screen is
        // read.
        awaitMain(() -> System.currentTimeMillis() > until);
        StringBuilder out = new StringBuilder("Landed on " + a.getClass().getSimpleName() + "\n");
        texts(a.getWindow().getDecorView(), out);
        System.out.println(out);
        assertEquals(mobile == null ? ProtocolActivity.class : MainActivity.class, a.getClass());
    }

    /**
     * Walks the view tree depth-first. A hidden view skips its whole subtree, an empty TextView
     * falls back to its hint in brackets, and nothing is added when both are absent.
     */
    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint() == null ? "" : "[" + t.getHint() + "]";
            out.append(text.length() > 0 ? "  " + text + "\n" : "");
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
