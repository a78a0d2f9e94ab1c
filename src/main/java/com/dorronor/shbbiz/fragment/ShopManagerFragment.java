/*
 * Shows a shop dashboard: the view is inflated and bound with ButterKnife, then the shop summary
 * is fetched from "biz/shop/shop/info" when the activity is created, when the fragment is shown
 * again, and when the refresh layout runs its listener. A successful response fills today's order
 * count and turnover, shows or hides the dine-in tile group, and stores the dine-in intro link in
 * ValueStoreUtil's in-memory store. Tile taps arrive through the binder at onViewClicked, which
 * opens either a native screen or a web page.
 */
package com.dorronor.shbbiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.common.bleutils.ValueStoreUtil;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.BusinessHoursSettingActivity;
import com.dorronor.shbbiz.activity.EvalueManagerActivity;
import com.dorronor.shbbiz.activity.GoodsManagerActivity;
import com.dorronor.shbbiz.activity.HistoryOrderActivity;
import com.dorronor.shbbiz.activity.IdentifyWebViewActivity;
import com.dorronor.shbbiz.activity.ShopSettingActivity;
import com.dorronor.shbbiz.model.Api;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.json.JSONObject;

public class ShopManagerFragment extends BaseFragment {
    TextView tvTurnover;
    TextView tvOrderCount;
    ImageView ivWaimai;
    ImageView ivTangshi;
    ImageView ivTime;
    ImageView ivActivity;
    ImageView ivEvaluation;
    ImageView ivDelivery;
    ImageView ivDuizhang;
    ImageView ivHistory;
    ImageView ivShopSetting;

    SmartRefreshLayout srlRefresh;

    Group groupTangShi;
    /**
     * Last shop summary received; replaced as a whole on each successful request.
     */
    private Data data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_shop_manager_layout, null);
        // Must run before the srlRefresh calls below, since the bound fields are null until this
        // returns.
        ButterKnife.bind(this, view);
        srlRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        srlRefresh.setEnableLoadMore(false);
        // Both pull gestures are turned off, so the listener below fires only if refreshing is
        // enabled or started some other way.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            request("biz/shop/shop/info");
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        request("biz/shop/shop/info");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check skips the request when the view was never created or has been unbound,
        // because the success callback writes to these views.
        if (!hidden && srlRefresh != null) {
            request("biz/shop/shop/info");
        }
    }

    public void request(String api) {
        // The request body is always an empty JSON object; only the api argument changes what is
        // fetched.
        JSONObject jsonObject = new JSONObject();
        String body = jsonObject.toString();
        HttpRequestUtil.httpRequest(api, body, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                data = response.data;
                // Ends any running refresh animation, as onFailure also does, so the header does
                // not keep spinning.
                srlRefresh.finishRefresh();
                tvOrderCount.setText(data.today_order);
                tvTurnover.setText(data.today_amount);
                // Only the exact string "1" shows the dine-in group; "0", any other text or a null
                // field hides it with GONE, which also removes its space from the layout.
                boolean tangshi = "1".equals(data.have_dinein);
                groupTangShi.setVisibility(tangshi ? View.VISIBLE : View.GONE);
                ValueStoreUtil.getInstance().putValueInMemory(ValueStoreUtil.KEY_TANG_SHI_INSTRUCTION_LINK, data.dine_intro_link);
            }

            @Override
            public void onFailure(int code, String error) {
                srlRefresh.finishRefresh();
            }
        });
    }

    public void onViewClicked(View view) {
        // Created up front for the three web-page tiles; the switch only fills it with a "url"
        // extra.
        Intent intent = new Intent(getContext(), IdentifyWebViewActivity.class);
        switch (view.getId()) {
            case R.id.iv_waimai:
                startActivity(GoodsManagerActivity.buildIntent(getContext(), false));
                break;
            case R.id.iv_tangshi:
                startActivity(GoodsManagerActivity.buildIntent(getContext(), true));
                break;
            case R.id.iv_time:
                startActivity(new Intent(getContext(), BusinessHoursSettingActivity.class));
                break;
            case R.id.iv_activity:
                intent.putExtra("url", Api.ACTIVITYCENTER);
                break;
            case R.id.iv_evaluation:
                startActivity(new Intent(getContext(), EvalueManagerActivity.class));
                break;
            case R.id.iv_delivery:
                intent.putExtra("url", Api.DISTRIBUTIONCOOPERATION);
                break;
            case R.id.iv_duizhang:
                intent.putExtra("url", Api.RECONCILIATION);
                break;
            case R.id.iv_history:
                startActivity(new Intent(getContext(), HistoryOrderActivity.class));
                break;
            case R.id.iv_shop_setting:
                startActivity(new Intent(getContext(), ShopSettingActivity.class));
                break;
        }
        // Example: tapping iv_delivery adds the delivery URL, so this starts
        // IdentifyWebViewActivity; tapping iv_time already started BusinessHoursSettingActivity
        // and left this intent without "url", so nothing more launches.
        if (intent.hasExtra("url")) {
            startActivity(intent);
        }
    }
}
