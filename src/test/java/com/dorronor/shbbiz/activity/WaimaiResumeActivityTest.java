package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.fragment.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Pickup codes: typed in VerificationCodeActivity (ScanOrderActivity without a camera), confirmed in WaimaiResumeActivity. */
public class WaimaiResumeActivityTest extends OrderTestBase {
    /**
     * Types the code into the code screen and confirms it; the screen is returned whether or not
     * it accepted the code.
     */
    private static VerificationCodeActivity type(String code) {
        VerificationCodeActivity a = Robolectric.buildActivity(VerificationCodeActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.vc_code)).setText(code);
        a.findViewById(R.id.bt_confirm).performClick();
        return a;
    }

    /**
     * Order 8's second product is replaced by a bag entry without goods, and redeeming must still
     * work.
     */
    @Test
    public void typedCodeFindsTheOrderAndConfirmingRedeemsIt() {
        ((List<Object>) order(8).get("products")).set(1, Collections.singletonMap("basket_title", "2号口袋")); // a bag without goods
        ScanOrderActivity scan = Robolectric.buildActivity(ScanOrderActivity.class).setup().get();
        // The scan screen asks for a code for a result; its intent is kept so the result can be
        // handed back.
        Intent asked = shadowOf(scan).getNextStartedActivityForResult().intent;
        VerificationCodeActivity a = type((String) order(8).get("spend_number"));
        awaitMain(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Robolectric does not deliver results between activities, so the result is passed to the
        // scan screen by hand.
        shadowOf(scan).receiveResult(asked, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        Intent confirm = shadowOf(scan).getNextStartedActivity();
        WaimaiResumeActivity r = Robolectric.buildActivity(WaimaiResumeActivity.class, confirm).setup().get();
        assertEquals(id(8), ((TextView) r.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals(order(8).get("contact"), ((TextView) r.findViewById(R.id.tv_customer_name)).getText().toString());
        r.findViewById(R.id.tv_confirm).performClick();
        awaitMain(r::isFinishing);
        // A redeemed order has status "3".
        assertEquals("3", order(8).get("order_status"));
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortCodeIsRefused() {
        // Five characters are refused, and the screen stays open.
        assertTrue(!type("12345").isFinishing());
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
    }
}
