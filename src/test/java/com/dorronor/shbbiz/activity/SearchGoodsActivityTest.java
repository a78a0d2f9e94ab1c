package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchGoodsActivityTest extends GoodsTestSupport {
    @Test
    public void searchThenTakeOffSale() {
        SearchGoodsActivity a = Robolectric.buildActivity(SearchGoodsActivity.class, SearchGoodsActivity.buildIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), false)).setup().get();
        EditText et = a.findViewById(R.id.etSearch);
        RecyclerView rv = a.findViewById(R.id.rvGoods);
        et.setText("饭");
        // The search runs on the editor's search action, not on text change.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitMain(() -> row(rv, "扬州炒饭") != null);
        // Only names containing the keyword are listed.
        assertNull(row(rv, "牛肉面"));
        row(rv, "扬州炒饭").findViewById(R.id.tvXiajia).performClick();
        // After a take-off, the same row shows tvShangJia instead.
        awaitMain(() -> row(rv, "扬州炒饭").findViewById(R.id.tvShangJia).getVisibility() == View.VISIBLE);
        assertEquals("0", good("13").get("is_onsale"));

        et.setText("汉堡");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match shows emptyView and clears the earlier rows.
        awaitMain(() -> a.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(null, row(rv, "扬州炒饭"));
    }
}
