package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Searches past orders by keyword. The result list belongs to the fragment hosted in fm_container,
 * not to the activity.
 */
public class OrderSearchActivityTest extends ShopTestBase {
    @Test
    public void aKeywordNarrowsThePastOrdersAndATakeawayOrderOpensItsDetail() {
        OrderSearchActivity a = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.fm_container);
        EditText et = a.findViewById(R.id.et_search);
        et.setText("陈三");
        // Setting the text does not search by itself; the editor's search action starts the query.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the fragment's list to finish loading before its rows are counted.
        RecyclerView rv = HistoryOrderActivityTest.loaded(f);
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), i.getComponent().getClassName());
        // The detail screen receives the order id under the "orderId" extra.
        assertEquals(OrderDetailActivityTest.idOf("陈三"), i.getStringExtra("orderId"));
    }
}
