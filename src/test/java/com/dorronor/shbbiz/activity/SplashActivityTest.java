package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTestBase {
    /**
     * The runtime permissions the splash checks; route grants them all so no permission request
     * interrupts it.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** Opens the splash with the permissions granted; returns the screen it goes to after its 3 s animation. */
    public static Intent route() {
        Application app = RuntimeEnvironment.getApplication();
        // Grant the permissions before the splash is built, so it goes straight to its timed
        // route.
        shadowOf(app).grantPermissions(PERMISSIONS);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Wait out the splash animation until it starts the next screen.
        awaitMain(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    static String screen(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsTheProtocolThenTheLoginAndLoadsAppInfo() {
        // An empty token and no identify URL make a first launch.
        Api.TOKEN = "";
        Api.IDENTIFY = null;
        assertEquals(ProtocolActivity.class.getName(), screen(route()));
        // The splash derives IDENTIFY from the server URL: ".../api.php" becomes
        // ".../biz/identify".
        assertEquals(server.url().replace("/api.php", "/biz/identify"), Api.IDENTIFY);
        // On the second launch the protocol has been shown, so the splash goes to login.
        assertEquals(NewLoginActivity.class.getName(), screen(route()));
    }

    @Test
    public void storedTokenGoesToMainOnlyForAVerifiedShop() {
        Hawk.put("is_first_enter", false);
        // A stored token alone is not enough; is_verify "1" is also needed to reach the main
        // screen.
        Api.TOKEN = server.store.login(server.store.byMobile("13800000000"));
        Hawk.put("is_verify", "0");
        assertEquals(NewLoginActivity.class.getName(), screen(route()));
        Hawk.put("is_verify", "1");
        assertEquals(MainActivity.class.getName(), screen(route()));
    }

    @Test
    public void deniedPermissionsOfferTheSettings() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Every permission is answered as denied.
        int[] denied = new int[PERMISSIONS.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Without granted permissions, the splash asks for them as soon as it opens.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, PERMISSIONS, denied);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitMain(() -> true);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // Only the settings screen is started; nothing else follows the dialog.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
