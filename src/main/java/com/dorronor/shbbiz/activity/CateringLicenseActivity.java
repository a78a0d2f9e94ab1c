/*
 * Lets a shop enter its catering service license number and one photo, then submit them, and shows
 * the current review state from the "verify" intent extra. onCreate binds the views and calls
 * initData, which unlocks the form for "-1" and fills and locks it for "0" or "1". onClick opens
 * the photo sheet, whose options depend on whether myPhotopath is empty, or validates the form and
 * calls requestData. Camera and gallery results arrive in onActivityResult and replace
 * myPhotopath. requestData uploads the first path as a compressed copy and, on success, posts a
 * RefreshEvent and finishes.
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

/**
 * 餐饮服务
 */
public class CateringLicenseActivity extends BaseActivity {

    /**
     * Review record passed in by the intent; when it is null, initData changes nothing.
     */
    public Verify verify;

    TextView titleName;
    EditText etCateringNum;
    ImageView ivMyPhoto;
    FrameLayout fLAddMyPhoto;
    Button btKeep;

    /**
     * Chosen photo path. The camera result clears the list and adds one entry, and the gallery
     * result replaces the whole list. An empty list blocks submission and switches the photo sheet
     * to camera or gallery.
     */
    List<String> myPhotopath = new ArrayList<>();

    /**
     * onActivityResult uses these two distinct codes to tell the gallery picker from the camera.
     */
    static int REQUEST_IMAGE = 0x111;
    static int CAPTURE_IMAGE = 0x123;
    private ImageCaptureManager captureManager;//调用系统相机


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catering_license);
        // Binding must come before initData, which uses the bound views.
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        titleName.setText(R.string.服务许可证);
        captureManager = new ImageCaptureManager(this);

        verify = (Verify) getIntent().getSerializableExtra("verify");
        // A missing extra, or a verify value other than "-1", "0" or "1", leaves the screen in its
        // layout state.
        if (null != verify) {
            if ("-1".equals(verify.verify)) {
                // Editable state: the number field, the photo frame and the button are enabled,
                // and the button shows save on the blue background.
                etCateringNum.setEnabled(true);
                fLAddMyPhoto.setEnabled(true);
                btKeep.setEnabled(true);
                btKeep.setText(R.string.保存);
                btKeep.setBackgroundResource(R.drawable.bg_common_blu);
            } else if ("0".equals(verify.verify)) {
                // In review and in the approved state, the stored cy_number and cy_photo are shown
                // and all input is locked; the two states differ only in the button text.
                etCateringNum.setText(verify.cy_number);
                // Appending "" means a null photo URL reaches setImg as the text "null".
                Utils.setImg(this, ivMyPhoto, verify.cy_photo + "");
                btKeep.setText(R.string.认证中);
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                etCateringNum.setEnabled(false);
                fLAddMyPhoto.setEnabled(false);
                btKeep.setEnabled(false);
            } else if ("1".equals(verify.verify)) {
                etCateringNum.setText(verify.cy_number);
                Utils.setImg(this, ivMyPhoto, verify.cy_photo + "");
                btKeep.setText(R.string.认证通过);
                btKeep.setBackgroundResource(R.drawable.bg_gray);
                etCateringNum.setEnabled(false);
                fLAddMyPhoto.setEnabled(false);
                btKeep.setEnabled(false);
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fL_add_my_photo:
                // Type 1 offers camera or gallery when there is no photo; type 2 offers preview or
                // delete once one is held.
                if (myPhotopath == null || myPhotopath.size() == 0) {
                    showPhotoDialog(1, "logo");
                } else {
                    showPhotoDialog(2, "logo");
                }
                break;
            case R.id.bt_keep:
                String cateringNum = etCateringNum.getText().toString().trim();
                // Submission needs a non-empty trimmed number and a chosen photo; a number made
                // only of spaces fails the check.
                if (TextUtils.isEmpty(cateringNum) || myPhotopath.size() == 0) {
                    ToastUtil.show(this, getString(R.string.请将信息补充完整));
                    return;
                }
                requestData("biz/shop/info/cyzy", cateringNum);
                break;
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * type=1 拍照或者从相册选取
     * type=2 预览或 删除
     * tag:logo
     */
    public void showPhotoDialog(int type, final String tag) {
        // Both sheets list two items, so onItemClick reads position 0 or 1 according to type.
        List<TieBean> items = new ArrayList<>();
        if (type == 1) {
            items.add(new TieBean(getString(R.string.拍照)));
            items.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            items.add(new TieBean(getString(R.string.预览)));
            items.add(new TieBean(getString(R.string.删除)));
        }
        DialogUIUtils.showSheet(this, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (type == 1) {
                    switch (position) {
                        case 0:
                            if ("logo".equals(tag)) {
                                try {
                                    // If preparing the capture throws IOException, the error is
                                    // only printed and the camera never opens.
                                    Intent intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_IMAGE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 1:
                            if ("logo".equals(tag)) {
                                // Multi mode with count(1) lets the user pick at most one image.
                                MultiImageSelector.create().multi()
                                        .count(1)
                                        .start(CateringLicenseActivity.this, REQUEST_IMAGE);
                            }
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            if ("logo".equals(tag)) {

                            }

                            break;
                        case 1:
                            if ("logo".equals(tag)) {
                                // Delete shows the add placeholder again and empties the list, so
                                // the next tap offers camera or gallery.
                                Utils.setLocalImg(CateringLicenseActivity.this, ivMyPhoto, R.mipmap.ic_shop_add);
                                myPhotopath.clear();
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

        // A result that is not RESULT_OK, such as a cancel, matches neither branch, so the
        // previous photo stays.
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
            // Clearing before adding keeps one entry, the file captureManager created before the
            // camera started.
            myPhotopath.clear();
            String photoPath = captureManager.getCurrentPhotoPath();
            myPhotopath.add(photoPath);
            Glide.with(this).load(new File(photoPath)).into(ivMyPhoto);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The picker's list replaces myPhotopath outright instead of being copied into it.
            myPhotopath = data.getStringArrayListExtra("select_result");
            // The preview is drawn only for a result of exactly one path.
            if (myPhotopath.size() == 1) {
                Glide.with(this).load(new File(myPhotopath.get(0))).into(ivMyPhoto);
            }
        }
    }

    public void requestData(String url, String cateringNum) {
        RequestParams params = new RequestParams();
        // The number travels as a JSON string, for example {"cy_number":"123"}, next to the
        // multipart photo.
        JSONObject object = new JSONObject();
        try {
            object.put("cy_number", cateringNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = object.toString();


        // Only the first path is uploaded, as a compressed copy under the cy_photo field.
        if (null != myPhotopath && myPhotopath.size() > 0) {
            String path = myPhotopath.get(0);
            params.addFormDataPart("cy_photo", Utils.compressedCopy(this, path));
        }
        // onSuccess and onFailure dismiss this dialog; goLogin leaves it alone.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(url, params, param, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                // Posting "shop_set" lets any subscriber for that tag refresh before this screen
                // closes.
                EventBus.getDefault().post(new RefreshEvent("shop_set"));
                ToastUtil.show(CateringLicenseActivity.this, getString(R.string.提交成功));
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the dialog is only hidden and the entered data stays for another
                // attempt.
                ProgressDialogUtil.dismiss();

            }

            @Override
            public void goLogin() {
                Utils.goLogin(CateringLicenseActivity.this);
            }
        });
    }
}
