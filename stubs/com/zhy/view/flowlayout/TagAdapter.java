// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout), which no registry serves.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private TagFlowLayout owner;

    public TagAdapter(List<T> datas) { this.datas = datas; }

    public TagAdapter(T[] datas) { this.datas = Arrays.asList(datas); }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() { return datas == null ? 0 : datas.size(); }

    public T getItem(int position) { return datas.get(position); }

    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int p : poses) set.add(p);
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        checkedPositions.clear();
        if (set != null) checkedPositions.addAll(set);
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() { return checkedPositions; }

    public boolean setSelected(int position, T t) { return false; }

    public void onSelected(int position, View view) { }

    public void unSelected(int position, View view) { }

    public void notifyDataChanged() {
        if (owner != null) owner.changeAdapter();
    }

    void attach(TagFlowLayout layout) { owner = layout; }
}
