package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseDataModel;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.ClassifyModel;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.CommonAdapter;
import com.dorronor.shbbiz.dialog.TipDialog;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外卖商品管理（旧版）：按分类/排序查看商品，批量上下架、删除，添加或编辑商品、规格、属性
 */
public class OutDeliverProductManagerActivity extends BaseActivity {
    /**
     * Only this request code with RESULT_OK triggers a reload.
     */
    private static final int REQUEST_EDIT_PRODUCT = 0x21;

    TextView titleName;
    TextView titleRight;
    TextView rightSecondTv;
    LinearLayout llBottomOne;
    LinearLayout llBottomTwo;
    LinearLayout llAllSelect;
    LinearLayout llGroupStatus;
    ImageView ivSelectBg;
    ImageView ivSale;
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    TextView classify;
    TextView orderby;
    View line;
    TextView tvShelveStatus;

    private ProductAdapter adapter;
    /**
     * Last page loaded; updated only on success, so a failed load-more asks for the same page
     * again.
     */
    private int page = 1;
    /**
     * Empty means all categories.
     */
    private String cateId = "";
    /** 排序方式：0 排序号，1 销量，2 价格 */
    private int orderbyIndex = 0;
    private boolean isBatch = false;
    /**
     * Keyed by product_id so selections survive rows appended by load-more.
     */
    private final Set<String> selectedIds = new HashSet<>();
    private final ArrayList<ClassifyModel> cates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_deliver_product_manager);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.外卖商品);
        titleRight.setVisibility(View.VISIBLE);
        rightSecondTv.setText(R.string.删除);
        orderby.setText(getResources().getStringArray(R.array.out_product_orderby)[orderbyIndex]);
        adapter = new ProductAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Item item = adapter.getItem(position);
            if (isBatch) {
                // Toggle: remove returns false when the id was not selected, and then it is added.
                if (!selectedIds.remove(item.product_id)) selectedIds.add(item.product_id);
                refreshSelectState();
            } else {
                startActivityForResult(new Intent(this, AddOutDeliverProductActivity.class)
                        .putExtra("types", "repair").putExtra("item", item), REQUEST_EDIT_PRODUCT);
            }
        });
        llAllSelect.setOnClickListener(v -> {
            // When all are selected this clears everything; otherwise it selects every loaded
            // item, not items on pages not yet loaded.
            boolean all = isSelectedAll();
            selectedIds.clear();
            if (!all) {
                for (Item item : adapter.getDatas()) selectedIds.add(item.product_id);
            }
            refreshSelectState();
        });
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setBottomView(new LoadingView(this));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                requestProducts(1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                requestProducts(page + 1);
            }
        });
        // Sets up normal-mode bars and buttons before the first load.
        setBatchMode(false);
        refreshLayout.startRefresh();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.right_tv) {
            setBatchMode(!isBatch);
        } else if (id == R.id.right_second_tv) {
            // A null status tells requestBatch this is a delete.
            confirmBatch(getString(R.string.是否删除format, selectedIds.size()), "biz/waimai/product/product/delete", null);
        } else if (id == R.id.ll_sale) {
            // If every selected item is on sale the action takes them off sale ("0"); a mixed
            // selection puts all on sale ("1").
            String status = isAllSelectedOnSale() ? "0" : "1";
            confirmBatch(getString("1".equals(status) ? R.string.是否上架format : R.string.是否下架format, selectedIds.size()),
                    "biz/waimai/product/product/onsale", status);
        } else if (id == R.id.ll_add_product) {
            startActivityForResult(new Intent(this, AddOutDeliverProductActivity.class).putExtra("types", "add"), REQUEST_EDIT_PRODUCT);
        } else if (id == R.id.ll_product_manager) {
            startActivity(new Intent(this, ProductCategoryManagerActivity.class));
        } else if (id == R.id.classify_layout) {
            // Categories load once on first tap; an empty result is fetched again on the next tap.
            if (cates.isEmpty()) requestCates();
            else showCatePicker();
        } else if (id == R.id.orderby_layout) {
            showOrderbyPicker();
        }
    }

    private void setBatchMode(boolean batch) {
        isBatch = batch;
        // Switching mode either way drops the selection.
        selectedIds.clear();
        titleRight.setText(batch ? R.string.取消 : R.string.批量管理);
        llBottomOne.setVisibility(batch ? View.GONE : View.VISIBLE);
        llBottomTwo.setVisibility(batch ? View.VISIBLE : View.GONE);
        refreshSelectState();
    }

    /** 勾选变化后刷新全选、上下架按钮和删除按钮 */
    private void refreshSelectState() {
        boolean hasSelected = !selectedIds.isEmpty();
        ivSelectBg.setImageResource(isSelectedAll() ? R.mipmap.checkbox_on_bg : R.mipmap.checkbox_off_bg);
        llGroupStatus.setVisibility(hasSelected ? View.VISIBLE : View.GONE);
        line.setVisibility(hasSelected ? View.VISIBLE : View.GONE);
        rightSecondTv.setVisibility(isBatch && hasSelected ? View.VISIBLE : View.GONE);
        boolean onSale = isAllSelectedOnSale();
        tvShelveStatus.setText(onSale ? R.string.下架 : R.string.上架);
        ivSale.setImageResource(onSale ? R.mipmap.btn_close_blue : R.mipmap.ic_success);
        // Redraws rows so their checkboxes follow selectedIds.
        adapter.notifyDataSetChanged();
    }

    private boolean isSelectedAll() {
        // Compares counts, e.g. 20 loaded and 20 selected is all; after 10 more load it is not.
        return !adapter.getDatas().isEmpty() && selectedIds.size() == adapter.getDatas().size();
    }

    private boolean isAllSelectedOnSale() {
        // No selection counts as not on sale, so the button offers putting on sale.
        if (selectedIds.isEmpty()) return false;
        for (Item item : adapter.getDatas()) {
            // Selected ids not in the loaded list are ignored.
            if (selectedIds.contains(item.product_id) && !"1".equals(item.is_onsale)) return false;
        }
        return true;
    }

    private void confirmBatch(String tip, String api, String status) {
        if (selectedIds.isEmpty()) {
            ToastUtil.show(this, R.string.你还没有选中);
            return;
        }
        TipDialog dialog = new TipDialog(this);
        dialog.setTitle(getString(R.string.温馨提示));
        dialog.setText(tip);
        dialog.setOnNegativeListener(v -> dialog.dismiss());
        dialog.setOnPositiveListener(v -> {
            dialog.dismiss();
            requestBatch(api, status);
        });
        dialog.show();
    }

    /** 批量上下架（status 非空）或批量删除，product_id 逗号拼接 */
    private void requestBatch(String api, String status) {
        JSONObject object = new JSONObject();
        try {
            // Ids joined like "12,15,31", in HashSet order, not list order.
            object.put("product_id", TextUtils.join(",", selectedIds));
            if (status != null) object.put("is_onsale", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(api, object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(OutDeliverProductManagerActivity.this, status == null ? getString(R.string.删除成功) : getString(R.string.操作成功));
                // After success, leave batch mode and reload from page 1.
                setBatchMode(false);
                refreshLayout.startRefresh();
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(OutDeliverProductManagerActivity.this);
            }
        });
    }

    /** 商品列表，page 从 1 开始 */
    private void requestProducts(int requestPage) {
        JSONObject object = new JSONObject();
        try {
            object.put("page", requestPage);
            object.put("cate_id", cateId);
            // The picker index is sent as the orderby value, as a string.
            object.put("orderby", "" + orderbyIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest("biz/waimai/product/product/items", object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // Both are finished because this callback serves pull-to-refresh and load-more
                // alike.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                List<Item> items = response.data == null || response.data.items == null ? new ArrayList<>() : response.data.items;
                if (requestPage == 1) {
                    adapter.setDatas(items);
                    // Page 1 replaces the list, so old selections are dropped.
                    selectedIds.clear();
                } else if (items.isEmpty()) {
                    ToastUtil.show(OutDeliverProductManagerActivity.this, R.string.没有更多了);
                } else {
                    adapter.appendDatas(items);
                }
                page = requestPage;
                refreshSelectState();
            }

            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(OutDeliverProductManagerActivity.this);
            }
        });
    }

    private void requestCates() {
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequestWithGenericity("biz/waimai/product/cate/all", new JSONObject().toString(), new HttpRequestCallbackWithGenericity<BaseResponse<BaseDataModel<ClassifyModel>>>() {
            @Override
            public void onSuccess(BaseResponse<BaseDataModel<ClassifyModel>> response) {
                ProgressDialogUtil.dismiss();
                cates.clear();
                if (response.getData() != null && response.getData().getItems() != null) {
                    cates.addAll(response.getData().getItems());
                }
                showCatePicker();
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /** 分类筛选，第一项为全部 */
    private void showCatePicker() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.全部));
        for (ClassifyModel cate : cates) titles.add(cate.getTitle());
        OptionsPickerView<String> picker = new OptionsPickerView<>(this);
        picker.setPicker(titles);
        picker.setCyclic(false);
        picker.setTitle(getString(R.string.选择分类));
        picker.setOnoptionsSelectListener((option1, option2, option3) -> {
            // Option 0 is "all"; the rest are offset by one, e.g. option 3 is cates[2].
            cateId = option1 == 0 ? "" : cates.get(option1 - 1).getCate_id();
            classify.setText(titles.get(option1));
            refreshLayout.startRefresh();
        });
        picker.show();
    }

    private void showOrderbyPicker() {
        ArrayList<String> options = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.out_product_orderby)));
        OptionsPickerView<String> picker = new OptionsPickerView<>(this);
        picker.setPicker(options);
        picker.setCyclic(false);
        // Opens on the current order.
        picker.setSelectOptions(orderbyIndex);
        picker.setOnoptionsSelectListener((option1, option2, option3) -> {
            // The index is used directly as the orderby value, so the array order must match 0, 1,
            // 2 above.
            orderbyIndex = option1;
            orderby.setText(options.get(option1));
            refreshLayout.startRefresh();
        });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_PRODUCT && resultCode == RESULT_OK) {
            refreshLayout.startRefresh();
        }
    }

    /** 商品行：图片、名称、价格、月售、库存、上下架状态；规格、属性入口 */
    class ProductAdapter extends CommonAdapter<Item> {
        ProductAdapter() {
            super(OutDeliverProductManagerActivity.this);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused, so every field and listener below is set on each call.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_out_deliver_product, parent, false);
            }
            Item item = getItem(position);
            ImageView ivSelect = convertView.findViewById(R.id.iv_select);
            ivSelect.setVisibility(isBatch ? View.VISIBLE : View.GONE);
            ivSelect.setImageResource(selectedIds.contains(item.product_id) ? R.mipmap.checkbox_on_bg : R.mipmap.checkbox_off_bg);
            // Concatenation means a null photo is passed as the string "null", never as null.
            Utils.setImg(context, (ImageView) convertView.findViewById(R.id.iv_shop_photo), item.photo + "");
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.title);
            ((TextView) convertView.findViewById(R.id.tv_price)).setText(getString(R.string.price_format, item.price));
            ((TextView) convertView.findViewById(R.id.tv_count)).setText(getString(R.string.sales_format, item.sales == null ? "0" : item.sales));
            ((TextView) convertView.findViewById(R.id.tv_stock)).setText("1".equals(item.sale_type)
                    ? getString(R.string.kucun_format, item.sale_sku) : getString(R.string.库存无限));
            ((TextView) convertView.findViewById(R.id.tv_status)).setText("1".equals(item.is_onsale) ? R.string.已上架 : R.string.已下架);
            View tvSpec = convertView.findViewById(R.id.tv_spec);
            View tvAttr = convertView.findViewById(R.id.tv_attr);
            // Hidden in batch mode so taps on a row only change the selection.
            tvSpec.setVisibility(isBatch ? View.GONE : View.VISIBLE);
            tvAttr.setVisibility(isBatch ? View.GONE : View.VISIBLE);
            tvSpec.setOnClickListener(v -> startActivity(new Intent(context, SpecificationActivity.class).putExtra("product_id", item.product_id)));
            tvAttr.setOnClickListener(v -> startActivity(new Intent(context, AddAttributeActivity.class).putExtra("product_id", item.product_id)));
            return convertView;
        }
    }
}
