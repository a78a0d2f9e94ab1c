package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ItemTouchCallBack;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ManagerClassificationActivityTest extends GoodsTestSupport {
    @Test
    public void dragToSortSaveAndOpenEdit() {
        ManagerClassificationActivity a = Robolectric.buildActivity(ManagerClassificationActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvClassification);
        awaitMain(() -> row(rv, "主食") != null);
        a.findViewById(R.id.right_tv).performClick();
        ((ItemTouchCallBack.OnItemTouchListener) rv.getAdapter()).onMove(1, 0);
        a.findViewById(R.id.right_tv).performClick();
        awaitMain(() -> "1".equals(cate("主食").get("orderby")));
        assertEquals("2", cate("热销").get("orderby"));

        row(rv, "热销").findViewById(R.id.iv_edit).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassificationEditActivity.class.getName(), i.getComponent().getClassName());
    }
}
