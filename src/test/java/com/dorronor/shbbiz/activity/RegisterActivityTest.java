package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestBase {
    private static final String MOBILE = "13900000001";
    private RegisterActivity a;

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks, then waits for any visible outcome: a toast, a started activity or a popup. Toasts
     * are reset first so an older toast cannot end the wait. The last idle lets the click debounce
     * pass.
     */
    private void click(int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        awaitMain(() -> ShadowToast.shownToastCount() > 0 || shadowOf(a).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        awaitMain(() -> true);
    }

    @Test
    public void signUpWithTheSmsCodeCreatesTheAccount() {
        a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(R.id.et_mobile, MOBILE);
        click(R.id.bt_obtain_code);
        assertEquals("请稍等", ShadowToast.getTextOfLatestToast());
        assertFalse(a.findViewById(R.id.bt_obtain_code).isEnabled()); // counting down
        // The code sent to the number is read back from the server's store.
        type(R.id.et_verify_code, server.store.sms.get(MOBILE));
        type(R.id.et_password, "654321");
        a.findViewById(R.id.ll_register).performClick(); // accept the terms
        awaitMain(() -> true);
        click(R.id.bt_commit);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(IdentifyWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("654321", server.store.byMobile(MOBILE).passwd);
        // A successful sign-up puts the new account's token in Api.TOKEN.
        assertEquals(server.store.byMobile(MOBILE).token, Api.TOKEN);
    }

    @Test
    public void shortPhoneIsRefusedAndAResendAsksForTheImageCaptcha() {
        a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Seven digits are refused locally with the 11-digit message.
        type(R.id.et_mobile, "1390000");
        click(R.id.bt_obtain_code);
        assertEquals("手机号长度为11位", ShadowToast.getTextOfLatestToast());
        type(R.id.et_mobile, MOBILE);
        click(R.id.bt_obtain_code);
        String firstCode = server.store.sms.get(MOBILE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the countdown ends
        assertTrue(a.findViewById(R.id.bt_obtain_code).isEnabled());
        click(R.id.bt_obtain_code); // a resend: the server asks for the image captcha
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.et_code)).setText(server.store.sms.get("captcha"));
        // The captcha comes from the store's "captcha" entry. Toasts are reset so only the
        // confirm's toast ends the wait.
        ShadowToast.reset();
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        awaitMain(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("请稍等", ShadowToast.getTextOfLatestToast());
        // The resend replaces the stored code for the number.
        assertNotEquals(firstCode, server.store.sms.get(MOBILE));
    }
}
