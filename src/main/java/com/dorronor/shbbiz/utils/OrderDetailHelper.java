package com.dorronor.shbbiz.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BasketInfo;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.DiscountInfoBean;
import com.biz.httputils.mode.ProductInfo;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.SelectReasonActivity;
import com.dorronor.shbbiz.viewmodel.WaiMaiOrderViewModel;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情页（外卖、预订单、三方）共用：下拉刷新读取详情、商品行与价格行；
 * 外卖订单（biz/waimai/order/detail）的操作成功后刷新，取消订单先选原因
 */
public class OrderDetailHelper {
    /**
     * The activity must forward onActivityResult to this helper. No other request in that activity
     * may use 18.
     */
    private static final int REQUEST_CODE_REASON = 18;
    public final WaiMaiOrderViewModel viewModel;
    private final AppCompatActivity activity;
    private final String orderId;

    /** 外卖订单：每次刷新读取详情交给 onDetail */
    public OrderDetailHelper(AppCompatActivity activity, String orderId, TwinklingRefreshLayout refreshLayout,
                             SimpleMultiStateView multiStateView, Observer<BizResponse> onDetail) {
        this.activity = activity;
        this.orderId = orderId;
        // The ViewModel is scoped to the activity and shared with anything else in it that asks
        // for WaiMaiOrderViewModel.
        viewModel = ViewModelProviders.of(activity).get(WaiMaiOrderViewModel.class);
        // Each successful operation starts a refresh, which sends the detail request again.
        viewModel.getOperationResult().observe(activity, ok -> {
            if (ok) refreshLayout.startRefresh();
        });
        // setUpRefresh starts a refresh at once, so the first detail load begins during
        // construction.
        setUpRefresh(refreshLayout, multiStateView, () -> {
            JSONObject param = new JSONObject();
            try {
                param.put("order_id", orderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpRequestUtil.httpRequest("biz/waimai/order/detail", param.toString(), new HttpRequestCallback() {
                @Override
                public void onSuccess(BizResponse response) {
                    // The refresh indicator is stopped on both success and failure, so it never
                    // keeps spinning.
                    refreshLayout.finishRefreshing();
                    // onDetail gets every response, including ones whose error is not "0". It must
                    // check the response itself.
                    onDetail.onChanged(response);
                    multiStateView.setViewState(MultiStateView.STATE_CONTENT);
                }

                @Override
                public void onFailure(int code, String msg) {
                    refreshLayout.finishRefreshing();
                    // The fail page shows only when no content has been shown yet. After a failed
                    // re-refresh, the earlier detail stays visible.
                    if (multiStateView.getViewState() != MultiStateView.STATE_CONTENT) multiStateView.setViewState(MultiStateView.STATE_FAIL);
                }

                @Override
                public void goLogin() {
                    Utils.goLogin(activity);
                }
            });
        });
    }

    /** 只下拉刷新、不加载更多，刷新即 request；先显示加载中并开始刷新 */
    public static void setUpRefresh(TwinklingRefreshLayout refreshLayout, SimpleMultiStateView multiStateView, Runnable request) {
        // Load more is off, so only pull-to-refresh calls request.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                request.run();
            }
        });
        // The loading state is set before the first refresh, so the empty page never shows while
        // waiting.
        multiStateView.setViewState(MultiStateView.STATE_LOADING);
        refreshLayout.startRefresh();
    }

    /** 接单、取消（先选原因）、开始配送、出餐、送达；其他操作返回 false */
    public boolean doOperation(String key) {
        // The keys match the order list's keys. Keys not handled here return false, so the caller
        // must handle them, for example comments or refunds.
        switch (key) {
            case "jiedan":
                viewModel.requestReceiveOrder(orderId, activity);
                return true;
            case "cancel":
                activity.startActivityForResult(SelectReasonActivity.buildIntent(activity, orderId), REQUEST_CODE_REASON);
                return true;
            case "setpei":
                viewModel.requestBeginDeliveryOrder(orderId, activity);
                return true;
            case "makeProduct":
                viewModel.requestApplyDelivery(orderId, activity);
                return true;
            case "delivered":
                viewModel.requestDelivered(orderId, activity);
                return true;
        }
        return false;
    }

    /** 选好取消原因后取消订单 */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Back or cancel in the reason page sends no request. The reason extra itself may still be
        // null.
        if (requestCode == REQUEST_CODE_REASON && resultCode == Activity.RESULT_OK && intent != null) {
            viewModel.requestCancelOrder(orderId, intent.getStringExtra(SelectReasonActivity.INTENT_PARAM_REASON), activity);
        }
    }

    /** 各篮的商品行，withBaskets 时多篮的每篮前加篮名；返回商品件数 */
    public static int setGoods(LinearLayout container, List<BasketInfo> baskets, boolean withBaskets) {
        // Cleared first, so calling again replaces the rows instead of adding to them.
        container.removeAllViews();
        int count = 0;
        if (baskets == null) return count;
        String[] colors = container.getResources().getStringArray(R.array.color_list);
        for (int i = 0; i < baskets.size(); i++) {
            BasketInfo basket = baskets.get(i);
            // Headers show only with two or more baskets. A single basket lists its products
            // without a title.
            if (withBaskets && baskets.size() > 1) {
                View basketView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_basket_layout, container, false);
                // Colors repeat by index: with 3 colors, basket 4 uses colors[1]. An entry
                // parseColor cannot read throws IllegalArgumentException.
                basketView.findViewById(R.id.v_tag).setBackgroundColor(Color.parseColor(colors[i % colors.length]));
                ((TextView) basketView.findViewById(com.quanquandaojia.waimaibiz.R.id.tv_name)).setText(basket.getBasket_title());
                container.addView(basketView);
            }
            count += addProducts(container, basket.getProduct());
        }
        return count;
    }

    /** 商品行；返回商品件数 */
    public static int addProducts(LinearLayout container, List<ProductInfo> products) {
        int count = 0;
        if (products == null) return count;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (ProductInfo product : products) {
            container.addView(CommonUtilsKt.getTangShiProductView(inflater, product, container));
            // The count adds up product_number, not rows: rows of 2 and 3 give 5.
            count += Utils.parseInt(product.product_number);
        }
        return count;
    }

    /** 优惠行：名称与减去的金额 */
    public static void addDiscounts(LinearLayout container, List<DiscountInfoBean> youhui) {
        if (youhui == null) return;
        for (DiscountInfoBean bean : youhui) {
            // The minus sign comes before the currency sign: an amount of 3 shows as "-￥3".
            addPriceRow(container, bean.getTitle(), "-" + NumberFormatUtils.getInstance().format(bean.getAmount()));
        }
    }

    public static void addPriceRow(LinearLayout container, String name, String price) {
        // Inflated with the container as parent but not attached, so the container's layout params
        // apply when addView adds it.
        View row = LayoutInflater.from(container.getContext()).inflate(R.layout.item_discount_info_layout, container, false);
        ((TextView) row.findViewById(R.id.tv_discount_name)).setText(name);
        ((TextView) row.findViewById(R.id.tv_discount_price)).setText(price);
        container.addView(row);
    }
}
