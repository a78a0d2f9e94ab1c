package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.fragment.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReplyReminderActivityTest extends OrderTestBase {
    @Test
    public void answersTheUrgeWithAPresetReply() {
        // The order's id goes in under "order_id".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ReplyReminderActivity.class).putExtra("order_id", id(7));
        ReplyReminderActivity a = Robolectric.buildActivity(ReplyReminderActivity.class, i).setup().get();
        a.findViewById(R.id.bt_keep).performClick();
        // An empty reply is refused locally.
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        // The first preset fills the reply box with its string resource.
        a.findViewById(R.id.rb_one).performClick();
        String reply = ((EditText) a.findViewById(R.id.et_reply_content)).getText().toString();
        assertEquals(a.getString(R.string.你的外卖已送出请留意电话), reply);
        awaitMain(() -> true); // lets the debounced button take clicks again
        a.findViewById(R.id.bt_keep).performClick();
        awaitMain(a::isFinishing);
        assertEquals("催单回复成功", ShadowToast.getTextOfLatestToast());
        // The server saves exactly the preset text as cui_reply.
        assertEquals(reply, order(7).get("cui_reply"));
    }
}
