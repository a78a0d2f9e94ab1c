package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 通用适配器：持有数据列表，子类只需实现 getView
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected ArrayList<T> datas = new ArrayList<>();

    public CommonAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the internal list itself, so changes to it change what the adapter shows.
     */
    public List<T> getDatas() {
        return datas;
    }

    /** 替换数据（调用方自行 notifyDataSetChanged） */
    public void setDatas(List<T> list) {
        // The list is copied, so later changes to the caller's list do not reach the adapter; null
        // becomes empty.
        datas = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** 追加一页数据 */
    public void appendDatas(List<T> list) {
        // A null page is ignored; as with setDatas, the caller must notify.
        if (list != null) datas.addAll(list);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the data changes.
        return position;
    }
}
