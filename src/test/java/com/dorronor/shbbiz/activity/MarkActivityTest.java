package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 备注: note tags from biz/other/order/intro are appended on tap; an empty note is refused; 完成 returns it. */
public class MarkActivityTest extends ShopTestBase {
    @Test
    public void tagsAppendToTheNoteWhichIsReturned() {
        MarkActivity a = Robolectric.buildActivity(MarkActivity.class, MarkActivity.buildIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        ViewGroup tags = a.findViewById(R.id.tflTag);
        // Tags come from the server, so this waits until they are inflated.
        awaitMain(() -> tags.getChildCount() > 0);
        // 完成 with an empty note must be refused with a toast.
        a.findViewById(R.id.right_tv).performClick();
        assertEquals("请填写备注信息", ShadowToast.getTextOfLatestToast());
        tags.getChildAt(1).performClick();
        // A tapped tag is appended to the note with one trailing space.
        assertEquals("易碎物品 ", ((TextView) a.findViewById(R.id.etMark)).getText().toString());
        a.findViewById(R.id.right_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("易碎物品 ", shadowOf(a).getResultIntent().getStringExtra("mark"));
    }
}
