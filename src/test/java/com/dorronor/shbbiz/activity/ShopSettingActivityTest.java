package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.httputils.mode.Verify;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

public class ShopSettingActivityTest extends ShopTestBase {
    /**
     * Push showing 已开启 signals that the settings have loaded.
     */
    private ShopSettingActivity settings() {
        ShopSettingActivity s = Robolectric.buildActivity(ShopSettingActivity.class).setup().get();
        awaitMain(() -> "已开启".equals(s.tvPush.getText().toString()));
        return s;
    }

    /**
     * Clicks a settings row and returns the intent it started, so the next screen can be built
     * from it.
     */
    private static Intent open(Activity from, int row) {
        click(from.findViewById(row));
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void bulletinAndBankAreSavedAndReadBack() {
        ShopSettingActivity s = settings();
        Intent i = open(s, R.id.ll_bulletin);
        // The current bulletin arrives in "info". Once the result is handed back, the next open
        // carries the new text.
        assertEquals("本店新开张，欢迎光临", i.getStringExtra("info"));
        BulletinManagerActivity b = Robolectric.buildActivity(BulletinManagerActivity.class, i).setup().get();
        ((EditText) b.findViewById(R.id.et_content)).setText("今日全场八折");
        click(b.findViewById(R.id.bt_commit));
        awaitMain(b::isFinishing);
        assertEquals("今日全场八折", shop().get("info"));
        shadowOf(s).receiveResult(i, Activity.RESULT_OK, shadowOf(b).getResultIntent());
        assertEquals("今日全场八折", open(s, R.id.ll_bulletin).getStringExtra("info"));

        SetBankActivity bank = Robolectric.buildActivity(SetBankActivity.class, open(s, R.id.ll_bank_setting)).setup().get();
        // Waits for the bank data before the picker is used.
        awaitLoaded();
        click(bank.findViewById(R.id.ll_bank));
        // Entry 1 is saved as account_type and shown again when the screen is reopened.
        pick(1);
        ((EditText) bank.findViewById(R.id.et_name)).setText("张老板");
        ((EditText) bank.findViewById(R.id.et_number)).setText("6222020200112233445");
        click(bank.findViewById(R.id.bt_commit));
        awaitMain(bank::isFinishing);
        assertEquals("中国建设银行", ((Map<?, ?>) shop().get("my_bank")).get("account_type"));
        SetBankActivity again = Robolectric.buildActivity(SetBankActivity.class).setup().get();
        // The reopened screen loads from the server, so this waits until the number field fills.
        awaitMain(() -> ((TextView) again.findViewById(R.id.et_number)).length() > 0);
        assertEquals("中国建设银行", ((TextView) again.findViewById(R.id.tv_bank)).getText().toString());
        assertEquals("张老板", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void bankAndBulletinMistakesGetTheirMessages() {
        SetBankActivity bank = Robolectric.buildActivity(SetBankActivity.class).setup().get();
        awaitLoaded();
        // An empty bank form and an empty bulletin are each refused with their own message.
        click(bank.findViewById(R.id.bt_commit));
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());

        BulletinManagerActivity b = Robolectric.buildActivity(BulletinManagerActivity.class).setup().get();
        click(b.findViewById(R.id.bt_commit));
        assertEquals("请输入公告内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void licencesAreSubmittedThenReadOnlyWhilePending() throws Exception {
        ShopSettingActivity s = settings();
        IdentityVerifyActivity id = Robolectric.buildActivity(IdentityVerifyActivity.class, open(s, R.id.ll_verify_identity)).setup().get();
        id.etName.setText("张老板");
        id.etIdCardNum.setText("34010419900101123X");
        // The picked file's bytes are kept to show that uploading leaves the picked file
        // unchanged.
        File picked = pickPhoto(id, id.fLAddMyPhoto, "id.jpg");
        byte[] original = Files.readAllBytes(picked.toPath());
        pickPhoto(id, id.flAddShopPhoto, "shop.jpg");
        click(id.btKeep);
        awaitMain(id::isFinishing);
        assertArrayEquals(original, Files.readAllBytes(picked.toPath())); // a compressed copy is uploaded
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        BusinessLicenseActivity bl = Robolectric.buildActivity(BusinessLicenseActivity.class, open(s, R.id.ll_business_license)).setup().get();
        bl.etBusinessNum.setText("91340100MA2N0X1234");
        bl.etIdCompany.setText("合肥演示餐饮有限公司");
        picked = pickPhoto(bl, bl.fLAddMyPhoto, "yz.jpg");
        original = Files.readAllBytes(picked.toPath());
        click(bl.btKeep);
        awaitMain(bl::isFinishing);
        assertArrayEquals(original, Files.readAllBytes(picked.toPath()));

        CateringLicenseActivity cl = Robolectric.buildActivity(CateringLicenseActivity.class, open(s, R.id.ll_catering_license)).setup().get();
        cl.etCateringNum.setText("JY23401040000001");
        pickPhoto(cl, cl.fLAddMyPhoto, "cy.jpg");
        click(cl.btKeep);
        awaitMain(cl::isFinishing);

        // All three submissions end up under verify. verify_cy "0" means pending.
        Map<?, ?> v = (Map<?, ?>) shop().get("verify");
        assertEquals("34010419900101123X", v.get("id_number"));
        assertEquals("合肥演示餐饮有限公司", v.get("company_name"));
        assertEquals("0", v.get("verify_cy"));
        // Waits until the settings pass verify "0", which opens the identity screen read-only.
        awaitMain(() -> "0".equals(((Verify) open(s, R.id.ll_verify_identity).getSerializableExtra("verify")).verify));
        IdentityVerifyActivity ro = Robolectric.buildActivity(IdentityVerifyActivity.class, open(s, R.id.ll_verify_identity)).setup().get();
        assertEquals("张老板", ro.etName.getText().toString());
        assertFalse(ro.etName.isEnabled());
        assertFalse(ro.btKeep.isEnabled());
        // While pending, the name field and the button are disabled and the button reads 认证中.
        assertEquals("认证中", ro.btKeep.getText().toString());
    }

    @Test
    public void licenceMistakesAndApprovedState() {
        Verify open = new Verify();
        // With verify "-1" the form stays editable, and missing fields are refused.
        open.verify = "-1";
        Intent i = new Intent().putExtra("verify", open);
        IdentityVerifyActivity id = Robolectric.buildActivity(IdentityVerifyActivity.class, i).setup().get();
        id.etName.setText("张老板");
        click(id.btKeep);
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());

        Verify done = new Verify();
        // With verify "1", the number is filled in and disabled, and the button reads 认证通过.
        done.verify = "1";
        done.cy_number = "JY23401040000001";
        CateringLicenseActivity cl = Robolectric.buildActivity(CateringLicenseActivity.class, new Intent().putExtra("verify", done)).setup().get();
        assertEquals("JY23401040000001", cl.etCateringNum.getText().toString());
        assertFalse(cl.etCateringNum.isEnabled());
        assertEquals("认证通过", cl.btKeep.getText().toString());
    }
}
