package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordActivityTest extends AppTestBase {
    private ForgetPasswordActivity a;

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clears earlier toasts, then waits for a new one. Every click sent through here must end in a
     * toast, or the wait never sees its condition.
     */
    private void click(int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        awaitMain(() -> ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void theSmsCodeSetsTheNewPassword() {
        a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(R.id.et_user_phone, "13800000000");
        click(R.id.bt_obtain_code);
        assertEquals("请稍等", ShadowToast.getTextOfLatestToast());
        // Uses the code the stub server recorded for this number, not a guessed one.
        type(R.id.et_verify_code, server.store.sms.get("13800000000"));
        type(R.id.et_login_user_pwd, "abcdef");
        click(R.id.bt_confirm);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals("abcdef", server.store.byMobile("13800000000").passwd);
    }

    @Test
    public void missingFieldsChangeNothing() {
        a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(R.id.et_user_phone, "13800000000");
        click(R.id.bt_confirm);
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());
        // The seeded password stays unchanged.
        assertEquals("123456", server.store.byMobile("13800000000").passwd);
    }
}
