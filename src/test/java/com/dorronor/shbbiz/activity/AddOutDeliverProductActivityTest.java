package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

public class AddOutDeliverProductActivityTest extends OldGoodsTestBase {
    /**
     * Also used by AddAttributeActivityTest through a static import.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void addsAProductWithCategoriesUnitStockFlagsAndPhoto() throws IOException {
        AddOutDeliverProductActivity a = Robolectric.buildActivity(AddOutDeliverProductActivity.class,
                new Intent().putExtra("types", "add")).setup().get();
        // The category load shows a progress dialog. Tapping before it closes would hit the
        // dialog, not the form.
        awaitMain(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(a.findViewById(R.id.rl_product_select));
        RecyclerView tags = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // The tag dialog's list is laid out by hand so row 0 has a view to click.
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 1000);
        tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals(a.getString(R.string.已选分类, 1), ((TextView) a.findViewById(R.id.tv_selected_classify)).getText().toString());
        type(a, R.id.et_product_name, "酸梅汤");
        type(a, R.id.et_line_num, "6");
        type(a, R.id.et_sale_price, "8");
        type(a, R.id.et_group_price, "0.5");
        click(a.findViewById(R.id.ll_sale_type));
        // Third unit in the picker, saved as 杯 below.
        pick(2);
        // Custom stock makes et_ku_cun count. The infinity option used in the edit test saves
        // sale_type 0.
        click(a.findViewById(R.id.tv_customer_store));
        type(a, R.id.et_ku_cun, "30");
        click(a.findViewById(R.id.tb_hot_select));
        click(a.findViewById(R.id.rl_system_select));
        pick(1);
        File picked = pickPhoto(a, a.findViewById(R.id.iv_add_photo), "pic.jpg");
        click(a.findViewById(R.id.bt_confirm));
        awaitMain(a::isFinishing);
        assertEquals("添加商品成功", ShadowToast.getTextOfLatestToast());
        // The file the user picked must stay byte-identical to the photo that was picked.
        assertArrayEquals(pickedPhoto(), Files.readAllBytes(picked.toPath())); // a compressed copy is uploaded
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Map<String, Object> g = server.store.goods.stream().filter(x -> "酸梅汤".equals(x.get("title"))).findFirst().get();
        // Category 1 comes from tag row 0. cat_id 321 comes from pick(1) in the system picker,
        // shown as 饮品-奶茶.
        assertEquals(Arrays.asList("1"), g.get("cate_ids"));
        assertEquals("杯", g.get("unit"));
        assertEquals("30", g.get("sale_sku"));
        assertEquals("1", g.get("is_hot"));
        assertEquals("321", g.get("cat_id"));
        assertTrue(((String) g.get("photo")).startsWith("http://127.0.0.1"));
    }

    @Test
    public void systemCategoryPickerShowsTheChoice() {
        AddOutDeliverProductActivity a = Robolectric.buildActivity(AddOutDeliverProductActivity.class,
                new Intent().putExtra("types", "add")).setup().get();
        click(a.findViewById(R.id.rl_system_select));
        pick(1);
        assertEquals("饮品-奶茶", ((TextView) a.findViewById(R.id.tv_system_name)).getText().toString());
    }

    @Test
    public void editsTheProductTheListOpens() {
        OutDeliverProductManagerActivity list = Robolectric.buildActivity(OutDeliverProductManagerActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.list_view);
        // The list shows 4 of the 5 stored goods. Position 1 is goods 12, 牛肉面.
        awaitMain(() -> lv.getAdapter().getCount() == 4);
        lv.performItemClick(null, 1, 0);
        AddOutDeliverProductActivity a = Robolectric.buildActivity(AddOutDeliverProductActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("牛肉面", ((EditText) a.findViewById(R.id.et_product_name)).getText().toString());
        type(a, R.id.et_sale_price, "18");
        click(a.findViewById(R.id.tv_infinity_store));
        click(a.findViewById(R.id.bt_confirm));
        awaitMain(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("18", goods("12").get("price"));
        assertEquals("0", goods("12").get("sale_type"));
        assertEquals(Arrays.asList("4"), goods("12").get("cate_ids"));
    }

    @Test
    public void incompleteFormIsRefused() {
        AddOutDeliverProductActivity a = Robolectric.buildActivity(AddOutDeliverProductActivity.class,
                new Intent().putExtra("types", "add")).setup().get();
        type(a, R.id.et_product_name, "酸梅汤");
        click(a.findViewById(R.id.bt_confirm));
        assertEquals("请填写完资料", ShadowToast.getTextOfLatestToast());
        // Still 5 goods: the refused form sent nothing.
        assertEquals(5, server.store.goods.size());
    }
}
