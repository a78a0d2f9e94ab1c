package com.dorronor.shbbiz.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.R;

import java.util.List;

/**
 * 蓝牙打印机列表（旧版打印设置），开关 = 连接/断开
 */
public class BtdeviceNewAdapter extends RecyclerView.Adapter<BtdeviceNewAdapter.Holder> {
    private final Context context;
    private final List<BluetoothDevice> devices;
    private String connectedAddr;
    private OnBlueCheckedChangeListener listener;

    /**
     * The device list is held as given; connectedAddr is the address of the device shown as
     * switched on.
     */
    public BtdeviceNewAdapter(Context context, List<BluetoothDevice> devices, String connectedAddr) {
        this.context = context;
        this.devices = devices;
        this.connectedAddr = connectedAddr;
    }

    public void setOnBlueCheckedChangeListener(OnBlueCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A row is on only when its address equals connectedAddr; a null connectedAddr means every row
     * is off.
     */
    public boolean getIsOpen(int position) {
        return devices.get(position).getAddress().equals(connectedAddr);
    }

    /**
     * Does not notify; rebind the rows afterwards so the switches follow the new address.
     */
    public void setConnectedAddress(String mac) {
        connectedAddr = mac;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.list_item_print_switch_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tvName.setText(devices.get(position).getName());
        // Each bind sets the switch from connectedAddr, so a tapped switch returns to that state
        // on the next bind unless the address has changed.
        holder.cbSwitch.setChecked(getIsOpen(position));
        holder.cbSwitch.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time and can be -1 (NO_POSITION) while the row is
                // being removed.
                listener.OnBlueChecked(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * CloudAdapter uses this holder too, over the same row layout.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final CheckBox cbSwitch;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            cbSwitch = itemView.findViewById(R.id.cb_print_switch);
        }
    }

    public interface OnBlueCheckedChangeListener {
        void OnBlueChecked(View v, int position);
    }
}
