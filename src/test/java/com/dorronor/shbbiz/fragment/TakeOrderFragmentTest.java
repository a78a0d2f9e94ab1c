package com.dorronor.shbbiz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.OrderDetailActivityTest;
import com.dorronor.shbbiz.activity.WaimaiResumeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TakeOrderFragmentTest extends ShopTestBase {
    @Test
    public void aPickupCodeFindsTheOrderAndAnEmptyOneIsRefused() {
        TakeOrderFragment f = new TakeOrderFragment();
        // The row, button and show helpers come from SendOrderFragmentTest, which uses the same
        // list layout.
        ListView list = SendOrderFragmentTest.show(f);
        SendOrderFragmentTest.button(SendOrderFragmentTest.row(list, "郑一")).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty code is refused with the resource message, before anything is sent.
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals(f.getString(R.string.核销码不能为空), ShadowToast.getTextOfLatestToast());

        SendOrderFragmentTest.button(SendOrderFragmentTest.row(list, "郑一")).performClick();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_code)).setText("0000");
        d.findViewById(R.id.tv_confirm).performClick();
        awaitMain(() -> "核销码无效或已使用".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the progress dialog, and it must close after the failure too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress is closed

        SendOrderFragmentTest.button(SendOrderFragmentTest.row(list, "郑一")).performClick();
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_code)).setText((String) OrderDetailActivityTest.order("郑一").get("spend_number"));
        d.findViewById(R.id.tv_confirm).performClick();
        // A one-element array, so the lambda can hand back the intent it found.
        Intent[] i = new Intent[1];
        awaitMain(() -> (i[0] = shadowOf(f.getActivity()).getNextStartedActivity()) != null);
        assertEquals(WaimaiResumeActivity.class.getName(), i[0].getComponent().getClassName());
    }
}
