package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class ProductCategoryManagerActivityTest extends OldGoodsTestBase {
    private ProductCategoryManagerActivity act;
    private ListView lv;

    /**
     * Categories load asynchronously, so this waits for the expected row count.
     */
    private void open(int rows) {
        act = Robolectric.buildActivity(ProductCategoryManagerActivity.class).setup().get();
        lv = act.findViewById(R.id.lv_message);
        awaitMain(() -> lv.getAdapter().getCount() == rows);
    }

    /**
     * Enters edit mode, selects the row, then deletes, with no confirmation dialog. The view comes
     * fresh from getView, so the selection listener must be set there.
     */
    private void delete(int row) {
        click(act.findViewById(R.id.right_tv));
        lv.getAdapter().getView(row, null, lv).performClick();
        click(act.findViewById(R.id.tv_delete));
    }

    /**
     * Starts the add or edit screen from the given intent and fills in only the name.
     */
    private AddOrModifyClassify classify(Intent intent, String name) {
        AddOrModifyClassify a = Robolectric.buildActivity(AddOrModifyClassify.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_classfy_name)).setText(name);
        return a;
    }

    @Test
    public void addsWithDisplayTimeListsEditsAndBatchDeletes() {
        open(4);
        click(act.findViewById(R.id.fm_add));
        AddOrModifyClassify add = classify(shadowOf(act).getNextStartedActivity(), "饮品");
        ((EditText) add.findViewById(R.id.et_sort_num)).setText("5");
        // Custom display requires both a start and an end time. Picker entries 4 and 0 give the
        // saved ltime "01:15" and the list text "01:00~01:15".
        click(add.findViewById(R.id.tv_custom_display));
        click(add.findViewById(R.id.tv_start_time));
        pick(4);
        click(add.findViewById(R.id.tv_end_time));
        pick(0);
        click(add.findViewById(R.id.bt_save));
        awaitMain(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> c = server.store.cates.stream().filter(x -> "饮品".equals(x.get("title"))).findFirst().get();
        // Custom display is stored as show_type "1", with the chosen times under settime.
        assertEquals("1", c.get("show_type"));
        assertEquals("01:15", ((Map<?, ?>) ((List<?>) c.get("settime")).get(0)).get("ltime"));

        // The list reloads only when the add screen's OK result arrives. The new category becomes
        // the fifth row, index 4.
        shadowOf(act).receiveResult(AddOrModifyClassify.getAddNewIntent(act), Activity.RESULT_OK, new Intent());
        awaitMain(() -> lv.getAdapter().getCount() == 5);
        assertEquals("01:00~01:15", text(lv, 4, R.id.tv_time));
        // Editing row 0 renames the category with id "1".
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_edit));
        AddOrModifyClassify edit = classify(shadowOf(act).getNextStartedActivity(), "今日热销");
        click(edit.findViewById(R.id.bt_save));
        awaitMain(edit::isFinishing);
        assertEquals("今日热销", cate("1").get("title"));

        delete(4);
        awaitMain(() -> lv.getAdapter().getCount() == 4);
        assertTrue(server.store.cates.stream().noneMatch(x -> "饮品".equals(x.get("title"))));
    }

    @Test
    public void missingNameOrTimeIsRefusedBeforeSending() {
        AddOrModifyClassify add = classify(AddOrModifyClassify.getAddNewIntent(org.robolectric.RuntimeEnvironment.getApplication()), "");
        click(add.findViewById(R.id.bt_save));
        assertEquals("请将内容填写完整", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_classfy_name)).setText("饮品");
        ((EditText) add.findViewById(R.id.et_sort_num)).setText("5");
        click(add.findViewById(R.id.tv_custom_display));
        click(add.findViewById(R.id.bt_save));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.cates.stream().filter(x -> "饮品".equals(x.get("title"))).findFirst().orElse(null));
    }
}
