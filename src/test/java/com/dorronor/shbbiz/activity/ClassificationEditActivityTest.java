package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class ClassificationEditActivityTest extends GoodsTestSupport {
    @Test
    public void newCategoryWithTimesAndSubCategories() {
        ClassificationEditActivity a = Robolectric.buildActivity(ClassificationEditActivity.class).setup().get();
        // An empty name and sort order are refused before any request.
        a.findViewById(R.id.right_tv).performClick();
        assertEquals("请将内容填写完整", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etName)).setText("饮品");
        ((EditText) a.findViewById(R.id.etSort)).setText("5");
        a.findViewById(R.id.bg3).performClick();
        // 自定义展示 sets show_type "1", which makes the time rows count.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_item), "自定义展示").performClick();
        a.findViewById(R.id.tvAddTime).performClick();
        LinearLayout times = a.findViewById(R.id.llTimeContainer);
        times.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming the time picker fills the start time as HH:mm, 5 characters.
        assertEquals(5, ((android.widget.TextView) times.getChildAt(0).findViewById(R.id.tvStartTime)).getText().length());
        a.findViewById(R.id.tvAddSubCate).performClick();
        RecyclerView subs = a.findViewById(R.id.rvSubCate);
        layout(subs);
        subs.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etName)).setText("果汁");
        d.findViewById(R.id.tvConfirm).performClick();
        assertEquals("果汁", ((android.widget.TextView) row(subs, "果汁").findViewById(R.id.tv_name)).getText().toString());
        a.findViewById(R.id.right_tv).performClick();
        awaitMain(a::isFinishing);

        Map<String, Object> c = cate("饮品");
        assertEquals("1", c.get("show_type"));
        assertEquals(1, ((List<?>) c.get("settime")).size());
        // The sub-category is saved under the new category's id.
        assertEquals(c.get("cate_id"), cate("果汁").get("parent_id"));
    }

    @Test
    public void aSubCategoryRowTappedAgainWhileItIsBeingRemovedIsLeftAlone() {
        ClassificationEditActivity a = Robolectric.buildActivity(ClassificationEditActivity.class).setup().get();
        a.findViewById(R.id.tvAddSubCate).performClick();
        a.findViewById(R.id.tvAddSubCate).performClick();
        RecyclerView subs = a.findViewById(R.id.rvSubCate);
        layout(subs);
        android.view.View first = subs.getChildAt(0);
        // The second tap and the edit hit the same stale row view. Only one of the two rows may be
        // removed, and no edit dialog may open.
        first.findViewById(R.id.tv_delete).performClick();
        first.findViewById(R.id.tv_delete).performClick(); // before the list has laid out the removal
        first.findViewById(R.id.tv_edit).performClick();
        assertEquals(1, subs.getAdapter().getItemCount());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
