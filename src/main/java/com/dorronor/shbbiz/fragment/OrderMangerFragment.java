/*
 * Shows an order-management screen: five order-list pages in a non-swiping ViewPager, a row of
 * five tabs that select them, per-tab count labels and a dot for bookings. onCreateView inflates
 * the layout, binds views through ButterKnife and registers with EventBus. onActivityCreated then
 * builds the five list fragments, the adapter and the page listener, and onDestroyView unregisters
 * and unbinds. Count updates arrive as EventBus maps handled by onOrderCountChange, and tab and
 * header clicks arrive through onClick. checked keeps the tab selection in line with the current
 * page index, 0 to 4, and currentPosition is posted in a RefreshEvent whenever the fragment is
 * shown again.
 */
package com.dorronor.shbbiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.AdvanceOrderActivity;
import com.dorronor.shbbiz.activity.ScanOrderActivity;
import com.dorronor.shbbiz.adapter.OrderFragmentAdapter;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.Utils;
import com.dorronor.shbbiz.widget.NoSlideViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单管理
 */
public class OrderMangerFragment extends BaseFragment {
    /**
     * View fields below are filled by the binder and are null before binding and after
     * onDestroyView.
     */
    TextView titleName;
    LinearLayout llReceiveOrder;
    LinearLayout llSendOrder;
    LinearLayout llTakeOrder;
    LinearLayout llReminderOrder;
    LinearLayout llBackOrder;
    NoSlideViewPager viewPage;

    /**
     * Page order, 0 to 4, matches the tab order used by checked and onClick.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    public List<Fragment> getFragmentList() {
        return mFragmentList;
    }

    private OrderFragmentAdapter mFragmentAdapter;

    ImageView ivScan;
    TextView rightTv;
    TextView rightSecondTv;

    public NoSlideViewPager getViewPage() {
        return viewPage;
    }

    public void setViewPage(NoSlideViewPager viewPage) {
        this.viewPage = viewPage;
    }

    /**
     * 当前选中的页
     */
    int currentPosition = 0;

    /**
     * Unbinder returned by ButterKnife; onDestroyView calls it once per bind.
     */
    private Unbinder bind;

    TextView tvReceiveNum;

    TextView tvSendOrderNum;

    TextView tvTakeOrderNum;

    TextView tvReminderOrderNum;

    TextView tvBackOrderNum;

    ImageView ivReadPoint;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing null as the parent means the root view's own layout params are not applied
        // against the container.
        View view = inflater.inflate(R.layout.fragment_order_manager, null);
        bind = ButterKnife.bind(this, view);
        // Registration is paired with unregister in onDestroyView; EventBus rejects registering
        // the same subscriber twice.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Missing or empty values under the five count keys are shown as "0" in their labels.
     */
    @Subscribe
    public void onOrderCountChange(HashMap<String, String> map) {
        tvReceiveNum.setText(validateOrderCount(map.get("wait_jiedan")));
        tvSendOrderNum.setText(validateOrderCount(map.get("wait_pei")));
        tvTakeOrderNum.setText(validateOrderCount(map.get("wait_ziti")));
        tvReminderOrderNum.setText(validateOrderCount(map.get("cui")));
        tvBackOrderNum.setText(validateOrderCount(map.get("refund")));
        Integer bookingCount = Utils.parseInt(map.get("yuding"));
        // The dot shows only when the parsed booking count is above zero.
        ivReadPoint.setVisibility(bookingCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * For example, null or "" becomes "0", while "12" is returned unchanged.
     */
    private String validateOrderCount(String num) {
        return TextUtils.isEmpty(num) ? "0" : num;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views used by initData are already set.
        initData();
    }

    private void initData() {
        ivScan.setImageResource(R.mipmap.ic_scan);
        rightTv.setText(R.string.录单);
        titleName.setText(R.string.订单管理);
        rightSecondTv.setText("预订单");
        rightSecondTv.setVisibility(View.VISIBLE);

        // Each list fragment is created with one list type, and the order matches tab indices 0 to
        // 4.
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.LIST_TYPE_WAITE_RECEIVE, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.LIST_TYPE_WAITE_DELIVERY, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.LIST_TYPE_WAITE_ZI_TI, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.LIST_TYPE_CUI, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.LIST_TYPE_REFUND, null, null));


        mFragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), mFragmentList);

        viewPage.setAdapter(mFragmentAdapter);
        // With five pages, a limit of 4 keeps every other page alive while any one page is shown.
        viewPage.setOffscreenPageLimit(4);

        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Keeps the tab highlight in line when the page changes.
                checked(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Setting page 0 while already on page 0 need not fire onPageSelected, so checked(0) is
        // called directly to set the first highlight.
        viewPage.setCurrentItem(0, false);
        checked(0);
    }

    /**
     * Selects exactly one tab for an index from 0 to 4; for example, 2 selects only llTakeOrder,
     * and any other index selects none.
     */
    public void checked(int position) {
        llReceiveOrder.setSelected(position == 0);
        llSendOrder.setSelected(position == 1);
        llTakeOrder.setSelected(position == 2);
        llReminderOrder.setSelected(position == 3);
        llBackOrder.setSelected(position == 4);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The page index is sent as a string; for example, page 3 posts "3".
            EventBus.getDefault().post(new RefreshEvent(currentPosition + ""));
        }
    }


    /**
     * Tab clicks switch pages without animation and set the highlight directly; the title_back and
     * right_second_tv clicks open other activities.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                intent.setClass(getActivity(), ScanOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_receive_order:
                viewPage.setCurrentItem(0, false);
                checked(0);
                break;
            case R.id.ll_send_order:
                viewPage.setCurrentItem(1, false);
                checked(1);
                break;
            case R.id.ll_take_order:
                viewPage.setCurrentItem(2, false);
                checked(2);
                break;
            case R.id.ll_reminder_order:
                viewPage.setCurrentItem(3, false);
                checked(3);
                break;
            case R.id.ll_back_order:
                viewPage.setCurrentItem(4, false);
                checked(4);
                break;
            case R.id.right_second_tv:
                intent.setClass(getActivity(), AdvanceOrderActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unbinding nulls every bound view field, so handlers that use those fields must not run
        // after this.
        bind.unbind();
    }

    /**
     * Index 0 is the list built with LIST_TYPE_WAITE_RECEIVE, so only that page is asked to
     * refresh.
     */
    public void refreshNewOrder() {
        Fragment fragment = mFragmentList.get(0);
        if (fragment != null && fragment instanceof WaiMaiOrderListFragment) {
            ((WaiMaiOrderListFragment) fragment).refreshNewOrder();
        }
    }
}
