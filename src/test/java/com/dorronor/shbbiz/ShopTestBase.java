package com.dorronor.shbbiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.lib.WheelView;
import com.biz.httputils.App;
import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Shop screens: logged in as the demo shop; helpers to click, pick photos and turn picker wheels. */
public abstract class ShopTestBase extends AppTestBase {
    @Before
    public void login() {
        // Logs the demo shop in on the stub server before each test. The token goes to Api.TOKEN,
        // the App instance and Hawk key "token".
        String t = server.store.login(server.store.byMobile("13800000000"));
        Api.TOKEN = t;
        App.getInstance().setTOKEN(t);
        Hawk.put("token", t);
    }

    protected static Map<String, Object> shop() {
        return server.store.byMobile("13800000000").shop;
    }

    /** Clicks like a user (ButterKnife's debounce is released by the looper). */
    protected static void click(View v) {
        v.performClick();
        // Idling releases ButterKnife's debounce, so the next click is accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void awaitLoaded() {
        // Loaded means the latest dialog is gone or dismissed. It is true at once if no dialog was
        // ever shown.
        awaitMain(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The request the activity started for a result (and forgets it). */
    protected static Intent started(Activity a) {
        // Removes the request it returns, so each started request can be read only once.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** The bytes of the photo that pickPhoto picks. */
    protected static byte[] pickedPhoto() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8 × 8 bitmap compressed as JPEG at quality 90.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Clicks v (if any), takes "从相册选择" in the sheet and answers the picker with a new image file, which it returns. */
    protected static File pickPhoto(Activity a, View v, String name) throws IOException {
        if (v != null) {
            click(v);
        }
        // The sheet's "从相册选择" item carries the tag "item_1".
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("item_1"));
        File f = new File(a.getCacheDir(), name);
        Files.write(f.toPath(), pickedPhoto());
        // Answers the request the sheet started. The picker's paths go in "select_result".
        shadowOf(a).receiveResult(started(a), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(f.getPath()))));
        return f;
    }

    /** In the latest picker dialog, selects the given item on each visible wheel, then confirms. */
    protected static void pick(int... items) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        wheels(d.getWindow().getDecorView(), wheels);
        // items[i] goes to the i-th visible wheel in view order. More items than wheels throws
        // IndexOutOfBoundsException; wheels left over keep their selection.
        for (int i = 0; i < items.length; i++) {
            wheels.get(i).selectItem(items[i]);
        }
        click(d.getWindow().getDecorView().findViewWithTag("confirm"));
    }

    private static void wheels(View v, List<WheelView> out) {
        // Hidden wheels are left out, so the indexes in pick count only shown wheels.
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
