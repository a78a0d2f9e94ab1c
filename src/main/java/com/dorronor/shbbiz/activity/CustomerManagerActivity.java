/*
 * Presents customer management as two tabs, order customers and fans, each backed by a fragment in
 * a ViewPager. The tab strip follows the pager, and the back button closes the screen.
 */
package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.OrderListFragmentAdapter;
import com.dorronor.shbbiz.fragment.FansFragment;
import com.dorronor.shbbiz.fragment.OrderCustomerFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerManagerActivity extends BaseActivity {


    TextView titleName;
    TabLayout tableLayout;
    ViewPager viewPager;

    private OrderListFragmentAdapter mAdapter;
    /**
     * Page order here must match the order of titles, since the adapter receives both.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    CharSequence[] titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_manager);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(getString(R.string.客户管理));
        // Index 0 is the order-customer tab and index 1 is the fans tab, matching the fragments
        // added below.
        titles = new CharSequence[]{getString(R.string.下单客户), getString(R.string.我的粉丝)};
        mFragmentList.add(new OrderCustomerFragment());
        mFragmentList.add(new FansFragment());
        mAdapter = new OrderListFragmentAdapter(getSupportFragmentManager(), titles, mFragmentList);
        viewPager.setAdapter(mAdapter);
        // A limit of 1 keeps the neighbouring page alive, so with two pages both fragments stay
        // created.
        viewPager.setOffscreenPageLimit(1);
        // Links tabs to the pager so that selecting either one moves the other; tab labels come
        // from the adapter's titles.
        tableLayout.setupWithViewPager(viewPager);
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    public void onClick(View view) {
        // Only title_back is wired to this method by the view binder.
        if (view.getId() == com.quanquandaojia.waimaibiz.R.id.title_back) {
            finish();
        }
    }
}
