package com.dorronor.shbbiz.activity;

import static com.dorronor.shbbiz.activity.AddOutDeliverProductActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Specs of goods "11" in the test server's store, driven through the list screen and the add and
 * edit screen.
 */
public class SpecificationActivityTest extends OldGoodsTestBase {
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> specs() {
        // Reads the server-side record, so the asserts check what was saved rather than what the
        // screen shows.
        return (List<Map<String, Object>>) goods("11").get("spec_data");
    }

    @Test
    public void addsWithPhotoListsEditsAndDeletesSpecs() throws IOException {
        SpecificationActivity list = Robolectric.buildActivity(SpecificationActivity.class, new Intent().putExtra("product_id", "11")).setup().get();
        ListView lv = list.findViewById(R.id.list_view);
        // The title is set once the goods answer arrives, so wait for it before using the bottom
        // button.
        awaitMain(() -> "红烧肉饭".equals(((android.widget.TextView) list.findViewById(R.id.title_name)).getText().toString()));
        click(list.findViewById(R.id.ll_bottom));
        // The add screen is built from the intent the list started, so it gets exactly the extras
        // the list passes.
        AddSpecificationActivity add = Robolectric.buildActivity(AddSpecificationActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        type(add, R.id.ed_product_name, "大份");
        type(add, R.id.et_price, "20");
        type(add, R.id.et_group_price, "1");
        click(add.findViewById(R.id.tv_customer_store));
        type(add, R.id.et_ku_num, "30");
        pickPhoto(add, add.findViewById(R.id.iv_add_photo), "spec.jpg");
        click(add.findViewById(R.id.right_tv));
        awaitMain(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("大份", specs().get(0).get("spec_name"));
        assertEquals("30", specs().get(0).get("sale_sku"));
        // The picked photo is uploaded, and the saved spec holds the test server's URL, not the
        // local file name.
        assertTrue(((String) specs().get(0).get("spec_photo")).startsWith("http://127.0.0.1"));
        awaitMain(() -> lv.getAdapter().getCount() == 1);

        // A null convertView makes the adapter build and bind a fresh row, and its edit button has
        // the row's listener.
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_edit));
        AddSpecificationActivity edit = Robolectric.buildActivity(AddSpecificationActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        type(edit, R.id.et_price, "22");
        click(edit.findViewById(R.id.right_tv));
        awaitMain(edit::isFinishing);
        assertEquals("22", specs().get(0).get("price"));
        awaitAnswers(); // the list reloads after the edit

        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_delete));
        awaitMain(() -> lv.getAdapter().getCount() == 0);
        assertTrue(specs().isEmpty());
    }

    @Test
    public void emptyNameIsRefused() {
        // Extras are given directly; price and group price are filled, so only the name is
        // missing.
        Intent i = new Intent().putExtra("type", "add").putExtra("product_id", "11");
        AddSpecificationActivity add = Robolectric.buildActivity(AddSpecificationActivity.class, i).setup().get();
        type(add, R.id.et_price, "20");
        type(add, R.id.et_group_price, "1");
        click(add.findViewById(R.id.right_tv));
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());
    }
}
