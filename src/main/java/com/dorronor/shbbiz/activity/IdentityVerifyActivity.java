/*
 * Shows and submits a shop owner's identity check: a name, an ID number, a personal photo and a
 * shop photo. The verification state arrives as a Verify extra and decides whether the form is
 * editable or shown read-only with the stored values. Photo tiles open a bottom sheet that either
 * captures or picks an image, or previews or deletes the current one. Results come back through
 * onActivityResult into two path lists, myPhotopath and myShoppath. Save is accepted only when all
 * four inputs are present, and request then uploads the text as JSON plus compressed copies of
 * both images, broadcasts a refresh and closes.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Verify;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.ImageCaptureManager;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentityVerifyActivity extends BaseActivity {

    /**
     * These are request codes for startActivityForResult: a gallery pick and a camera capture,
     * each for the personal photo and for the shop photo. onActivityResult matches on them to
     * decide which list and which image to fill.
     */
    public static int REQUEST_IMAGE = 0X111;
    public static int REQUEST_SHOP = 0X112;
    public static int CAPTURE_IMAGE = 0X123;
    public static int CAPTURE_ShOP = 0X124;
    TextView titleName;
    EditText etName;
    EditText etIdCardNum;
    ImageView ivMyPhoto;
    ImageView ivShopPhoto;
    /**
     * Each list holds at most one file path for its slot, and an empty list means no image has
     * been chosen. Both the save check and the photo sheet mode key off that.
     */
    List<String> myPhotopath = new ArrayList<>();
    List<String> myShoppath = new ArrayList<>();
    Button btKeep;
    private Verify verify;
    FrameLayout fLAddMyPhoto;
    FrameLayout flAddShopPhoto;
    /**
     * Shared by both capture flows. It remembers the path of the last photo it set up, which
     * onActivityResult reads back.
     */
    private ImageCaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_verify);
        // Binding must happen before initData, which reads the bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.身份验证);
        // The launching screen must supply this extra, because verify.verify is read immediately
        // below.
        verify = (Verify) getIntent().getSerializableExtra("verify");
        captureManager = new ImageCaptureManager(this);
        // State "-1" makes the form editable. States "0" and "1" fill it from the stored record
        // and lock every input and the save button, differing only in the button text. Any other
        // value leaves the layout's own defaults in place.
        if ("-1".equals(verify.verify)) {
            etName.setEnabled(true);
            etIdCardNum.setEnabled(true);
            fLAddMyPhoto.setEnabled(true);
            flAddShopPhoto.setEnabled(true);
            btKeep.setEnabled(true);
            btKeep.setText(R.string.保存);
            btKeep.setBackgroundResource(R.drawable.bg_common_blu);


        } else if ("0".equals(verify.verify)) {
            etName.setText(verify.id_name);
            etIdCardNum.setText(verify.id_number);
            Utils.setImg(this, ivMyPhoto, verify.id_photo + "");
            Utils.setImg(this, ivShopPhoto, verify.shop_photo + "");
            btKeep.setText(R.string.认证中);
            btKeep.setBackgroundResource(R.drawable.bg_gray);
            etName.setEnabled(false);
            etIdCardNum.setEnabled(false);
            fLAddMyPhoto.setEnabled(false);
            flAddShopPhoto.setEnabled(false);
            btKeep.setEnabled(false);
        } else if ("1".equals(verify.verify)) {
            etName.setText(verify.id_name);
            etIdCardNum.setText(verify.id_number);
            Utils.setImg(this, ivMyPhoto, verify.id_photo + "");
            Utils.setImg(this, ivShopPhoto, verify.shop_photo + "");
            btKeep.setText(R.string.认证通过);
            btKeep.setBackgroundResource(R.drawable.bg_gray);
            etName.setEnabled(false);
            etIdCardNum.setEnabled(false);
            fLAddMyPhoto.setEnabled(false);
            flAddShopPhoto.setEnabled(false);
            btKeep.setEnabled(false);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_keep:
                String name = etName.getText().toString().trim();
                String idNumber = etIdCardNum.getText().toString().trim();

                // Both text fields must be non-blank after trimming, and both photo lists must
                // hold a path. Otherwise a toast asks for the missing data and nothing is sent.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idNumber) && myPhotopath.size() != 0 && myShoppath.size() != 0) {
                    request("biz/shop/info/dianzhu", name, idNumber);
                } else {
                    ToastUtil.show(this, getString(R.string.请将信息补充完整));
                }

                break;
            case R.id.fL_add_my_photo:
                // Mode 1 offers capture or gallery for an empty slot, and mode 2 offers preview or
                // delete once a path is held. The kinds "logo" and "banner" select the personal
                // slot and the shop slot.
                if (myPhotopath == null || myPhotopath.size() == 0) {
                    showPhotoDialog(1, "logo");
                } else {
                    showPhotoDialog(2, "logo");
                }
                break;
            case R.id.fl_add_shop_photo:
                if (myShoppath == null || myShoppath.size() == 0) {
                    showPhotoDialog(1, "banner");
                } else showPhotoDialog(2, "banner");
                break;
            // Back closes the screen without saving.
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * mode picks the two menu entries and kind picks the slot. In the listener, position is the
     * index into menuList, so 0 and 1 map to the first and second entry added here.
     */
    public void showPhotoDialog(final int mode, final String kind) {
        final List<TieBean> menuList = new ArrayList<TieBean>();


        if (mode == 1) {
            menuList.add(new TieBean(getString(R.string.拍照)));
            menuList.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            menuList.add(new TieBean(getString(R.string.预览)));
            menuList.add(new TieBean(getString(R.string.删除)));
        }

        DialogUIUtils.showSheet(this,
                menuList,
                "取消",
                Gravity.BOTTOM,
                true,
                true,
                new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, final int position) {
                        if (mode == 1) {
                            switch (position) {
                                case 0:
                                    if ("logo".equals(kind)) {
                                        try {
                                            // The manager sets up the target file and returns a
                                            // camera intent. An IOException there is only logged,
                                            // and no camera opens.
                                            Intent intent = captureManager.dispatchTakePictureIntent();
                                            startActivityForResult(intent, CAPTURE_IMAGE);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            Intent intent = captureManager.dispatchTakePictureIntent();
                                            startActivityForResult(intent, CAPTURE_ShOP);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    break;
                                case 1:
                                    if ("logo".equals(kind)) {
                                        // count(1) limits the selection to one image, so the
                                        // returned list has at most one path.
                                        MultiImageSelector.create()
                                                .multi()
                                                .count(1)
                                                .start(IdentityVerifyActivity.this, REQUEST_IMAGE);
                                    } else {
                                        MultiImageSelector.create()
                                                .multi()
                                                .count(1)
                                                .start(IdentityVerifyActivity.this, REQUEST_SHOP);
                                    }

                                    break;
                            }
                        } else {
                            switch (position) {
                                case 0:
                                    if ("logo".equals(kind)) {

                                    } else {

                                    }
                                    break;
                                case 1:
                                    if ("logo".equals(kind)) {
                                        // Deleting restores the add placeholder and empties the
                                        // list. That switches the sheet back to mode 1 and makes
                                        // the save check fail until a new photo is chosen.
                                        Utils.setLocalImg(IdentityVerifyActivity.this, ivMyPhoto, R.mipmap.ic_shop_add);
                                        myPhotopath.clear();
                                    } else {
                                        Utils.setLocalImg(IdentityVerifyActivity.this, ivShopPhoto, R.mipmap.ic_shop_add);
                                        myShoppath.clear();
                                    }

                                    break;
                            }
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results carry no data, so the path comes from captureManager. The list is cleared
        // first so that it keeps a single entry.
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
            myPhotopath.clear();
            String photopath = captureManager.getCurrentPhotoPath();
            File file = new File(photopath);
            myPhotopath.add(photopath);
            Glide.with(this).load(file).into(ivMyPhoto);


        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The gallery result replaces the list object itself with the selector's returned
            // list, which is why onClick also checks for null.
            myPhotopath = data.getStringArrayListExtra("select_result");
            // The image is shown only when exactly one path came back.
            if (myPhotopath.size() == 1) {
                Glide.with(this).load(new File(myPhotopath.get(0))).into(ivMyPhoto);
            }
        }
        // This is a separate if, not an else-if, so the shop checks run for every result, although
        // a given request code matches only one branch.
        if (requestCode == CAPTURE_ShOP && resultCode == RESULT_OK) {
            myShoppath.clear();
            String photopath = captureManager.getCurrentPhotoPath();
            File file = new File(photopath);
            myShoppath.add(photopath);
            Glide.with(this).load(file).into(ivShopPhoto);


        } else if (requestCode == REQUEST_SHOP && resultCode == RESULT_OK) {
            myShoppath = data.getStringArrayListExtra("select_result");
            if (myShoppath.size() == 1) {
                Glide.with(this).load(new File(myShoppath.get(0))).into(ivShopPhoto);
            }
        }
    }

    /**
     * path is the endpoint passed to requestFileData, and the JSON string is sent alongside the
     * multipart params.
     */
    public void request(String path, String name, String idNumber) {
        RequestParams requestParams = new RequestParams();
        JSONObject json = new JSONObject();
        try {
            json.put("id_name", name);
            json.put("id_number", idNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String stringparams = json.toString();

        // Only the first path of each list is sent, as a compressed copy made by Utils, under the
        // form parts id_photo and shop_photo.
        if (myPhotopath != null && myPhotopath.size() > 0) {
            String logoPath = myPhotopath.get(0);
            requestParams.addFormDataPart("id_photo", Utils.compressedCopy(this, logoPath));
        }
        if (myShoppath != null && myShoppath.size() > 0) {
            String bannerPath = myShoppath.get(0);
            requestParams.addFormDataPart("shop_photo", Utils.compressedCopy(this, bannerPath));
        }

        // The progress dialog is dismissed in both callbacks.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(
                path,
                requestParams,
                stringparams, new HttpRequestCallback() {
                    @Override
                    public void onSuccess(BizResponse response) {
                        ProgressDialogUtil.dismiss();
                        // Posting a RefreshEvent tagged shop_set notifies EventBus subscribers
                        // before this screen finishes.
                        EventBus.getDefault().post(new RefreshEvent("shop_set"));
                        ToastUtil.show(IdentityVerifyActivity.this, getString(R.string.提交成功));
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the form stays open with its inputs intact, so the user can
                        // submit again.
                        ProgressDialogUtil.dismiss();
                    }
                }
        );
    }
}
