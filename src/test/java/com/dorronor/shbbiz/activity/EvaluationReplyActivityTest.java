package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.fragment.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class EvaluationReplyActivityTest extends OrderTestBase {
    /**
     * Opens the reply screen for the review on order 10. Pass true for the viewing mode of an
     * existing reply. It waits until the review text has loaded.
     */
    private static EvaluationReplyActivity open(boolean view) {
        String cid = (String) ((Map<?, ?>) order(10).get("comment_info")).get("comment_id");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EvaluationReplyActivity.class)
                .putExtra("comment_id", cid).putExtra("viewComment", view);
        EvaluationReplyActivity a = Robolectric.buildActivity(EvaluationReplyActivity.class, i).setup().get();
        awaitMain(() -> ((TextView) a.findViewById(R.id.tv_eva_content)).getText().length() > 0);
        return a;
    }

    @Test
    public void repliesToTheReviewThenShowsTheReply() {
        EvaluationReplyActivity a = open(false);
        assertEquals("味道不错，送餐很快", ((TextView) a.findViewById(R.id.tv_eva_content)).getText().toString());
        a.findViewById(R.id.bt_confirm).performClick();
        // An empty reply is refused with a toast.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_reply_content)).setText("谢谢惠顾");
        awaitMain(() -> true); // lets the debounced button take clicks again
        a.findViewById(R.id.bt_confirm).performClick();
        awaitMain(a::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // A successful reply flips the order's seeComment flag to "1", which the second open
        // relies on.
        assertEquals("1", ((Map<?, ?>) order(10).get("show_btn")).get("seeComment"));
        EvaluationReplyActivity v = open(true);
        assertEquals("谢谢惠顾", ((EditText) v.findViewById(R.id.et_reply_content)).getText().toString());
        GridView photos = v.findViewById(R.id.gv_photo);
        // Position 1 is the second photo. The viewer gets the whole list and shows its page
        // 1-based, so the counter reads "2/2".
        photos.performItemClick(null, 1, 1);
        Intent look = shadowOf(v).getNextStartedActivity();
        assertEquals(2, look.getStringArrayListExtra("pics").size());
        LookImageActivity l = Robolectric.buildActivity(LookImageActivity.class, look).setup().get();
        assertEquals("2/2", ((TextView) l.findViewById(R.id.tv_count)).getText().toString());
    }
}
