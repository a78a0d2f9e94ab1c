package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.biz.httputils.App;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ModifyPasswordActivityTest extends AppTestBase {

    @Test
    public void theSmsCodeChangesThePasswordAndLogsOut() {
        Api.TOKEN = server.store.login(server.store.byMobile("13800000000"));
        App.getInstance().setTOKEN(Api.TOKEN);
        Hawk.put("mobile", "13800000000");
        ModifyPasswordActivity a = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // Only the middle four digits are masked: 13800000000 is shown as 138****0000.
        assertEquals(a.getString(R.string.send_sms_tip, "138****0000"), ((TextView) a.findViewById(R.id.tvTip)).getText().toString());
        a.findViewById(R.id.tvSentSms).performClick();
        // Waits until the server holds a code and the button is disabled for its countdown.
        awaitMain(() -> server.store.sms.containsKey("13800000000") && !a.findViewById(R.id.tvSentSms).isEnabled());
        assertFalse(a.findViewById(R.id.tvSentSms).isEnabled()); // counting down
        a.findViewById(R.id.btnConfirm).performClick();
        // Empty code and password fields are refused on the screen, before any request.
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etValidateCode)).setText("000000");
        ((EditText) a.findViewById(R.id.etPassword)).setText("abcdef");
        a.findViewById(R.id.btnConfirm).performClick();
        // A wrong code gives no visible reaction, so this waits a fixed second before checking
        // that nothing changed.
        long until = System.currentTimeMillis() + 1000;
        awaitMain(() -> System.currentTimeMillis() > until); // a refused code: the screen says nothing
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("123456", server.store.byMobile("13800000000").passwd);
        ((EditText) a.findViewById(R.id.etValidateCode)).setText(server.store.sms.get("13800000000"));
        a.findViewById(R.id.btnConfirm).performClick();
        awaitMain(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("abcdef", server.store.byMobile("13800000000").passwd);
        assertEquals(NewLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Logging out leaves Api.TOKEN as an empty string.
        assertEquals("", Api.TOKEN);
    }
}
