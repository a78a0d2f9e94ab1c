/*
 * Shows two tabs, backed by SearchCompletedFragment and SearchCancelFragment, for the date passed
 * in the launching intent, then asks the server for that date's counts to append to the tab
 * titles. onCreate binds views and calls initData, which builds the fragments, adapter and tabs
 * and then calls request. The success callback rewrites the shared titles array and pushes it back
 * into the adapter.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.google.android.material.tabs.TabLayout;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.OrderListFragmentAdapter;
import com.dorronor.shbbiz.fragment.SearchCancelFragment;
import com.dorronor.shbbiz.fragment.SearchCompletedFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDateSearch extends BaseActivity {
    TabLayout tableLayout;
    ViewPager viewPager;
    TextView titleName;
    /**
     * Holds the two tab labels; it is given to the adapter at construction and overwritten in
     * place when counts arrive.
     */
    CharSequence[] titles;
    private OrderListFragmentAdapter mAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_date);
        // Binding must follow setContentView, because the views are found in the layout it
        // inflates, and precede initData, which uses them.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        String date = intent.getStringExtra("date");
        titles = new CharSequence[]{getString(R.string.已完成), getString(R.string.已取消)};
        titleName.setText(date);
        Bundle bundle = new Bundle();
        // Both fragments are given this same Bundle, so each sees the same "date" value.
        bundle.putString("date", date);
        SearchCompletedFragment completedFragment = new SearchCompletedFragment();
        completedFragment.setArguments(bundle);
        SearchCancelFragment canceledFragment = new SearchCancelFragment();
        canceledFragment.setArguments(bundle);
        mFragmentList.add(completedFragment);
        mFragmentList.add(canceledFragment);
        mAdapter = new OrderListFragmentAdapter(getSupportFragmentManager(), titles, mFragmentList);
        viewPager.setAdapter(mAdapter);
        // Tabs are built from the pager's adapter, so the adapter has to be set first.
        tableLayout.setupWithViewPager(viewPager);
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
        // Called last because the callback uses titles and mAdapter, which are only set above.
        request("biz/waimai/order/total_count", date);
    }

    public void onClick(View view) {
        if (view.getId() == com.quanquandaojia.waimaibiz.R.id.title_back) {
            finish();
        }
    }

    public void request(String url, String date) {
        JSONObject param = new JSONObject();
        try {
            param.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(url, param.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                Data data = response.data;
                // With complete_count 12 and cancel_count 3, the labels become the R.string.已完成
                // text followed by "(12)" and the R.string.已取消 text followed by "(3)".
                titles[0] = getString(R.string.已完成) + "(" + data.complete_count + ")";
                titles[1] = getString(R.string.已取消) + "(" + data.cancel_count + ")";
                mAdapter.setData(titles);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
