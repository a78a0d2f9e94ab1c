package com.dorronor.shbbiz.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorronor.shbbiz.ShopTestBase;

import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Logged in, with the goods records the older goods screens work on. */
abstract class OldGoodsTestBase extends ShopTestBase {
    /**
     * Looks up by cate_id, unlike GoodsTestSupport.cate, which looks up by title.
     */
    Map<String, Object> cate(String id) {
        return server.store.cates.stream().filter(c -> id.equals(c.get("cate_id"))).findFirst().orElse(null);
    }

    Map<String, Object> goods(String id) {
        return server.store.goods.stream().filter(g -> id.equals(g.get("product_id"))).findFirst().orElse(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(ListView lv, int row, int id) {
        // Builds a fresh row view straight from the adapter, so no layout pass is needed. The row
        // must contain a TextView with this id.
        return ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(id)).getText().toString();
    }

    static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Waits for a picker, picks the index on its first wheel and taps 确定. */
    static void pick(int index) {
        // Waits until the latest dialog is showing and its button tagged "confirm" exists.
        awaitMain(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("confirm") != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the first wheel found is moved.
        first((ViewGroup) d.getWindow().getDecorView()).selectItem(index);
        d.getWindow().getDecorView().findViewWithTag("confirm").performClick();
        idle();
    }

    /**
     * Searches depth-first in child order and returns null if there is no WheelView.
     */
    private static WheelView first(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            WheelView w = v instanceof WheelView ? (WheelView) v : v instanceof ViewGroup ? first((ViewGroup) v) : null;
            if (w != null) return w;
        }
        return null;
    }
}
