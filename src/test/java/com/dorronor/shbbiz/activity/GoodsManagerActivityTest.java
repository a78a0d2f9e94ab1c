package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsManagerActivityTest extends GoodsTestSupport {
    /**
     * true opens the dine-in list. Waits for a product known to be on that list, not just any row.
     */
    private GoodsManagerActivity open(boolean tangShi) {
        GoodsManagerActivity a = Robolectric.buildActivity(GoodsManagerActivity.class,
                GoodsManagerActivity.buildIntent(org.robolectric.RuntimeEnvironment.getApplication(), tangShi)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvGoods);
        awaitMain(() -> rv.getAdapter().getItemCount() > 0 && row(rv, tangShi ? "双人套餐" : "可乐") != null);
        return a;
    }

    /**
     * Presses the positive button of the newest AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void takeawayGoodsOffSaleStockSellOutAndSort() {
        GoodsManagerActivity a = open(false);
        RecyclerView goods = a.findViewById(R.id.rvGoods), cates = a.findViewById(R.id.rvClassification);
        // Filters the list to one category. Batch actions below apply only to the rows shown.
        row(cates, "主食").performClick();
        assertNotNull(row(goods, "红烧肉饭"));
        assertNull(row(goods, "牛肉面"));
        row(goods, "红烧肉饭").findViewById(R.id.tvXiajia).performClick();
        // Taking it off sale sets is_onsale to "0". The row then shows the put-back button and the
        // off-sale tag.
        awaitMain(() -> "0".equals(good("11").get("is_onsale")));
        awaitMain(() -> row(goods, "红烧肉饭") != null && row(goods, "红烧肉饭").findViewById(R.id.tvShangJia).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(goods, "红烧肉饭").findViewById(R.id.tvXiajiaTag).getVisibility());

        byId(a.getWindow().getDecorView(), R.id.tvBatchManager).performClick();
        // Select all covers the filtered rows only. Products 11 and 13 get 7; product 12 is
        // outside the filter and keeps 50.
        byId(a.getWindow().getDecorView(), R.id.ivSelectAll).performClick();
        byId(a.getWindow().getDecorView(), R.id.tvKucun).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etStock)).setText("7");
        d.findViewById(R.id.tvConfirm).performClick();
        // The batch bar hides once the request is done.
        awaitMain(() -> byId(a.getWindow().getDecorView(), R.id.groupBatch).getVisibility() != View.VISIBLE);
        assertEquals("7", good("11").get("sale_sku"));
        assertEquals("7", good("13").get("sale_sku"));
        assertEquals("50", good("12").get("sale_sku"));

        byId(a.getWindow().getDecorView(), R.id.tvBatchManager).performClick();
        row(goods, "扬州炒饭").performClick();
        // Selling out sets stock to 0 for the checked product only.
        byId(a.getWindow().getDecorView(), R.id.tvGuqing).performClick();
        confirm();
        awaitMain(() -> byId(a.getWindow().getDecorView(), R.id.groupBatch).getVisibility() != View.VISIBLE);
        assertEquals("0", good("13").get("sale_sku"));
        assertEquals("7", good("11").get("sale_sku"));

        byId(a.getWindow().getDecorView(), R.id.tvSort).performClick();
        // Moving a product to the top gives it orderby 1 and pushes the next one to 2.
        row(goods, "扬州炒饭").findViewById(R.id.tvTop).performClick();
        byId(a.getWindow().getDecorView(), R.id.tvSave).performClick();
        confirm();
        awaitMain(() -> "1".equals(good("13").get("orderby")));
        assertEquals("2", good("11").get("orderby"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aProductWithSpecsListsItsLowestPriceAndTotalStock() {
        // The lowest spec price is min(6, 4.5) = 4.5; total stock is 3 + 5 = 8.
        List<Map<String, Object>> specs = (List<Map<String, Object>>) good("14").get("spec_data");
        specs.add(new HashMap<>(Map.of("spec_name", "大杯", "price", "6", "sale_sku", "3")));
        specs.add(new HashMap<>(Map.of("spec_name", "小杯", "price", "4.5", "sale_sku", "5")));
        View row = row(open(false).findViewById(R.id.rvGoods), "可乐");
        assertEquals("￥4.5", ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("库存8", ((TextView) row.findViewById(R.id.tvKucun)).getText().toString());
    }

    @Test
    public void dineInGoodsAreKeptApartAndNeedASelection() {
        GoodsManagerActivity a = open(true);
        RecyclerView goods = a.findViewById(R.id.rvGoods);
        // Takeaway products are not listed on the dine-in screen.
        assertNull(row(goods, "可乐"));
        byId(a.getWindow().getDecorView(), R.id.tvBatchManager).performClick();
        byId(a.getWindow().getDecorView(), R.id.tvXiajia).performClick();
        // A batch action with nothing checked is refused.
        assertEquals("您还没有选择商品", ShadowToast.getTextOfLatestToast());
        row(goods, "双人套餐").performClick();
        byId(a.getWindow().getDecorView(), R.id.tvKucun).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // An empty stock field is refused.
        assertEquals("请输入库存数", ShadowToast.getTextOfLatestToast());
        byId(a.getWindow().getDecorView(), R.id.tvXiajia).performClick();
        confirm();
        awaitMain(() -> byId(a.getWindow().getDecorView(), R.id.groupBatch).getVisibility() != View.VISIBLE);
        assertEquals("0", good("21").get("is_onsale"));
    }
}
