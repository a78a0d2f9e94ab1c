package com.dorronor.shbbiz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 带标题（TabLayout）的 Fragment 分页适配器
 */
public class OrderListFragmentAdapter extends OrderFragmentAdapter {
    private CharSequence[] mTitles;

    /**
     * Titles are looked up by page position, so the array needs an entry for every fragment.
     */
    public OrderListFragmentAdapter(FragmentManager fm, CharSequence[] titles, List<Fragment> fragments) {
        super(fm, fragments);
        mTitles = titles;
    }

    /**
     * The new array must still cover every page position.
     */
    public void setData(CharSequence[] titles) {
        mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
