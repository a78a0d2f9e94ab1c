/*
 * Generic RecyclerView adapter base that keeps an item list, inflates the layout a subclass picks
 * for each view type, and wraps every row in a BaseViewHolder. Subclasses supply
 * getLayoutResourceId and bind rows themselves. The three listener fields are only stored here,
 * for subclasses to call.
 */
package com.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.listener.BaseListener;
import com.common.listener.ItemEventListener;
import com.common.listener.OnAdapterViewClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final LayoutInflater inflater;
    protected final Context context;

    /**
     * The list is created once and mutated in place by addData and clearData. Neither method calls
     * notify, so callers must refresh the adapter after changing data.
     */
    protected final List<T> data;

    protected BaseListener<T> listener;
    protected ItemEventListener<T> eventListener;
    protected OnAdapterViewClickListener<T> onAdapterViewClickListener;

    public BaseRvAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        data = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored. Otherwise items are appended after the existing ones, so two
     * calls without clearData leave both batches in the list.
     */
    public void addData(List<? extends T> data) {
        if (data != null && !data.isEmpty()) {
            this.data.addAll(data);
        }
    }

    public void clearData() {
        data.clear();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                int resId = getLayoutResourceId(viewType);//获取子类的layoutID
        // attachToRoot is false because RecyclerView adds the view itself. Passing parent still
        // lets the layout params of the XML root apply.
        View view = inflater.inflate(resId, parent, false);
        return new BaseViewHolder(view);
    }


    public abstract int getLayoutResourceId(int viewType);

    public void setOnItemClickListener(BaseListener<T> baseListener) {
        listener = baseListener;
    }

    public void setOnItemEventListener(ItemEventListener<T> eventListener) {
        this.eventListener = eventListener;
    }

    public void setOnAdapterViewClickListener(OnAdapterViewClickListener<T> onAdapterViewClickListener) {
        this.onAdapterViewClickListener = onAdapterViewClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
