/*
 * Shows an order's details passed in the launching Intent and lets the user confirm it, which
 * sends the order's spend number to the server. onCreate binds the layout's views, loads the color
 * list and the inflater, and then calls initData to fill the order, customer, goods and price
 * sections from the Data extra. Goods rows and discount rows are inflated from item layouts and
 * added to two LinearLayout containers. Back and cancel close the screen, while confirm calls
 * requestCode, which shows a progress dialog and closes the screen only when the request succeeds.
 */
package com.dorronor.shbbiz.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BasketInfo;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.DiscountInfoBean;
import com.biz.httputils.mode.Order;
import com.biz.httputils.mode.ProductInfo;
import com.biz.httputils.mode.Waimai;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.CommonAdapter;
import com.dorronor.shbbiz.utils.NumberFormatUtils;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单信息确认核销界面
 */
public class WaimaiResumeActivity extends BaseActivity {


    /**
     * These view fields are filled by the view binder in ButterKnife.bind, stay null before that
     * call, and are set to null again on unbind.
     */
    ImageButton ibBack;
    TextView tvTitle;
    TextView tvRightText;
    TextView tvOrderVerifyCode;
    TextView tvOrderLabel;
    TextView tvOrderId;
    TextView tvOrderTime;
    CardView cvOrderInfo;
    TextView tvCustomerName;
    TextView tvCustomerPhoneNum;
    TextView tvMark;
    CardView cvCustomerInfo;
    TextView tvGoodsCount;
    LinearLayout llGoodsInfoContainer;
    LinearLayout llPriceInfoContainer;
    CardView cvGoodsInfo;
    TextView tvTotalPrice;
    TextView tvSettlementPrice;
    CardView cvPriceInfo;
    TextView tvCancel;
    TextView tvConfirm;
    LinearLayout llBtnContainer;
    /**
     * Comes from the "data" Intent extra. When the extra is absent, every section except the title
     * stays empty.
     */
    private Data waimaiTicketData;
    private NumberFormatUtils nf;
    private CommonAdapter commonAdapter;
    /**
     * Color strings from a resource array, handed out in turn to the basket headers.
     */
    private String[] colorList;
    private LayoutInflater mInflater;
    /**
     * Set only when the Data extra is present. onClick reads its spend_number for the confirm
     * request.
     */
    private Order order;
    private Waimai waimaiInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziti_order_info_confirm);
        // Binding must come before initData, which writes into the bound views.
        ButterKnife.bind(this);
        // Loaded before initData because the basket loop indexes into this array.
        colorList = getResources().getStringArray(R.array.color_list);
        mInflater = LayoutInflater.from(this);
        initData();
    }

    private void initData() {
        tvTitle.setText(R.string.自提单信息确认);
        nf = NumberFormatUtils.getInstance();
        // getSerializableExtra returns null when the key is absent, and the check below then skips
        // all of the order filling.
        waimaiTicketData = (Data) getIntent().getSerializableExtra("data");
        if (waimaiTicketData != null) {
            order = waimaiTicketData.order;
            tvOrderId.setText(order.order_id);
            String formatDate = Utils.convertDate(order.dateline, "MM-dd HH:mm");
            tvOrderTime.setText(formatDate);
            tvOrderVerifyCode.setText(order.spend_number);
            tvCustomerName.setText(order.contact);
            tvCustomerPhoneNum.setText(order.mobile);
            // A null or empty intro shows the placeholder string instead of a blank field.
            tvMark.setText(TextUtils.isEmpty(order.intro) ? getString(R.string.无) : order.intro);

            List<BasketInfo> baskets = waimaiTicketData.products;
            if (baskets != null) {
                for (int i = 0; i < baskets.size(); i++) {
                    // Colors wrap around: with 4 colors, the fifth basket (i = 4) gets index 0
                    // again.
                    int index = i % colorList.length;
                    BasketInfo basketInfo = baskets.get(i);
                    int color = Color.parseColor(colorList[index]);
                    View view = getBasketView(color, basketInfo.getBasket_title(), llGoodsInfoContainer);
                    // A basket header row is added only when there are two or more baskets. With a
                    // single basket, its products go straight into the container with no header,
                    // even though the header view was inflated.
                    if (baskets.size() > 1) {
                        llGoodsInfoContainer.addView(view);
                    }
                    List<ProductInfo> products = basketInfo.getProduct();
                    // The null check in the loop condition lets a basket with no product list
                    // contribute nothing beyond its header.
                    for (int j = 0; products != null && j < products.size(); j++) {
                        /*
                        添加商品数据项
                         */
                        View productView = getProductView(products.get(j), llGoodsInfoContainer);
                        llGoodsInfoContainer.addView(productView);
                    }
                }
            }

            List<DiscountInfoBean> freightInfo = order.freightInfo;
            // Discount rows go into their own container, which initDiscountInfo empties first.
            initDiscountInfo(freightInfo);
            // Counts quantities, not rows: two products with product_number "2" and "3" give 5.
            int totalNum = 0;
            // 计算商品个数
            if (waimaiTicketData.products != null) {
                List<BasketInfo> basketInfoList = waimaiTicketData.products;
                for (BasketInfo basketBean : basketInfoList) {
                    if (basketBean.getProduct() == null || basketBean.getProduct().isEmpty()) {
                        continue;
                    }
                    for (ProductInfo productInfo : basketBean.getProduct()) {
                        totalNum = totalNum + Utils.parseInt(productInfo.product_number);
                    }
                }
            }
            tvGoodsCount.setText(getString(R.string.goods_count_format, totalNum));

            // Both prices are taken from the order as sent, not recalculated from the goods rows.
            tvTotalPrice.setText(nf.format(order.total_price));
            tvSettlementPrice.setText(nf.format(order.amount));
        }
    }

    /**
     * Builds a basket header row with a colored tag and a title. It inflates without attaching, so
     * the caller decides whether to add it.
     */
    private View getBasketView(int color, String basket_title, ViewGroup parent) {
        // 左边颜色
        View view = mInflater.inflate(R.layout.item_basket_layout, parent, false);
        View tagView = view.findViewById(R.id.v_tag);
        TextView tvTitle = view.findViewById(com.quanquandaojia.waimaibiz.R.id.tv_name);
        tagView.setBackgroundColor(color);
        tvTitle.setText(basket_title);
        return view;
    }

    /**
     * Builds one goods row. When huodong_id or huangou_id parses above zero, product_prices is
     * shown with product_oldprices struck through beside it. Otherwise product_oldprices is the
     * only price and the old-price view is hidden. For example, huodong_id "7", oldprices "20" and
     * prices "15" show 15 and a struck 20.
     */
    private View getProductView(ProductInfo productBean, ViewGroup parent) {
        LinearLayout itemProduct = (LinearLayout) mInflater.inflate(R.layout.adapter_product, parent, false);
        TextView tvName = itemProduct.findViewById(R.id.tv_selected_classify);
        TextView tvNum = itemProduct.findViewById(R.id.tv_product_num);
        TextView tvPrice = itemProduct.findViewById(R.id.tv_product_price);
        TextView tvOldPrice = itemProduct.findViewById(R.id.tv_product_old_price);
        // 有活动或换购时显示划线原价
        boolean hasOldPrice = false;
        if (Utils.parseInt(productBean.huodong_id) > 0 || Utils.parseInt(productBean.huangou_id) > 0) {
            hasOldPrice = true;
        }
        tvOldPrice.setVisibility(hasOldPrice ? View.VISIBLE : View.GONE);
        if (hasOldPrice) {
            tvOldPrice.setText(NumberFormatUtils.getInstance().format(productBean.product_oldprices));
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            tvPrice.setText(NumberFormatUtils.getInstance().format(productBean.product_prices));
        } else {
            tvPrice.setText(NumberFormatUtils.getInstance().format(productBean.product_oldprices));
        }
        tvName.setText(productBean.product_name);
        // Quantity is shown as "x" followed by the raw product_number, so "3" becomes "x3".
        tvNum.setText(String.format("x%s", productBean.product_number));
        return itemProduct;
    }

    /**
     * Empties the container before returning on a null or empty list, so rows from an earlier call
     * never remain. After that it adds one row per entry, in list order.
     */
    private void initDiscountInfo(List<DiscountInfoBean> infoBeanList) {
        llPriceInfoContainer.removeAllViews();
        if (infoBeanList == null || infoBeanList.size() == 0) {
            return;
        }
        for (DiscountInfoBean item : infoBeanList) {
            addPriceItem(item.getTitle(), item.getAmount());
        }
    }

    /**
     * The amount string is shown as received, without the NumberFormatUtils formatting used for
     * product prices.
     */
    private void addPriceItem(String priceName, String price) {
        View view = mInflater.inflate(R.layout.item_discount_info_layout, llPriceInfoContainer, false);
        TextView tvName = view.findViewById(R.id.tv_discount_name);
        TextView tvPrice = view.findViewById(R.id.tv_discount_price);
        tvName.setText(priceName);
        tvPrice.setText(price);
        llPriceInfoContainer.addView(view);
    }

    /**
     * Handles clicks forwarded by the view binder. Back and cancel both just finish the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
            case com.quanquandaojia.waimaibiz.R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // Sends the same spend number that initData showed in tvOrderVerifyCode.
                requestCode("biz/quan/set", order.spend_number);
                break;
        }
    }

    /**
     * 核销
     *
     * @param apiName 请求的接口
     * @param code    优惠券验证号
     */
    public void requestCode(String apiName, String code) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("code", code);
        } catch (JSONException ex) {
            // The exception is only printed, and the request still goes out with whatever the
            // object holds.
            ex.printStackTrace();
        }
        String data = requestJson.toString();
        // The dialog is shown before the request so that each callback can dismiss it.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(apiName, data, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse reply) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(WaimaiResumeActivity.this, getString(R.string.核销成功));
                // Closing the screen after success keeps the same order from being confirmed again
                // here.
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure only the dialog is dismissed. The error code and message are not
                // shown, and the screen stays open so confirm can be tapped again.
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
