// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout), which no registry serves.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();

    public TagAdapter(List<T> datas) { this.datas = datas; }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() { return datas == null ? 0 : datas.size(); }

    public T getItem(int position) { return datas.get(position); }

    /** Positions shown selected once the adapter is set on a TagFlowLayout. */
    public void setSelectedList(Set<Integer> set) {
        checkedPositions.clear();
        if (set != null) checkedPositions.addAll(set);
    }

    Set<Integer> getPreCheckedList() { return checkedPositions; }
}
