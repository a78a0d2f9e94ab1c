package com.dorronor.shbbiz.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 消息页的分页适配器，与 OrderFragmentAdapter 相同
 */
public class ComTitleAdapter extends OrderFragmentAdapter {
    /**
     * Adds nothing; the pages come straight from the fragments list.
     */
    public ComTitleAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
