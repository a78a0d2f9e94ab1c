package com.dorronor.shbbiz.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.ShopTestBase;

import java.util.Map;

/** Goods screens: logs in as the demo shop; finds views (outside lists, or a list row by its text). */
public abstract class GoodsTestSupport extends ShopTestBase {
    /**
     * Takes the first goods record whose product_id equals id, or null. The id must not be null.
     */
    static Map<String, Object> good(String id) {
        return server.store.goods.stream().filter(g -> id.equals(g.get("product_id"))).findFirst().orElse(null);
    }

    static Map<String, Object> cate(String title) {
        return server.store.cates.stream().filter(g -> title.equals(g.get("title"))).findFirst().orElse(null);
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 4000 px. A list only has child
     * views for the rows that fit in that height.
     */
    static void layout(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The view with this id, not looking inside lists. */
    @SuppressWarnings("unchecked")
    static <T extends View> T byId(View v, int id) {
        if (v.getId() == id) {
            return (T) v;
        }
        // List rows repeat the same ids, so the search stops at a RecyclerView. Use row() for
        // anything inside a list.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byId(((ViewGroup) v).getChildAt(i), id);
                if (r != null) {
                    return (T) r;
                }
            }
        }
        return null;
    }

    /** The direct child of a list whose subtree shows this text (after a layout pass), or null. */
    static View row(RecyclerView rv, String text) {
        // Lays out first so the list has created its row views. Rows beyond the laid-out height
        // are not children and are never found.
        layout(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (has(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean has(View v, String text) {
        // Only visible TextViews count, so a row whose matching label is hidden does not match.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
