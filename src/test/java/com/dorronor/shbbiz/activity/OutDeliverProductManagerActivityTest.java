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

public class OutDeliverProductManagerActivityTest extends OldGoodsTestBase {
    private OutDeliverProductManagerActivity act;
    private ListView lv;

    /**
     * The list loads asynchronously, so this waits on the main looper until the adapter holds the
     * expected number of rows.
     */
    private void open(int rows) {
        act = Robolectric.buildActivity(OutDeliverProductManagerActivity.class).setup().get();
        lv = act.findViewById(R.id.list_view);
        awaitMain(() -> lv.getAdapter().getCount() == rows);
    }

    /**
     * Batch action: the right title button enters selection mode and the row is selected. The
     * action button then asks for confirmation, and the dialog's positive button sends the
     * request.
     */
    private void batch(int row, int button) {
        click(act.findViewById(R.id.right_tv));
        lv.performItemClick(null, row, 0);
        click(act.findViewById(button));
        dialogView(R.id.positiveButton).performClick();
        idle();
    }

    @Test
    public void listsByCategoryPutsOffSaleDeletesAndOpensEdit() {
        ProductManagerActivity menu = Robolectric.buildActivity(ProductManagerActivity.class).setup().get();
        click(menu.findViewById(R.id.ll_product_manager));
        assertEquals(OutDeliverProductManagerActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        open(4);
        assertEquals("红烧肉饭", text(lv, 0, R.id.tv_name));
        lv.performItemClick(null, 0, 0);
        Intent edit = shadowOf(act).getNextStartedActivity();
        assertEquals("repair", edit.getStringExtra("types"));
        assertEquals("11", ((Item) edit.getSerializableExtra("item")).product_id);

        click(act.findViewById(R.id.classify_layout));
        // The second category entry narrows the list to a single product.
        pick(1); // 热销
        awaitMain(() -> lv.getAdapter().getCount() == 1);
        assertEquals("可乐", text(lv, 0, R.id.tv_name));

        batch(0, R.id.ll_sale);
        // Waits for both the server record and the row's status text, since the row only changes
        // after the request returns.
        awaitMain(() -> "0".equals(goods("14").get("is_onsale")) && "已下架".equals(text(lv, 0, R.id.tv_status)));
        batch(0, R.id.right_second_tv);
        awaitMain(() -> lv.getAdapter().getCount() == 0);
        assertNull(goods("14"));
        // After the delete, three records of kind "waimai" are left on the server.
        assertEquals(3, server.store.goods.stream().filter(g -> "waimai".equals(g.get("kind"))).count());
    }
}
