package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 云打印机列表（旧版打印设置），开关 = status "1" 开启 / "0" 关闭
 */
public class CloudAdapter extends RecyclerView.Adapter<BtdeviceNewAdapter.Holder> {
    private final Context context;
    private List<Item> printers = new ArrayList<>();
    private OnCloudCheckedChangeListener listener;

    public CloudAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null becomes an empty list; a non-null list is held as given, not copied.
     */
    public void setData(List<Item> printers) {
        this.printers = printers == null ? new ArrayList<>() : printers;
        notifyDataSetChanged();
    }

    /**
     * Despite its name, this registers the cloud listener.
     */
    public void setOnBlueCheckedChangeListener(OnCloudCheckedChangeListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BtdeviceNewAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BtdeviceNewAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.list_item_print_switch_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BtdeviceNewAdapter.Holder holder, int position) {
        Item item = printers.get(position);
        holder.tvName.setText(item.title);
        // The switch is on only when status is exactly "1"; any other value, or null, shows it
        // off.
        holder.cbSwitch.setChecked("1".equals(item.status));
        holder.cbSwitch.setOnClickListener(v -> {
            if (listener != null) {
                // status is read at tap time; this adapter never changes it, so it holds the state
                // from the last setData.
                listener.OnCloudChecked(v, holder.getAdapterPosition(), item.status);
            }
        });
    }

    @Override
    public int getItemCount() {
        return printers.size();
    }

    public interface OnCloudCheckedChangeListener {
        void OnCloudChecked(View v, int position, String status);
    }
}
