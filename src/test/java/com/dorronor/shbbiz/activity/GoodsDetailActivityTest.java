package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.common.adapter.BaseViewHolder;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.SelectCateListAdapter;
import com.dorronor.shbbiz.model.CateInfoBean;
import com.dorronor.shbbiz.model.SubCateInfoBean;
import com.dorronor.shbbiz.viewmodel.GoodsInfoViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Handler;

public class GoodsDetailActivityTest extends GoodsTestSupport {
    /**
     * A provider scoped to the activity returns the same ViewModel the activity uses, so its
     * LiveData values are the screen's own.
     */
    private static GoodsInfoViewModel vm(AppCompatActivity a) {
        return new ViewModelProvider(a).get(GoodsInfoViewModel.class);
    }

    private static void type(View v, int id, String s) {
        ((EditText) v.findViewById(id)).setText(s);
    }

    /** Starts the screen the detail page asked for, lets the user act on it, hands its result back. */
    private static <T extends Activity> T sub(GoodsDetailActivity a, Class<T> c, java.util.function.Consumer<T> act) {
        // Takes the next intent started for a result. Call it right after the click that launched
        // the screen.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        T s = Robolectric.buildActivity(c, i).setup().get();
        act.accept(s);
        // Hands the sub-screen's result code and intent back as the detail page's activity result.
        shadowOf(a).receiveResult(i, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        return s;
    }

    @Test
    public void newProductWithPhotoUnitCategoryAndAttributes() throws Exception {
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, GoodsDetailActivity.buildIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), null, false)).setup().get();
        // Units must have arrived before saving; otherwise the unit picker has nothing to offer.
        awaitMain(() -> vm(a).getUnitAndTime().getValue() != null);
        a.findViewById(R.id.right_tv).performClick();
        // An empty form is refused.
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());

        type(a.findViewById(android.R.id.content), R.id.etName, "酸辣粉");
        a.findViewById(R.id.tvUnit).performClick();
        // Confirming the unit dialog unchanged keeps its default choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("份", ((TextView) a.findViewById(R.id.tvUnit)).getText().toString());
        for (int id : new int[]{R.id.etPrice, R.id.etMaxStock, R.id.etCurrentStock, R.id.etStartSale}) {
            // The price is 12; the stock and minimum-sale fields are all 1.
            type(a.findViewById(android.R.id.content), id, id == R.id.etPrice ? "12" : "1");
        }

        a.findViewById(R.id.tvCate).performClick();
        sub(a, SelectCateActivity.class, s -> {
            RecyclerView rv = s.findViewById(R.id.rvCate);
            awaitMain(() -> row(rv, "主食") != null);
            TagFlowLayout tags = row(rv, "主食").findViewById(R.id.tfl_tag);
            // Picks the second tag in the row, which the final assert expects to save as category
            // 4.
            tags.getChildAt(1).performClick();
            s.findViewById(R.id.right_tv).performClick();
        });

        a.findViewById(R.id.ivGoodsPic).performClick();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.rv_item);
        row(items, "相册").performClick();
        // A 300×200 PNG in the cache dir stands in for the gallery pick.
        File pic = new File(a.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>();
        picked.add(pic.getPath());
        // The picker's result is a path list under "select_result". A crop screen follows before
        // the upload.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        sub(a, CropActivity.class, c -> c.findViewById(R.id.iv_done).performClick());
        // Waits for the upload so photo_img is set before saving.
        awaitMain(() -> vm(a).getUploadResult().getValue() != null);

        a.findViewById(R.id.tvAddAttr).performClick();
        sub(a, ManageAttributeActivity.class, m -> {
            type(m.findViewById(R.id.llContainer), R.id.etName, "辣度");
            // Values separated by the full-width comma are saved as a list of two.
            type(m.findViewById(R.id.llContainer), R.id.etValue, "微辣，中辣");
            m.findViewById(R.id.right_tv).performClick();
        });

        a.findViewById(R.id.right_tv).performClick();
        awaitMain(a::isFinishing);
        Map<String, Object> g = server.store.goods.get(server.store.goods.size() - 1);
        assertEquals("酸辣粉", g.get("title"));
        assertEquals("份", g.get("unit"));
        assertEquals("12", g.get("price"));
        assertEquals("[4]", g.get("cate_ids").toString());
        // The photo URL is served by the local stub server.
        assertTrue(((String) g.get("photo_img")).startsWith("http://127.0.0.1"));
        assertEquals("[{key=辣度, val=[微辣, 中辣]}]", g.get("specification").toString());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editProductIntoSeveralSpecsThenDeleteIt() {
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, GoodsDetailActivity.buildIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), "12", false)).setup().get();
        awaitMain(() -> "牛肉面".equals(((EditText) a.findViewById(R.id.etName)).getText().toString()));
        a.findViewById(R.id.tvAddMultiple).performClick();
        sub(a, SpecificationManagerActivity.class, s -> {
            LinearLayout rows = s.findViewById(R.id.llContainer);
            s.findViewById(R.id.right_tv).performClick();
            // Saving first is refused, with the tip formatted for row 2: the new spec row is still
            // empty.
            assertEquals(s.getString(R.string.spec_integrity_tip, 2), ShadowToast.getTextOfLatestToast());
            View r = rows.getChildAt(1);
            type(r, R.id.etName, "大碗");
            type(r, R.id.etPrice, "20");
            type(r, R.id.etMaxStock, "9");
            type(r, R.id.etStartSale, "1");
            s.findViewById(R.id.right_tv).performClick();
        });
        a.findViewById(R.id.right_tv).performClick();
        awaitMain(a::isFinishing);
        // The new spec sits after the original, at index 1.
        List<?> specs = (List<?>) good("12").get("spec_data");
        assertEquals(2, specs.size());
        assertEquals("大碗", ((Map<?, ?>) specs.get(1)).get("spec_name"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A fresh screen for product 12 is used to check deletion.
        GoodsDetailActivity b = Robolectric.buildActivity(GoodsDetailActivity.class, GoodsDetailActivity.buildIntent(
                org.robolectric.RuntimeEnvironment.getApplication(), "12", false)).setup().get();
        b.findViewById(R.id.tvDelete).performClick();
        awaitMain(b::isFinishing);
        assertEquals(null, good("12"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUnitRequestLeavesTheScreenOpen() {
        String api = "biz/common/get_unit_and_stetime";
        Handler units = server.handler(api);
        List<Throwable> crashes = new ArrayList<>();
        server.on(api, c -> {
            throw new IllegalStateException("server down"); // answered with HTTP 500
        });
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e)); // on a phone this ends the app
        try {
            GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, GoodsDetailActivity.buildIntent(
                    org.robolectric.RuntimeEnvironment.getApplication(), null, false)).setup().get();
            awaitAnswers();
            // No uncaught exception, and the unit data stays null.
            assertEquals(new ArrayList<Throwable>(), crashes);
            assertEquals(null, vm(a).getUnitAndTime().getValue());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(was);
            // Restores the real handler so later tests get units again.
            server.on(api, units);
        }
    }

    @Test
    public void aCategoryRowReusedForACategoryWithoutSubcategoriesShowsNoTags() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        SubCateInfoBean noodles = new SubCateInfoBean();
        noodles.setTitle("面");
        CateInfoBean staple = new CateInfoBean(), drinks = new CateInfoBean();
        staple.setChildrens(List.of(noodles));
        SelectCateListAdapter adapter = new SelectCateListAdapter(app);
        adapter.addData(List.of(staple, drinks));
        BaseViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(0, ((TagFlowLayout) row.itemView.findViewById(R.id.tfl_tag)).getChildCount());
    }
}
