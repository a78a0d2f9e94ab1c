/*
 * RecyclerView adapter for input tips that shows each tip's name and address in the same row
 * layout PoiAdapter uses, with the first row styled as selected, and passes row clicks to a
 * listener. The owner refills it with clearData then addData and must call notifyDataSetChanged
 * itself, since neither method notifies.
 */
package com.renbevan.mapwrapper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.List;

public class TipAdapter extends RecyclerView.Adapter<TipAdapter.NormalHolder> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    private List<Tip> mData;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TipAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        mData = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored and the current tips remain; otherwise the tips are appended
     * after the existing ones.
     */
    public void addData(List<Tip> mData) {
        if (mData == null || mData.size() == 0) return;
        this.mData.addAll(mData);
    }

    public void clearData() {
        mData.clear();
    }

    @NonNull
    @Override
    public NormalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the POI row layout, so the same view ids are looked up in NormalHolder.
        View view = layoutInflater.inflate(R.layout.list_item_poi_layout, parent, false);
        return new NormalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NormalHolder holder, int position) {
        // Row 0 is styled as selected, with the icon shown and a different name colour; the other
        // rows use INVISIBLE, so the icon keeps its space.
        boolean isSelected = position == 0;
        holder.ivLocation.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        holder.tvName.setTextColor(isSelected ? Color.parseColor("#298FFF") :
                Color.parseColor("#333333"));
        holder.tvName.setText(mData.get(position).getName());
        holder.tvAddress.setText(mData.get(position).getAddress());
        // The lambda captures the position being bound and is replaced whenever the holder is
        // rebound; with no listener set a click does nothing.
        holder.itemView.setOnClickListener((v)->{
            if (onItemClickListener != null) onItemClickListener.onItemClick(position, mData.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class NormalHolder extends RecyclerView.ViewHolder {
        private ImageView ivLocation;
        private TextView tvName;
        private TextView tvAddress;

        public NormalHolder(@NonNull View itemView) {
            super(itemView);
            ivLocation = itemView.findViewById(R.id.iv_location);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }

    /**
     * Receives the clicked row's position and its Tip.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Tip selectedTip);
    }
}
