/*
 * Screen for creating a new product specification or editing an existing one, chosen by the "type"
 * intent extra. initData fills the form from the serialized Item when editing, and onClick
 * dispatches every tap by view id. The two stock buttons switch between unlimited and custom stock
 * by enabling one and disabling the other. A photo comes from the camera or the gallery through
 * onActivityResult into myPhotopath. Submitting validates the fields, builds a JSON payload plus
 * an optional photo part, posts it to the create or update endpoint, and on success broadcasts a
 * refresh event and closes.
 */
package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Item;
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

public class AddSpecificationActivity extends BaseActivity {

    TextView titleName;
    TextView titleRight;
    ImageView ivAddPhoto;
    EditText etProductName;
    EditText etKuNum;
    EditText etPrice;
    EditText etGroupPrice;

    TextView tvCustomerStore;

    TextView tvInfinityStore;

    /**
     * Stock mode values sent as sale_type; a spec whose sale_type fails to parse is treated as
     * INFINITY_STORE (0).
     */
    private static final int INFINITY_STORE = 0;
    private static final int CUSTOM_STORE = 1;
    private String productId;
    private String speType;
    private Item spec;
    /**
     * Empty until the user picks a new picture, even when editing a spec that already shows a
     * photo, so an edit sends spec_photo only when the picture was replaced.
     */
    List<String> myPhotopath = new ArrayList<>(); // 选择拍照后的图片结果
    /**
     * Request codes that let onActivityResult tell a gallery result from a camera result.
     */
    static int REQUEST_IMAGE = 0x111;
    private ImageCaptureManager captureManager; // 照相机拍照处理类
    static int CAPTURE_IMAGE = 0x123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_specification);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Must exist before any camera intent is dispatched, since the photo path it records is
        // read back in onActivityResult.
        captureManager = new ImageCaptureManager(this);

        titleName.setText(R.string.添加新规格);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText(R.string.完成);
        titleRight.setTextColor(ContextCompat.getColor(this,R.color.bg_orange));
        Intent intent = getIntent();
        speType = intent.getStringExtra("type");
        //添加规格
        if ("add".equals(speType)) {
            productId = intent.getStringExtra("product_id");

        } else {
            //修改规格
            spec = (Item) intent.getSerializableExtra("item");
            Utils.setImg(this, ivAddPhoto, spec.spec_photo + "");
            etProductName.setText(spec.spec_name);
            // Example: sale_type "1" selects custom stock and fills the stock field; "0", or a
            // value such as "abc" that fails to parse, leaves 0 and selects unlimited stock.
            int storeType = 0;
            try {
                storeType = Integer.parseInt(spec.sale_type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A bare View carrying the chosen button's id lets the same processTextViewState used
            // for taps set the initial toggle state.
            View view = new View(this);
            if (storeType == INFINITY_STORE) {
                view.setId(R.id.tv_infinity_store);
            }else {
                view.setId(R.id.tv_customer_store);
                etKuNum.setText(spec.sale_sku);
            }
            processTextViewState(view);
            etPrice.setText(spec.price);
            etGroupPrice.setText(spec.package_price);
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.iv_add_photo:
                // With no photo chosen the sheet offers camera or gallery; once one is chosen it
                // offers preview or delete.
                if (myPhotopath == null || myPhotopath.size() == 0) {
                    showPhotoDialog(1, "logo");
                } else { //如果选择过图片
                    showPhotoDialog(2, "logo");
                }
                break;
            case com.quanquandaojia.waimaibiz.R.id.right_tv:
                String productName = etProductName.getText().toString().trim();//大商品
                String kuNum = etKuNum.getText().toString().trim();//库存数量
                String price = etPrice.getText().toString().trim();//原价
                String packagePrice = etGroupPrice.getText().toString().trim();//套餐价


                // The stock count is required only in custom stock mode; name, price and package
                // price are required in both modes.
                if (getStoreType() == CUSTOM_STORE && TextUtils.isEmpty(kuNum)) {
                    ToastUtil.show(this,getString(R.string.请将信息补充完整));
                    return;
                }

                if (TextUtils.isEmpty(productName) || TextUtils.isEmpty(price) || TextUtils.isEmpty(packagePrice)) {

                    ToastUtil.show(this,getString(R.string.请将信息补充完整));

                } else {
                    // Arguments go as name, package price, stock, price to match request's
                    // parameter order, not the order in which the fields were read.
                    request(productName, packagePrice, kuNum, price);

                }

                break;

            case R.id.tv_customer_store:
            case R.id.tv_infinity_store:
                processTextViewState(view);
                break;
        }

    }

    /**
     * The selected mode's button is disabled and the other enabled, so the enabled state doubles
     * as the current selection that getStoreType reads; the stock field is shown only for custom
     * stock. A view with any other id changes nothing.
     */
    private void processTextViewState(View view) {
        if (view.getId() == R.id.tv_customer_store) {

            tvCustomerStore.setEnabled(false);
            tvInfinityStore.setEnabled(true);

            etKuNum.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.tv_infinity_store) {
            tvCustomerStore.setEnabled(true);
            tvInfinityStore.setEnabled(false);

            etKuNum.setVisibility(View.GONE);
        }
    }

    public void showPhotoDialog(int type, String tag) {
        List<TieBean> items = new ArrayList<TieBean>();
        if (type == 1) {
            items.add(new TieBean(getString(R.string.拍照)));
            items.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            items.add(new TieBean(getString(R.string.预览)));
            items.add(new TieBean(getString(R.string.删除)));
        }
        // Both item sets have two entries, so position 0 or 1 picks the action; the type captured
        // from the caller decides which meaning applies.
        DialogUIUtils.showSheet(this, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (type == 1) { // 说明点击的是选择按钮
                    switch (position) {
                        case 0:
                            if ("logo".equals(tag)) { // Logo
                                try {
                                    // If the capture manager cannot prepare the picture intent it
                                    // throws IOException, which is printed, and no camera is
                                    // started.
                                    Intent intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_IMAGE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 1:
                            if ("logo".equals(tag)) {
                                // The selector is limited to one image, and its result comes back
                                // under REQUEST_IMAGE.
                                MultiImageSelector selector = MultiImageSelector.create();
                                selector.multi();
                                selector.count(1);
                                selector.start(AddSpecificationActivity.this, REQUEST_IMAGE);
                            }
                        default:
                            break;
                    }
                } else { // 点击的是预览按钮
                    switch (position) {
                        case 0:

                            // Preview has no action.
                            break;
                        case 1:
                            if ("logo".equals(tag)) {
                                // Deleting restores the placeholder image and empties the path
                                // list, so the next tap offers camera or gallery again and request
                                // sends no photo.
                                Utils.setLocalImg(AddSpecificationActivity.this, ivAddPhoto, R.mipmap.ic_shop_add);
                                myPhotopath.clear();
                            }
                            break;
                        default:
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
        // 相机拍照
        if (requestCode == CAPTURE_IMAGE && resultCode == Activity.RESULT_OK) {
            // The list is cleared before adding, so a camera photo replaces any earlier choice.
            myPhotopath.clear();
            String photoPath = captureManager.getCurrentPhotoPath();
            myPhotopath.add(photoPath);
            Glide.with(this).load(new File(photoPath)).into(ivAddPhoto);
        }
        //从图库选择
        else if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // 获取返回的图片列表
            myPhotopath = data.getStringArrayListExtra("select_result");
            // The gallery result replaces the list object itself; the preview updates only when
            // exactly one path came back.
            if (myPhotopath.size() == 1) {
                Glide.with(this).load(new File(myPhotopath.get(0))).into(ivAddPhoto);
            }

        }
    }

    /**
     * Because the selected button is the disabled one, an enabled customer button means unlimited
     * stock is selected. Example: after a tap on tv_customer_store that button is disabled, so
     * this returns CUSTOM_STORE (1).
     */
    private int getStoreType() {
        return tvCustomerStore.isEnabled() ? INFINITY_STORE : CUSTOM_STORE;
    }

    /**
     * Builds the JSON body with product_id when adding or spec_id when editing, plus the name, the
     * prices and sale_type; sale_sku is added only for custom stock and is read straight from the
     * stock field.
     */
    public void request(String specName, String packagePrice, String stock, String price) {

        RequestParams params = new RequestParams();
        String url;
        JSONObject obj = new JSONObject();
        try {
            if ("add".equals(speType)) {
                obj.put("product_id", productId);
            } else {
                obj.put("spec_id", spec.spec_id);
            }
            obj.put("package_price", packagePrice);
            obj.put("spec_name", specName);
            obj.put("sale_type", getStoreType());
            if (getStoreType() == CUSTOM_STORE) { //自定义库存
                obj.put("sale_sku", etKuNum.getText().toString());
            }

            obj.put("price", price);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = obj.toString();

        // The JSON travels as the form part "data" and is also handed to the request call; a
        // photo, when present, goes as a separate part after passing through Utils.compressedCopy.
        params.addFormDataPart("data", data);
        if (myPhotopath.size() != 0) {
            String photo = myPhotopath.get(0);//商品的展示的图片
            Log.e("myPhotopath", "request: " + myPhotopath);
            params.addFormDataPart("spec_photo", Utils.compressedCopy(this, photo));
        }

        // The endpoint follows the same "add" test that chose between product_id and spec_id.
        if ("add".equals(speType)) {
            url = "biz/waimai/product/product/spec/create";
        } else {
            url = "biz/waimai/product/product/spec/update";
        }
        // The progress dialog is shown before the call and dismissed in both the success and
        // failure callbacks.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(url, params, data, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // Posts a RefreshEvent tagged "spe_ok" so subscribers can reload, then shows the
                // add or edit toast and closes.
                EventBus.getDefault().post(new RefreshEvent("spe_ok"));
                if (speType.equals("add")) {
                    ToastUtil.show(AddSpecificationActivity.this, getString(R.string.添加成功));
                } else {
                    ToastUtil.show(AddSpecificationActivity.this, getString(R.string.修改成功));
                }
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only the dialog closes; the form stays open with its input, so the
                // user can submit again.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(AddSpecificationActivity.this);
            }
        });
    }
}
