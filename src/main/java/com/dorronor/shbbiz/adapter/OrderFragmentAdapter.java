package com.dorronor.shbbiz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 无标题的 Fragment 分页适配器
 */
public class OrderFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Held as given; getCount follows this list's size, and getItem returns these same instances.
     */
    private final List<Fragment> mFragments;

    public OrderFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
