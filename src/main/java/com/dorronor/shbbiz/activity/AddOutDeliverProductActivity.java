/*
 * Lets a merchant create a new delivery product or edit an existing one. The intent extra "types"
 * picks the mode: "add" starts with an empty form, and "repair" fills the widgets from a
 * serialized Item. Category, unit and system-category choices come from server lists. The unit and
 * system-category lists are fetched on the first tap, kept in fields and reused after that. The
 * photo comes from the camera or the gallery, and its local path is kept in myPhotopath. On
 * confirm, the form is checked and turned into a JSON "data" form part, sent with an optional
 * compressed photo to the create or update endpoint, and a success sets RESULT_OK and closes the
 * screen.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.RequestParams;

import com.bigkoo.pickerview.OptionsPickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseDataModel;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Childrens;
import com.biz.httputils.mode.ClassifyModel;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.dialog.ClassifyDialog;
import com.dorronor.shbbiz.utils.ImageCaptureManager;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.json.JSONException;
import org.json.JSONObject;

public class AddOutDeliverProductActivity extends BaseActivity {
    public static final String TAG = AddOutDeliverProductActivity.class.getSimpleName();
    /**
     * Holds the "types" extra; requestCreate sends every value other than "add" to the update
     * endpoint, while bindDataWithIntent fills the form only for "repair".
     */
    private String types;

    /**
     * These three pickers are built in initData and only get their columns and listeners inside
     * requestCate, once the matching response arrives.
     */
    private OptionsPickerView pvOptions;

    private OptionsPickerView pvOptionTwo;
    private ImageCaptureManager captureManager;
    /**
     * Request codes that onActivityResult matches to tell a camera result from a gallery result.
     */
    static int REQUEST_IMAGE = 0x111;
    static int CAPTURE_IMAGE = 0x123;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right)
    TextView titleRight;

    private Data data;
    /**
     * Filled by the "cate/items" branch of requestCate; each successful response appends to these
     * lists without clearing them first.
     */
    private List<Item> cates = new ArrayList<>();
    private List<Childrens> childrenses = new ArrayList<>();
    private ArrayList<String> options1ItemTwo = new ArrayList<>();
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    // 外送商品编辑需要参数
    private String title;
    private String cate_id;
    private String sysCateId;
    private String is_onsale;
    private String orderby;
    private String price;
    private String package_price;
    private String sale_sku;
    private String unit;
    /**
     * Sent as product_id only in "repair" mode, so an edit targets the product that was passed in.
     */
    public String productId;
    /**
     * Category list shared by the classify dialog, the selected-count label and the payload; a
     * category counts as chosen only while its model reports isChecked().
     */
    private ArrayList<ClassifyModel> cate_list;
    // 系统分类选项
    private OptionsPickerView pvSystemOption;
    /**
     * Filled by the "cate/system" branch of requestCate; a non-empty sysCates is what lets later
     * taps reopen the picker without another request.
     */
    private List<Item> sysCates = new ArrayList<>();
    private List<Childrens> sysChildrenses = new ArrayList<>();
    private ArrayList<String> sysOptions1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> sysOptions2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> sysOptions3Items = new ArrayList<>();
    /**
     * Sent as sale_type: 0 means no stock count is sent, and 1 also sends the entered stock as
     * sale_sku.
     */
    private final static int INFINITY_STORE = 0;
    private final static int CUSTOM_STORE = 1;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_package_price)
    LinearLayout llPackagePrice;
    @BindView(R.id.tv_selected_classify)
    TextView tvSelectedClassify;
    @BindView(R.id.rl_product_select)
    RelativeLayout rlProductSelect;

    @BindView(R.id.tv_infinity_store)
    TextView tvInfinityStore;
    @BindView(R.id.tv_customer_store)
    TextView tvCustomerStore;
    @BindView(R.id.et_line_num)
    EditText etLineNum;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.tb_hot_select)
    ToggleButton tbHotSelect;
    @BindView(R.id.tb_must_select)
    ToggleButton tbMustSelect;
    @BindView(R.id.tb_onsale_select)
    ToggleButton tbOnsaleSelect;
    @BindView(R.id.ll_sale_type)
    LinearLayout llSaleType;
    @BindView(R.id.tv_sale_type)
    TextView tvSaleType;
    @BindView(R.id.et_sale_price)
    EditText etSalePrice;
    @BindView(R.id.et_group_price)
    EditText etGroupPrice;
    @BindView(R.id.ll_ku)
    LinearLayout llKu;
    @BindView(R.id.iv_add_photo)
    ImageView ivAddPhoto;
    @BindView(R.id.et_kucun)
    EditText etKuCun;
    @BindView(R.id.tv_system_name)
    TextView tvSystemName;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tb_recommend)
    ToggleButton tbRecommend;
    @BindView(R.id.et_goods_desc)
    EditText etGoodsDesc;
    /**
     * cate_list must exist before initData runs, because bindDataWithIntent adds the edited item's
     * categories to it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_out_deliver_product);
        ButterKnife.bind(this);
        cate_list = new ArrayList<>();
        initData();
    }
    /**
     * Holds at most the one photo path that is used; requestCreate uploads only element 0, and an
     * empty list means no new photo is sent.
     */
    List<String> myPhotopath = new ArrayList<>();
    private void initData() {
        // Keeps the keyboard closed on open even though the form contains edit texts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        captureManager = new ImageCaptureManager(this);
        bindDataWithIntent();

        pvOptions = new OptionsPickerView(AddOutDeliverProductActivity.this);
        pvOptions.setCancelable(true);
        pvOptionTwo = new OptionsPickerView(AddOutDeliverProductActivity.this);
        pvOptionTwo.setCancelable(true);
        pvSystemOption = new OptionsPickerView(AddOutDeliverProductActivity.this);
        pvSystemOption.setCancelable(true);
    }

    private void bindDataWithIntent() {
        Intent intent = getIntent();
        types = intent.getStringExtra("types");
        if ("add".equals(types)) {
            titleName.setText(R.string.添加新商品);
            requestClassifyData();
        } else if ("repair".equals(types)) {
            titleName.setText(R.string.修改外送商品);
            btConfirm.setText(R.string.确认修改);
            // Any flag other than the exact string "0" turns its toggle on, including null, so a
            // missing is_onsale shows the product as on sale.
            Item item = (Item) intent.getSerializableExtra("item");
            if (item != null) {
                Utils.setImg(AddOutDeliverProductActivity.this, ivAddPhoto, item.photo + "");
                etProductName.setText(item.title);
                cate_id = item.cate_id;
                if ("0".equals(item.is_onsale)) {
                    tbOnsaleSelect.setChecked(false);
                } else {
                    tbOnsaleSelect.setChecked(true);
                }
                if ("0".equals(item.is_must)) {
                    tbMustSelect.setChecked(false);
                } else {
                    tbMustSelect.setChecked(true);
                }

                if ("0".equals(item.is_hot)) {
                    tbHotSelect.setChecked(false);
                } else {
                    tbHotSelect.setChecked(true);
                }
                if ("0".equals(item.is_tuijian)) {
                    tbRecommend.setChecked(false);
                } else {
                    tbRecommend.setChecked(true);
                }

                // If the item brings its own category list, the label shows how many are checked.
                // If the list is non-empty but nothing is checked, the label stays blank and
                // validation fails until a category is picked. Without a list, the full list is
                // fetched so the dialog has data.
                if (item.cate_list != null)
                    cate_list.addAll(item.cate_list);
                if (cate_list != null && cate_list.size() > 0) {
                    if (getSelectedClassify().size() > 0) {
                        tvSelectedClassify.setText(getString(R.string.已选分类, getSelectedClassify().size()));
                    }
                } else {
                    requestClassifyData();
                }
                etLineNum.setText(item.orderby);
                etSalePrice.setText(item.price);
                etGroupPrice.setText(item.package_price);
                unit = item.unit;
                tvSaleType.setText(item.unit);
                productId = item.product_id;
                // A missing or non-numeric sale_type fails to parse and stays 0, so it shows as
                // INFINITY_STORE; for example "1" gives custom stock and "abc" gives infinity.
                int saleType = 0;
                try {
                    saleType = Integer.parseInt(item.sale_type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // processTextViewState reads only getId, so a bare View carrying the right id
                // reuses the same toggle logic as a real tap.
                View view = new View(this);
                if (saleType == INFINITY_STORE) {
                    view.setId(R.id.tv_infinity_store);
                } else {
                    view.setId(R.id.tv_customer_store);
                    // 显示库存
                    etKuCun.setText(item.sale_sku);
                }
                processTextViewState(view);
                if (!TextUtils.isEmpty(item.intro)) {
                    etGoodsDesc.setText(item.intro);
                }
                tvSystemName.setText(item.cat_name);
                // Kept so the payload can send cat_id even if the system picker is never opened.
                sysCateId = item.cat_id;
            }
        }
    }

    // 分类列表请求数据
    private void requestClassifyData() {
        // The endpoint is sent an empty JSON object, "{}", as its parameters.
        JSONObject obj = new JSONObject();
        String params = obj.toString();
        ProgressDialogUtil.showProgressDialog(this);
        // On success, cate_list is replaced by the server list, which drops any checked state it
        // held. The progress dialog is dismissed on both success and failure.
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/all", params, new HttpRequestCallbackWithGenericity<BaseResponse<BaseDataModel<ClassifyModel>>>() {
            @Override
            public void onSuccess(BaseResponse<BaseDataModel<ClassifyModel>> response) {
                ProgressDialogUtil.dismiss();
                super.onSuccess(response);
                List<ClassifyModel> items = response.getData().getItems();
                cate_list.clear();
                cate_list.addAll(items);
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                Log.e(TAG, "onFailure: " + message);
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Fetches one of three lists by API path, then builds the matching picker and shows it at
     * once. onClick calls this only when a cached list is empty, so a failed request leaves the
     * list empty and the next tap tries again.
     */
    public void requestCate(final String api) {
        JSONObject obj = new JSONObject();
        String params = obj.toString();

        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(api, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                switch (api) {
                    case "biz/waimai/product/cate/items":
                        // 普通分类
                        data = response.data;
                        cates = data.items;
                        // Index i lines up across cates, options1Items and options2Items, which
                        // the select listener relies on to map picker positions back to
                        // categories.
                        for (int i = 0; i < cates.size(); i++) {// 遍历一级分类
                            options1Items.add(cates.get(i).title);

                            childrenses = cates.get(i).childrens;
                            ArrayList<String> childTitles = new ArrayList<>();// 二级分类标题
                            for (int j = 0; j < childrenses.size(); j++) {
                                childTitles.add(childrenses.get(j).title);
                            }

                            // Only the first top-level category gets a single blank second-column
                            // entry when it has no children; later childless categories get empty
                            // lists.
                            if (i == 0 && childTitles.size() == 0) {
                                childTitles.add("");
                            }
                            options2Items.add(childTitles);
                        }

                        if (options1Items.size() != 0) {
                            pvOptions.setPicker(options1Items, options2Items, true);
                            pvOptions.setCyclic(false, false, true);
                        }

                        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int option1, int option2, int options3) {
                                // A category with no children yields its own id and title.
                                // Otherwise option2 picks the child: for option1=2 and option2=1,
                                // cate_id becomes cates[2].childrens[1].cate_id and the label
                                // becomes "parent-child".
                                if (cates.get(option1) == null || cates.get(option1).childrens == null || cates.get(option1).childrens.size() == 0) {
                                    cate_id = cates.get(option1).cate_id;
                                    tvSelectedClassify.setText(cates.get(option1).title);
                                } else {
                                    cate_id = cates.get(option1).childrens.get(option2).cate_id;
                                    tvSelectedClassify.setText(cates.get(option1).title + "-" + cates.get(option1).childrens.get(option2).title);
                                }
                            }
                        });
                        pvOptions.show();
                        break;
                    case "biz/waimai/product/product/get_unit":
                        // The unit list replaces the cached one; choosing a unit writes the label
                        // text that getCreateOrModifyParams later sends as "unit".
                        options1ItemTwo = response.datas;
                        pvOptionTwo.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int option1, int option2, int options3) {
                                unit = options1ItemTwo.get(option1);
                                tvSaleType.setText(options1ItemTwo.get(option1));
                            }
                        });
                        pvOptionTwo.setPicker(options1ItemTwo);
                        pvOptionTwo.setCyclic(false, false, false);
                        pvOptionTwo.show();
                        break;
                    case "biz/waimai/cate/system":
                        // 系统分类
                        sysCates = response.data.items;
                        for (Item cate : sysCates) {
                            sysOptions1Items.add(cate.title);
                            ArrayList<String> titles = new ArrayList<>();
                            for (Childrens child : cate.childrens) {
                                titles.add(child.title);
                            }
                            sysOptions2Items.add(titles);
                        }
                        pvSystemOption.setPicker(sysOptions1Items, sysOptions2Items, true);
                        pvSystemOption.setOnoptionsSelectListener((option1, option2, options3) -> {
                            Item cate = sysCates.get(option1);
                            // The same rule as the ordinary category picker: an empty children
                            // list means the parent's title and cate_id are used, and otherwise
                            // option2 selects the child.
                            tvSystemName.setText(cate.childrens.isEmpty() ? cate.title : cate.title + "-" + cate.childrens.get(option2).title);
                            sysCateId = cate.childrens.isEmpty() ? cate.cate_id : cate.childrens.get(option2).cate_id;
                        });
                        pvSystemOption.show();
                        break;
                }
            }

            @Override
            public void goLogin() {
                Utils.goLogin(AddOutDeliverProductActivity.this);
            }

            @Override
            public void onFailure(int code, String message) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * Validates and builds the payload first and stops with a toast when that gives null. Only
     * then does it choose the endpoint, show progress and upload.
     */
    public void requestCreate() {
        String params = getCreateOrModifyParams();
        if (params == null) {
            Toast.makeText(this, R.string.请填写完资料, Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.addFormDataPart("data", params);
        if (myPhotopath.size() > 0) {
            String photo = myPhotopath.get(0);
            // The upload carries a compressed copy of the photo rather than the captured or picked
            // file itself.
            requestParams.addFormDataPart("photo", Utils.compressedCopy(this, photo));
        }

        String url = "";
        if ("add".equals(types)) {
            url = "biz/waimai/product/product/create";
        } else {
            url = "biz/waimai/product/product/update";
        }

        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.requestFileData(url, requestParams, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // The result is set before finish() so the calling screen receives RESULT_OK and
                // can refresh.
                setResult(RESULT_OK);

                ProgressDialogUtil.dismiss();
                if ("add".equals(types))
                    ToastUtil.show(AddOutDeliverProductActivity.this, getString(R.string.添加商品成功));
                else
                    ToastUtil.show(AddOutDeliverProductActivity.this, getString(R.string.修改成功));
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure only the dialog closes; the form stays filled so the user can retry.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(AddOutDeliverProductActivity.this);
            }
        });
    }

    /**
     * Returns null when any required text is empty, or when custom stock is chosen and the stock
     * field is blank. Otherwise it returns the JSON string that becomes the "data" form part.
     */
    private String getCreateOrModifyParams() {
        if (TextUtils.isEmpty(etProductName.getText().toString())
                || TextUtils.isEmpty(etLineNum.getText().toString()) || TextUtils.isEmpty(tvSelectedClassify.getText().toString())
                || TextUtils.isEmpty(tvSaleType.getText().toString()) || TextUtils.isEmpty(etSalePrice.getText().toString())
                || TextUtils.isEmpty(etGroupPrice.getText().toString())) {
            return null;
        } else if (getStoreType() == CUSTOM_STORE && TextUtils.isEmpty(etKuCun.getText().toString())) {
            return null;
        }
        JSONObject obj = new JSONObject();
        try {
            // Checked category ids are joined with commas; the label check above is what normally
            // stops an empty selection.
            obj.put("cate_id", getCateIdsStr(getSelectedClassify()));
            if ("repair".equals(types))
                obj.put("product_id", productId);
            obj.put("title", etProductName.getText().toString());
            obj.put("price", etSalePrice.getText().toString());
            obj.put("package_price", etGroupPrice.getText().toString());

            obj.put("sale_type", getStoreType());
            if (getStoreType() == CUSTOM_STORE)
                obj.put("sale_sku", etKuCun.getText().toString());
            obj.put("orderby", etLineNum.getText().toString());
            obj.put("unit", tvSaleType.getText().toString());
            // Flags are sent as "1" or "0", the same encoding bindDataWithIntent tests with "0"
            // when it fills the toggles.
            obj.put("is_onsale", tbOnsaleSelect.isChecked() ? "1" : "0");
            obj.put("is_must", tbMustSelect.isChecked() ? "1" : "0");
            obj.put("is_hot", tbHotSelect.isChecked() ? "1" : "0");
            obj.put("is_tuijian", tbRecommend.isChecked() ? "1" : "0");
            if (!TextUtils.isEmpty(etGoodsDesc.getText().toString()))
                obj.put("intro", etGoodsDesc.getText().toString());
            if (!TextUtils.isEmpty(sysCateId))
                obj.put("cat_id", sysCateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, the fields added up to that point are still returned.
        return obj.toString();
    }


    @OnClick({com.quanquandaojia.waimaibiz.R.id.title_back, R.id.ll_package_price, R.id.ll_price, R.id.ll_sale_type, R.id.bt_confirm,
            R.id.rl_system_select, R.id.tv_infinity_store, R.id.tv_customer_store, R.id.rl_product_select, R.id.iv_add_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.bt_confirm:
                requestCreate();
                break;
            case R.id.ll_package_price:
                // Tapping the whole price row focuses its field and opens the keyboard, so the row
                // acts as a larger touch target.
                showSoftInput(etGroupPrice);
                break;
            case R.id.ll_price:
                showSoftInput(etSalePrice);
                break;
            case R.id.ll_sale_type:
                // First tap fetches and shows the units; later taps reopen the cached picker
                // without a network call.
                if (options1ItemTwo != null && options1ItemTwo.size() > 0) {
                    pvOptionTwo.show();
                } else {
                    requestCate("biz/waimai/product/product/get_unit");
                }
                break;
            case R.id.rl_system_select:
                if (sysCates != null && sysCates.size() > 0) {
                    pvSystemOption.show();
                } else {
                    requestCate("biz/waimai/cate/system");
                }
                break;

            // Both store labels share one handler; the view's id decides which mode gets selected.
            case R.id.tv_infinity_store:
            case R.id.tv_customer_store:
                processTextViewState(view);
                break;

            case R.id.rl_product_select:
                showClassifyDialog();
                break;

            case R.id.iv_add_photo:
                // With a photo already chosen the sheet offers preview and delete (type 2);
                // without one it offers camera and gallery (type 1).
                if (myPhotopath != null && myPhotopath.size() != 0)
                    showPhotoDialog(2, "logo");
                else
                    showPhotoDialog(1, "logo");
                break;
        }
    }

    private void showSoftInput(EditText editText) {
        editText.requestFocus();
        if (!TextUtils.isEmpty(editText.getText().toString()))
            editText.setSelection(editText.getText().toString().length());
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }
    private void showClassifyDialog() {
        if (cate_list == null)
            return;
        // The dialog gets a new list of clone() results, and cate_list itself changes only in the
        // confirm listener below.
        ArrayList<ClassifyModel> arrayList = new ArrayList<>();
        for (int i = 0; i < cate_list.size(); i++) {
            arrayList.add(cate_list.get(i).clone());
        }
        final ClassifyDialog dialog = new ClassifyDialog(this);
        dialog.setClassifyDatas(arrayList);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        dialog.setOnConfirmClickListener(view -> {
            // On confirm, cate_list becomes whatever list the dialog holds, and the label shows
            // its checked count.
            cate_list = dialog.getData();
            tvSelectedClassify.setText(getString(R.string.已选分类, getSelectedClassify().size()));
        });
    }

    /**
     * The disabled label marks the current mode, and getStoreType reads that enabled state.
     * Switching to custom stock with an empty field fills in 999 so validation passes.
     */
    private void processTextViewState(View view) {
        if (view.getId() == R.id.tv_customer_store) {
            tvCustomerStore.setEnabled(false);
            tvInfinityStore.setEnabled(true);
            etKuCun.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(etKuCun.getText().toString())) {
                etKuCun.setText("999");
            }
        } else if (view.getId() == R.id.tv_infinity_store) {
            tvCustomerStore.setEnabled(true);
            tvInfinityStore.setEnabled(false);
            etKuCun.setVisibility(View.GONE);
        }
    }

    // 获取选中分类的数据
    private List<ClassifyModel> getSelectedClassify() {
        // Returns a new list, so callers can count or read it without changing cate_list.
        List<ClassifyModel> list = new ArrayList<>();
        if (cate_list == null || cate_list.size() == 0)
            return list;
        for (ClassifyModel model : cate_list) {
            if (model.isChecked()) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Joins ids in list order; for example ids 3, 7 and 9 give "3,7,9", one id gives no comma, and
     * null or empty gives "".
     */
    private String getCateIdsStr(List<ClassifyModel> data) {
        if (data == null || data.size() == 0)
            return "";
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < data.size(); i++) {
            sb.append(data.get(i).getCate_id());
            if (i != data.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    // 获取库存类型
    private int getStoreType() {
        // A disabled customer-store label means custom stock was chosen (1); an enabled one means
        // infinity (0).
        return tvCustomerStore.isEnabled() ? INFINITY_STORE : CUSTOM_STORE;
    }

    /**
     * Shows a bottom sheet whose two entries depend on type, and runs an action only when tag is
     * "logo", the only tag onClick passes.
     */
    public void showPhotoDialog(final int type, final String tag) {
        List<TieBean> strings = new ArrayList<TieBean>();
        if (type == 1) {
            strings.add(new TieBean(getString(R.string.拍照)));
            strings.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            strings.add(new TieBean(getString(R.string.预览)));
            strings.add(new TieBean(getString(R.string.删除)));
        }
        DialogUIUtils.showSheet(AddOutDeliverProductActivity.this, strings, getString(R.string.取消), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (type == 1) {
                    switch (position) {
                        case 0:
                            if ("logo".equals(tag)) {
                                try {
                                    // captureManager remembers the file it creates, and
                                    // onActivityResult reads that path back when the camera
                                    // returns.
                                    Intent intent = captureManager.dispatchTakePictureIntent();
                                    startActivityForResult(intent, CAPTURE_IMAGE);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 1:
                            if ("logo".equals(tag)) {
                                // Opens the multi-image selector capped at one image, so the
                                // result list holds at most one path.
                                MultiImageSelector.create()
                                        .multi()
                                        .count(1)
                                        .start(AddOutDeliverProductActivity.this, REQUEST_IMAGE);
                            }
                            break;
                    }
                } else { // 预览 / 删除
                    switch (position) {
                        case 0:
                            if ("logo".equals(tag)) {
                                Intent intent = new Intent(AddOutDeliverProductActivity.this, LookLocalImageActivity.class);
                                Bundle bundle = new Bundle();
                                // The cast works because myPhotopath is an ArrayList, whether from
                                // its initializer or from getStringArrayListExtra. "page" receives
                                // position, which is always 0 in this branch.
                                bundle.putStringArrayList("pics", (ArrayList<String>) myPhotopath);
                                intent.putExtras(bundle);
                                intent.putExtra("page", position);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                            break;
                        case 1:
                            if ("logo".equals(tag)) {
                                // Restores the placeholder and empties the list, so the next tap
                                // on the image shows the camera/gallery sheet again.
                                Utils.setLocalImg(AddOutDeliverProductActivity.this, ivAddPhoto, R.mipmap.ic_shop_add);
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
        // A camera result replaces any earlier photo with the newly captured path and shows it.
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
            myPhotopath.clear();
            String imagePath = captureManager.getCurrentPhotoPath();
            myPhotopath.add(imagePath);
            Glide.with(this).load(new File(imagePath)).into(ivAddPhoto);
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // A gallery result replaces the whole list, and the preview updates only when exactly
            // one path came back.
            myPhotopath = data.getStringArrayListExtra("select_result");
            if (myPhotopath.size() == 1) {
                Glide.with(this).load(new File(myPhotopath.get(0))).into(ivAddPhoto);
            }
        }
    }
}
