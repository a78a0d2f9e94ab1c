/*
 * Row holder that looks up child views by id once and caches them in a SparseArray, so rebinding a
 * recycled row skips findViewById. Every setter goes through getView, so each one throws for an id
 * that is not in the row layout.
 */
package com.common.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;
    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    //获取控件
    public <T extends View> T getView(int viewId){
        // The cast to T is unchecked. Asking for the wrong view class fails with
        // ClassCastException at the caller's assignment, not inside this method.
        View view = views.get(viewId);
        if (view == null){
            view = itemView.findViewById(viewId);
            if (view == null){//可能传过来的是无效ID
                throw new IllegalArgumentException("找不到view");
            }
            views.put(viewId,view);
        }
        return (T) view;
    }

    //setter判断、提取公共部分
    public void setText(String text,int viewId){
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    /**
     * This overload calls TextView.setText(int), which treats the value as a string resource id,
     * not as a number to print.
     */
    public void setText(int text,int viewId){
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setText(CharSequence text,int viewId){
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener){
        View view = getView(viewId);
        view.setOnClickListener(listener);
    }

    public void setVisibility(int visibility ,int viewId){
        View view = getView(viewId);
        view.setVisibility(visibility);
    }
}
