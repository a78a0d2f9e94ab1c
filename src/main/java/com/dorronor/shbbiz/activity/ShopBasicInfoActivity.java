/*
 * Shows and edits a shop's basic settings: name, phones, category, payment mode, days of advance
 * ordering, self-pickup switches, delivery time slots, notice text and logo. On create it asks the
 * server for the current values and fills the views and the fields that are sent back later.
 * Pickers, toggles and result screens change those fields. The commit button checks them and posts
 * them with an optional logo file. sys_cate_id is assigned only when that first load succeeds, so
 * commit is refused until it does; pei_type and open_daofu from the load decide both the pay-type
 * choices and how a choice maps to online_pay and is_daofu.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.RequestParams;

import com.bigkoo.pickerview.OptionsPickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Childrens;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.biz.httputils.mode.PeiTime;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.ImageCaptureManager;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.dorronor.shbbiz.widget.RoundImageView;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopBasicInfoActivity extends BaseActivity {

    @BindView(R.id.tv_shop_name)
    EditText tvShopName;
    @BindView(R.id.tv_backup_mobile)
    TextView tvBackupMobile;
    @BindView(R.id.tv_service_mobile)
    EditText tvServiceMobile;
    @BindView(R.id.et_declare)
    EditText etDeclare;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_shop_tag)
    RoundImageView ivShopTag;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_system_name)
    TextView tvSystemName;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tb_ziti)
    ToggleButton tbZiti;
    @BindView(R.id.tb_zero_ziti)
    ToggleButton tbZeroZiti;
    private OptionsPickerView pvSystemOption;
    private OptionsPickerView pvPayType;
    private OptionsPickerView pvOrderTime;
    /**
     * Request codes checked in onActivityResult: CAPTURE_IMAGE and REQUEST_IMAGE both replace the
     * logo path, and REQUEST_TIME brings back the delivery slots.
     */
    public static int REQUEST_IMAGE = 0X111;
    public static int CAPTURE_IMAGE = 0X123;
    public static int REQUEST_ADDR = 200;
    public static int REQUEST_TIME = 300;
    /**
     * Local path of a newly chosen logo; requestOpen uploads only its first entry, and only when
     * the list is not empty, so an empty list keeps the server's logo.
     */
    List<String> myPhotopath = new ArrayList<>();
    /**
     * Last shop record returned by requestWaimaiInfo; it is set only after a successful load.
     */
    private Data dataInfo;
    private List<Childrens> sysChildrenses = new ArrayList<>();
    private ArrayList<String> sysOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> sysOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> sysOptions3Items = new ArrayList<>();

    /**
     * Rebuilt on every successful load; the pay-type listener reads a choice by its index in this
     * list, so the order of entries is part of the mapping.
     */
    private ArrayList<String> payTypeItems = new ArrayList<>();
    /**
     * Kept parallel to days: entry i is the label shown for the day count days.get(i).
     */
    private ArrayList<String> orderTimeItems = new ArrayList<>();

    private ImageCaptureManager captureManager; // 相机拍照处理类
    /**
     * Both values come from the server record and decide whether the pay-type list has one entry
     * or three.
     */
    private String pei_type;
    private String open_daofu;
    private List<String> days = new ArrayList<>();
    /**
     * Delivery time slots; filled by the load or by SetSendTimeActivity, and passed back to that
     * screen when it is opened again.
     */
    private List<PeiTime> peiTimes = new ArrayList<>();
    //是否开启自提
    private boolean isZiti = false;
    //是否开启0元自提
    private boolean isZeroZiti = false;
    private List<Item> sysCates = new ArrayList<>();

    /**
     * These four values are sent as-is by requestOpen; the first three must be non-empty for
     * commit to go ahead.
     */
    private String sys_cate_id;
    private String online_pay;
    private String is_daofu;
    private String yuyue_day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_base_info);
        // Binding must come before initData, which sets listeners on the bound toggles and writes
        // to the bound views.
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleName.setText(R.string.基本资料);

        pvSystemOption = new OptionsPickerView(this);
        pvSystemOption.setCancelable(true);

        pvPayType = new OptionsPickerView(this);
        pvPayType.setCancelable(true);
        // Maps the picked index to the two flags. With three entries, index 0 gives both "1",
        // index 1 gives online only (1/0) and index 2 gives cash on delivery only (0/1). Example:
        // pei_type "2" with open_daofu "1" and index 2 gives online_pay "0" and is_daofu "1". In
        // any other case (one entry) the choice is online only.
        pvPayType.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                tvPayType.setText(payTypeItems.get(options1));
                // Before the load sets pei_type, only the label changes and the flags keep their
                // old values.
                if (!TextUtils.isEmpty(pei_type)) {

                    if (pei_type.equals("0") || pei_type.equals("1") || "1".equals(open_daofu)) {
                        switch (options1) {
                            case 0:
                                online_pay = "1";
                                is_daofu = "1";
                                break;
                            case 1:
                                online_pay = "1";
                                is_daofu = "0";
                                break;
                            case 2:
                                online_pay = "0";
                                is_daofu = "1";
                                break;
                        }
                    } else {
                        online_pay = "1";
                        is_daofu = "0";
                    }
                }
            }
        });
        pvPayType.setPicker(payTypeItems);
        pvPayType.setCyclic(false, false, false);

        // Builds 8 entries for 0 to 7 days. Index 0 is the label for taking no advance orders;
        // index 3 is "3" followed by the day unit, and days.get(3) is "3".
        for (int i = 0; i <= 7; i++) {
            days.add(i + "");
            if (i == 0) {
                orderTimeItems.add(getString(R.string.不接受预订));
            } else {
                orderTimeItems.add(i + getString(R.string.天));
            }
        }

        pvOrderTime = new OptionsPickerView(this);
        pvOrderTime.setCancelable(true);
        pvOrderTime.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvOrderTime.setText(orderTimeItems.get(options1));
                // The value sent is the day count string, not the label.
                yuyue_day = days.get(options1);
            }
        });

        pvOrderTime.setPicker(orderTimeItems);
        pvOrderTime.setCyclic(false, false, false);


        captureManager = new ImageCaptureManager(this);

        // Turning pickup off also forces zero-cost pickup off, so the second switch is never left
        // on by itself.
        tbZiti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isZiti = isChecked;
                if(!isChecked){
                    tbZeroZiti.setChecked(false);
                }

            }
        });
        // Zero-cost pickup needs pickup to be on first. Unchecking the button here calls this
        // listener again with false, and that call sets isZeroZiti to false.
        tbZeroZiti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked && !isZiti){
                    buttonView.setChecked(false);
                    ToastUtil.show(ShopBasicInfoActivity.this,"请先开启自提");
                }else{
                    isZeroZiti = isChecked;
                }


            }
        });
        // Loads the current settings when the screen opens; the pickers and the validation in
        // commit depend on what it returns.
        requestWaimaiInfo("biz/shop/shop/index");


    }


    /**
     * Handles the title back button, the pickers, the password screen, commit and the
     * delivery-time screen; the intent made at the top is used only for the delivery-time case.
     */
    @OnClick({com.quanquandaojia.waimaibiz.R.id.title_back, R.id.ll_order_time, R.id.ll_pay_type, R.id.ll_modify_password, R.id.bt_commit, R.id.ll_send_time})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.ll_pay_type:
                pvPayType.show();
                break;
            case R.id.ll_order_time:
                pvOrderTime.show();
                break;
            case R.id.ll_modify_password:
                Intent paswordIntent = new Intent(ShopBasicInfoActivity.this, ModifyPasswordActivity.class);
                startActivity(paswordIntent);
                break;
            case R.id.bt_commit:
                String shopName = tvShopName.getText().toString().trim();
                String shopMobile = tvServiceMobile.getText().toString().trim();
                String declare = etDeclare.getText().toString().trim();
                // The backup phone is not trimmed and is not required for commit.
                String backupMobile = tvBackupMobile.getText().toString();

                // The flags sent come from the toggles' current state, not from isZiti or
                // isZeroZiti.
                String is_ziti = tbZiti.isChecked()?"1":"0";
                String zero_ziti = tbZeroZiti.isChecked()?"1":"0";
                // The shop name and service phone come from the views; the category, pay flags and
                // day count come from the load or the pickers. While they are still null after a
                // failed load, commit shows only a toast.
                if (TextUtils.isEmpty(shopName) || TextUtils.isEmpty(shopMobile) || TextUtils.isEmpty(sys_cate_id) || TextUtils.isEmpty(online_pay) || TextUtils.isEmpty(yuyue_day)) {
                    ToastUtil.show(ShopBasicInfoActivity.this, getString(R.string.请将信息补充完整));
                } else {
                    requestOpen("biz/shop/shop/edit", shopName, shopMobile, declare, is_ziti,zero_ziti,backupMobile);
                }
                break;
            case R.id.ll_send_time:
                intent.setClass(ShopBasicInfoActivity.this, SetSendTimeActivity.class);
                Bundle bundle = new Bundle();
                // Passes the current slots so the time screen can start from them; its answer
                // comes back with REQUEST_TIME.
                bundle.putSerializable("pei_times", (Serializable) peiTimes);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_TIME);
                break;

        }
    }

    /**
     *获取商家信息
     * @param url
     */
    public void requestWaimaiInfo(String url) {

        // The load request sends an empty JSON object as its body.
        JSONObject jsonObject = new JSONObject();

        String params = jsonObject.toString();

        ProgressDialogUtil.showProgressDialog(ShopBasicInfoActivity.this);
        HttpRequestUtil.httpRequest(url, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                dataInfo = response.data;
                // 存到本地
                Hawk.put("tmpl_type", dataInfo.tmpl_type);

                tvShopName.setText(dataInfo.title);
                pei_type = dataInfo.pei_type;
                open_daofu = dataInfo.open_daofu;
                payTypeItems.clear();
                tvBackupMobile.setText(TextUtils.isEmpty(dataInfo.spare_phone) ? null:dataInfo.spare_phone);
                // Delivery types "0" and "1" always get the three-entry list, and the label is
                // chosen from the stored flags.
                if ("0".equals(pei_type) || "1".equals(pei_type)) {
                    payTypeItems.add(getString(R.string.全部支持));
                    payTypeItems.add(getString(R.string.仅支持在线支付));
                    payTypeItems.add(getString(R.string.仅支持货到付款));
                    // Only the three flag pairs 1/1, 1/0 and 0/1 set a label; any other pair
                    // leaves the pay-type text unchanged.
                    if ("1".equals(dataInfo.online_pay) && "1".equals(dataInfo.is_daofu)) {
                        tvPayType.setText(payTypeItems.get(0));
                    } else if ("1".equals(dataInfo.online_pay) && "0".equals(dataInfo.is_daofu)) {
                        tvPayType.setText(payTypeItems.get(1));
                    } else if ("0".equals(dataInfo.online_pay) && "1".equals(dataInfo.is_daofu)) {
                        tvPayType.setText(payTypeItems.get(2));
                    }
                } else {
                    //是否支持到付
                    if ("1".equals(open_daofu)) {
                        payTypeItems.add(getString(R.string.全部支持));
                        payTypeItems.add(getString(R.string.仅支持在线支付));
                        payTypeItems.add(getString(R.string.仅支持货到付款));
                    } else {
                        payTypeItems.add(getString(R.string.仅支持在线支付));
                    }
                    // In this branch the first entry is shown whatever the stored flags are;
                    // online_pay and is_daofu still keep the server values below.
                    tvPayType.setText(payTypeItems.get(0));
                }

                Utils.setImg(MyApplication.context, ivShopTag, dataInfo.logo + "");
                tvServiceMobile.setText(dataInfo.phone);
                tvSystemName.setText(dataInfo.cate_str);
                sys_cate_id = dataInfo.cate_id;
                tvShopAddress.setText(dataInfo.addr);

                if (!TextUtils.isEmpty(dataInfo.yuyue_day)) {
                    // The stored day count is used as an index into orderTimeItems, so "3" shows
                    // entry 3.
                    tvOrderTime.setText(orderTimeItems.get(Integer.parseInt(dataInfo.yuyue_day)));
                }
                yuyue_day = dataInfo.yuyue_day;

                online_pay = dataInfo.online_pay;

                is_daofu = dataInfo.is_daofu;


                // isZiti is set before either toggle changes, and tbZiti is set before tbZeroZiti.
                // Because of this the zero-cost listener sees pickup as on and does not reject a
                // stored "1".
                if("1".equals(dataInfo.is_ziti)){
                    isZiti = true;
                }else{
                    isZiti = false;
                }
                tbZiti.setChecked(isZiti);

                if(("1").equals(dataInfo.zero_ziti)){
                    isZeroZiti = true;
                }else{
                    isZeroZiti = false;
                }
                tbZeroZiti.setChecked(isZeroZiti);

                // Joins the slots as start-end pairs. Two slots 08:00-10:00 and 14:00-16:00 build
                // ",08:00-10:00,14:00-16:00", and substring(1) removes the leading comma. An empty
                // list leaves the text as it was.
                peiTimes = dataInfo.yy_peitime;
                if (peiTimes != null) {
                    String time = "";
                    for (int i=0;i<peiTimes.size();i++){
                        PeiTime peiTime = peiTimes.get(i);
                        time+=","+peiTime.stime+"-"+peiTime.ltime;
                    }
                    if(!TextUtils.isEmpty(time)){
                        tvSendTime.setText(time.substring(1));
                    }

                }

                // Fills the notice text from the record's delcare field, the same key that
                // requestOpen sends.
                etDeclare.setText(dataInfo.delcare);

            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the progress dialog closes and the fields stay as they were, so
                // commit stays blocked if the first load fails.
                ProgressDialogUtil.dismiss();

            }
        });
    }

    /**
     * 显示照片操作，
     * type:1为没有照片（拍照/从相册选择），其他为有照片（预览/删除）
     */
    public void showPhotoDialog(final int type, String key) {
        List<TieBean> tieBeanList = new ArrayList<>();
        if (type == 1) {

            tieBeanList.add(new TieBean(getString(R.string.拍照)));
            tieBeanList.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            tieBeanList.add(new TieBean(getString(R.string.预览)));
            tieBeanList.add(new TieBean(getString(R.string.删除)));
        }
        DialogUIUtils.showSheet(this, tieBeanList, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {

                if (type == 1) {
                    switch (position) {
                        case 0:
                            if ("logo".equals(key)) { //商户头像
                                //打开相机
                                try {
                                    // If making the camera intent throws IOException, the stack
                                    // trace is printed and no camera screen starts.
                                    Intent intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_IMAGE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            break;
                        case 1:
                            if ("logo".equals(key)) {
                                //调用选择图片的开源方法
                                MultiImageSelector.create()
                                        .multi()
                                        .count(1)
                                        .start(ShopBasicInfoActivity.this, REQUEST_IMAGE);
                            }
                            break;
                    }
                } else {

                    switch (position) {
                        case 0://预览
                            if ("logo".equals(key)) {
                                Intent intent = new Intent(ShopBasicInfoActivity.this, LookLocalImageActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("pics", (ArrayList<String>) myPhotopath);
                                intent.putExtras(bundle);
                                // Here position is always 0, so the preview opens at the first
                                // picture.
                                intent.putExtra("page", position);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                            break;
                        case 1://删除
                            if ("logo".equals(key)) {
                                // Resets the logo view to the add icon and clears the path, so
                                // requestOpen then uploads no logo.
                                Utils.setLocalImg(ShopBasicInfoActivity.this, ivShopTag, R.mipmap.ic_shop_add);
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
        // The path comes from captureManager, which made the camera intent; the old selection is
        // dropped so there is one logo.
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
            myPhotopath.clear();
            //拍照调系统相机存入sd卡成功以后的结果
            String path = captureManager.getCurrentPhotoPath();
            myPhotopath.add(path);
            Glide.with(this).load(new File(path)).into(ivShopTag);


        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {

            // Replaces the whole list with the selector's result; the image is shown only when
            // exactly one path came back.
            myPhotopath = data.getStringArrayListExtra("select_result");
            if (myPhotopath.size() == 1) {
                Glide.with(this).load(new File(myPhotopath.get(0))).into(ivShopTag);
            }


        }
        // A separate check from the image results above; it rebuilds the slot text with the same
        // joining used after the load.
        if(requestCode == REQUEST_TIME && resultCode == RESULT_OK){
            if(data != null){
                peiTimes = (List<PeiTime>) data.getSerializableExtra("pei_times");
                if (peiTimes != null) {
                    String time = "";
                    for (int i=0;i<peiTimes.size();i++){
                        PeiTime peiTime = peiTimes.get(i);
                        time+=","+peiTime.stime+"-"+peiTime.ltime;
                    }
                    if(!TextUtils.isEmpty(time)){
                        tvSendTime.setText(time.substring(1));
                    }

                }

            }

        }
    }


    /**
     * Sends the edited settings as a JSON string together with multipart form data. It reads
     * sys_cate_id, online_pay, is_daofu, yuyue_day and myPhotopath from the fields rather than
     * from its arguments.
     */
    public void requestOpen(String url, String title, String phone, String declare, String isziti,String is_zero,String spare_phone) {

        RequestParams params = new RequestParams();

        JSONObject jsonObject = new JSONObject();
        // If a put throws, the trace is printed and whatever was added so far is still sent.
        try {
            jsonObject.put("title", title);
            jsonObject.put("phone", phone);
            jsonObject.put("cate_id", sys_cate_id);
            jsonObject.put("online_pay", online_pay);
            jsonObject.put("is_daofu", is_daofu);
            jsonObject.put("yuyue_day", yuyue_day);

            jsonObject.put("delcare", declare);

            jsonObject.put("is_ziti",isziti);
            jsonObject.put("zero_ziti",is_zero);
            jsonObject.put("spare_phone",spare_phone);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        Log.e("str", json);

        if (myPhotopath.size() != 0) {
            String path = myPhotopath.get(0);
            // The first local path is uploaded as the "logo" form part through a compressed copy
            // made by Utils.
            params.addFormDataPart("logo", Utils.compressedCopy(this, path));
        }
        ProgressDialogUtil.showProgressDialog(ShopBasicInfoActivity.this);

        HttpRequestUtil.requestFileData(url, params, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // The refresh event with tag "shop" is posted before the screen closes so
                // listeners can reload the shop data.
                EventBus.getDefault().post(new RefreshEvent("shop"));
                ProgressDialogUtil.dismiss();
                ToastUtil.show(ShopBasicInfoActivity.this, R.string.保存成功);
                finish();


            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the dialog closes and the screen stays open with the edits still in
                // place, so the user can commit again.
                ProgressDialogUtil.dismiss();

            }
        });
    }


}
