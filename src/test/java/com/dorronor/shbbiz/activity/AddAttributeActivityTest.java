package com.dorronor.shbbiz.activity;

import static com.dorronor.shbbiz.activity.AddOutDeliverProductActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AddAttributeActivityTest extends OldGoodsTestBase {
    private AddAttributeActivity act;
    private RecyclerView rv;

    /**
     * Reads goods 11 straight from the stub store, so it reflects what the server saved. It is
     * null until the activity has loaded.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> attrs() {
        return (List<Map<String, Object>>) goods("11").get("specification");
    }

    /** Fills NotifyAttrActivity as started by the list and hands its answer back. */
    private void notifyAttr(String name, String values) {
        // The list's result is passed back only if NotifyAttrActivity finished. A refused entry
        // leaves that screen open and the list unchanged.
        Intent started = shadowOf(act).getNextStartedActivityForResult().intent;
        NotifyAttrActivity n = Robolectric.buildActivity(NotifyAttrActivity.class, started).setup().get();
        type(n, R.id.et_attr_name, name);
        type(n, R.id.et_attr_value, values);
        click(n.findViewById(R.id.right_tv));
        if (n.isFinishing()) {
            shadowOf(act).receiveResult(started, Activity.RESULT_OK, shadowOf(n).getResultIntent());
        }
    }

    private TextView cell(int row, int id) {
        // Rows have no view holder until the RecyclerView is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private void open() {
        act = Robolectric.buildActivity(AddAttributeActivity.class, new Intent().putExtra("product_id", "11")).setup().get();
        rv = act.findViewById(R.id.rv_attr);
        awaitMain(() -> rv.getAdapter() != null && attrs() != null);
    }

    @Test
    public void addsEditsAndDeletesAttributes() {
        open();
        click(act.findViewById(R.id.tv_add_attr));
        // Values may be split by commas or newlines. They are saved as a list and shown joined
        // with 、.
        notifyAttr("辣度", "微辣,特辣");
        awaitMain(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("微辣", "特辣"), attrs().get(0).get("val"));
        assertEquals("微辣、特辣", cell(0, R.id.tv_content).getText().toString());
        click(cell(0, R.id.tv_edit));
        notifyAttr("辣度", "不辣\n微辣");
        awaitMain(() -> "不辣、微辣".equals(cell(0, R.id.tv_content).getText().toString()));
        assertEquals(Arrays.asList("不辣", "微辣"), attrs().get(0).get("val"));
        assertEquals(1, attrs().size());
        click(cell(0, R.id.tv_delete));
        awaitMain(() -> rv.getAdapter().getItemCount() == 0);
        assertTrue(attrs().isEmpty());
    }

    @Test
    public void missingNameIsRefused() {
        open();
        click(act.findViewById(R.id.tv_add_attr));
        notifyAttr("", "微辣");
        assertEquals("请输入属性名", ShadowToast.getTextOfLatestToast());
        assertTrue(attrs().isEmpty());
    }

    @Test
    public void anEditAfterACancelledAddChangesThatAttribute() {
        open();
        click(act.findViewById(R.id.tv_add_attr));
        notifyAttr("辣度", "微辣");
        awaitMain(() -> rv.getAdapter().getItemCount() == 1);
        click(act.findViewById(R.id.tv_add_attr));
        // A cancelled add must not leave the list expecting a new row. The edit that follows has
        // to change row 0 and keep the count at 1.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        click(cell(0, R.id.tv_edit));
        notifyAttr("甜度", "微甜");
        awaitAnswers();
        assertEquals(1, attrs().size());
        assertEquals("甜度", attrs().get(0).get("key"));
    }

    @Test
    public void aFailedLoadClosesTheProgressDialog() {
        // Goods 11 is gone from the server, so the load fails. The progress dialog must still be
        // dismissed.
        server.store.goods.remove(goods("11")); // deleted on another device
        act = Robolectric.buildActivity(AddAttributeActivity.class, new Intent().putExtra("product_id", "11")).setup().get();
        awaitAnswers();
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
