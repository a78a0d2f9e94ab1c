package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OutDeliverProductManagerActivityTest extends OldGoodsTestBase {
    private OutDeliverProductManagerActivity act;
    private ListView lv;

    private void open(int rows) {
        act = Robolectric.buildActivity(OutDeliverProductManagerActivity.class).setup().get();
        lv = act.findViewById(R.id.list_view);
        awaitMain(() -> lv.getAdapter().getCount() == rows);
    }

    private void batch(int row, int button) {
        click(act.findViewById(R.id.right_tv));
        lv.performItemClick(null, row, 0);
        click(act.findViewById(button));
        dialogView(R.id.positiveButton).performClick();
        idle();
    }

    @Test
    public void actionOnAProductGoneMeanwhileShowsTheServerMessage() {
        open(4);
        server.store.goods.remove(goods("11"));
        batch(0, R.id.ll_sale);
        awaitMain(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }
}
