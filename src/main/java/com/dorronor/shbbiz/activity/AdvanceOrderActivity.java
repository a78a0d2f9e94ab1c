/*
 * Shows pre-orders split across nine tabs: all, soon due, and seven consecutive days starting
 * today. initData builds the tab titles and a matching list of WaiMaiOrderListFragment pages in
 * the same order, hands both to OrderListFragmentAdapter and links the tab strip to the pager. The
 * back button only finishes the activity.
 */
package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.OrderListFragmentAdapter;
import com.dorronor.shbbiz.fragment.WaiMaiOrderListFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AdvanceOrderActivity extends BaseActivity {
    private static final String TAG = AdvanceOrderActivity.class.getSimpleName();
    TextView titleName;
    TabLayout tabLayout;
    ViewPager viewPage;

    private String[] titles;
    private List<Fragment> mFragmentList;

    private OrderListFragmentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_order);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        // Titles and fragments must keep the same length and order, since the adapter pairs them
        // by index: two fixed pages plus seven dated ones give nine.
        titles = new String[9];
        titles[0] = getString(R.string.全部);
        titles[1] = getString(R.string.即将到时);

        // The calendar starts two days ahead because indexes 2 and 3 use the today and tomorrow
        // labels; index 4 shows the day of month two days from today, and each later index
        // advances one day. Example: on the 10th, indexes 4 to 8 read 12 to 16 through day_format.
        calendar.add(Calendar.DATE, 2);
        for (int i = 2; i < titles.length; i++) {
            if (i == 2) {
                titles[i] = getString(R.string.今日);
            } else if (i == 3) {
                titles[i] = getString(R.string.明日);
            } else {
                titles[i] = getString(R.string.day_format, calendar.get(Calendar.DATE));
                calendar.add(Calendar.DATE, 1);
            }
        }


        // The dates for the daily pages start today and step one day at a time in the GMT+08:00
        // zone, so index 2 gets today's date, matching the title order.
        Calendar calendar2 = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        calendar2.setTime(new Date());

        mFragmentList = new ArrayList<>();

        mFragmentList.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.LIST_TYPE_YU_DING, null, null));//全部
        // The soon-due page passes 1 as the third argument and no date; the all page passes
        // neither.
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.LIST_TYPE_YU_DING, null, 1)); //即将到时
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        for (int i = 0; i < 7; i++) {
            String date = sdf.format(calendar2.getTime());
            Log.e(TAG, date);
            mFragmentList.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.LIST_TYPE_YU_DING, date, null));
            calendar2.add(Calendar.DATE, 1);
        }
        titleName.setText(R.string.预订单);
        mAdapter = new OrderListFragmentAdapter(getSupportFragmentManager(), titles, mFragmentList);
        viewPage.setAdapter(mAdapter);
        // Keeps one page on each side of the current page alive.
        viewPage.setOffscreenPageLimit(1);//左右预加载页面的个数
        tabLayout.setupWithViewPager(viewPage);
    }

    public void onClick() {
        finish();
    }
}
