/*
 * Lists printers, each row with a print count and a connect toggle, and shows one placeholder row
 * when the list is empty. For an empty list getItemCount reports 1 and getItemViewType returns the
 * empty type; onCreateViewHolder then fills the tip text according to setDeviceType. The minus and
 * plus buttons report count changes to OnCountChangeListener. A connect tap flips the item's state
 * and passes both the previously connected item and the tapped one to OnClickConnectListener.
 */
package com.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.common.bleutils.ValueStoreUtil;
import com.common.utils.NumberParse;
import com.dorronor.shbbiz.R;

public class PrintAdapter extends BaseRvAdapter<PrintAdapter.PrintInfo> {
    /**
     * These values only need to differ. They tie getItemViewType, onCreateViewHolder and
     * getLayoutResourceId together.
     */
    private static final int VIEW_TYPE_NORMAL = 18;
    private static final int VIEW_TYPE_EMPTY = 19;


    /**
     * Read only when an empty-type holder is created, since onBindViewHolder returns early for
     * that type. A placeholder that already exists keeps its tip text after this changes.
     */
    private boolean isBleDevice;
    private OnCountChangeListener onCountChangeListener;
    private  OnClickConnectListener onClickConnectListener;

    public PrintAdapter(Context context) {
        super(context);
    }

    public void addItem(PrintInfo info) {
        data.add(info);
    }

    public void setOnClickConnectListener(OnClickConnectListener onClickConnectListener) {
        this.onClickConnectListener = onClickConnectListener;
    }

    public void setOnCountChangeListener(OnCountChangeListener onCountChangeListener) {
        this.onCountChangeListener = onCountChangeListener;
    }


    public void setDeviceType(boolean isBleDevice) {
        this.isBleDevice = isBleDevice;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on position. With items, every
        // row is normal; with none, the single row from getItemCount is the placeholder.
        return data.isEmpty() ? VIEW_TYPE_EMPTY : VIEW_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (viewType == VIEW_TYPE_EMPTY) {
            holder.setText(isBleDevice ? R.string.no_ble_device : R.string.no_cloud_device, R.id.tv_tip);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Returning here for the empty type avoids data.get(0) on an empty list.
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_EMPTY) {
            return;
        }
        PrintInfo info = data.get(position);
        holder.setText(info.getName(), R.id.tv_name);
        holder.setText(info.getCount(), R.id.tv_count);
        // Both count buttons are enabled only for a connected printer, so counts can change only
        // while connected.
        holder.<ImageView>getView(R.id.iv_subtract).setEnabled(info.isConnect());
        holder.<ImageView>getView(R.id.iv_add).setEnabled(info.isConnect());
        // Decrement floors at 1: "3" becomes 2 and "1" stays 1. The listener is told first, then
        // the row is rebound to show the new text.
        holder.setOnClickListener(R.id.iv_subtract, v -> {
            int countInt = NumberParse.parseInt(info.getCount());
            countInt = countInt - 1;
            if (countInt < 1) {
                countInt = 1;
            }
            info.setCount(String.valueOf(countInt));
            onCountChange(info, countInt);
            notifyItemChanged(position);
        });
        // Increment has no upper bound: "3" becomes 4.
        holder.setOnClickListener(R.id.iv_add, v -> {
            int countInt = NumberParse.parseInt(info.getCount());
            countInt = countInt + 1;
            info.setCount(String.valueOf(countInt));
            onCountChange(info, countInt);
            notifyItemChanged(position);
        });

        // For a connected row, the count text set above is replaced with the value stored under
        // KEY_PRINT_COUNT, so tv_count shows that value rather than the item's own count.
        holder.<ImageView>getView(R.id.iv_connect).setSelected(info.isConnect());//点击切换到已连接状态 选中态
        if (holder.<ImageView>getView(R.id.iv_connect).isSelected()){
            String printCount = ValueStoreUtil.getInstance().getValue(ValueStoreUtil.KEY_PRINT_COUNT);
            holder.setText(printCount,R.id.tv_count);
        }
        // preConnected is read before the toggle, so it is the first item that was connected
        // before this tap (possibly this same item), or null. Disconnecting resets the count to
        // "1". No notify happens here, so the listener has to refresh the list.
        holder.<ImageView>getView(R.id.iv_connect).setOnClickListener(v -> {
            PrintInfo preConnected = getPreConnectedDevice();
            boolean connect = !info.isConnect();
            info.setConnect(connect);
            if (!connect) {//断开连接的时候，重置打印数量
                info.setCount("1");
            }
            if (onClickConnectListener != null) {
                onClickConnectListener.onClickConnec(preConnected, info);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 1 for an empty list so the placeholder row is drawn.
        return super.getItemCount() == 0 ? 1 : super.getItemCount();
    }

    private void onCountChange(PrintInfo info, int count) {
        if (onCountChangeListener != null) {
            onCountChangeListener.onCountChange(info, count);
        }
    }

    /**
     * Returns the first connected item in list order, or null when none is connected.
     */
    private PrintInfo getPreConnectedDevice() {
        for (PrintInfo info : data) {
            if (info.isConnect()) {
                return info;
            }
        }
        return null;
    }


    @Override
    public int getLayoutResourceId(int viewType) {
        return viewType == VIEW_TYPE_EMPTY ? R.layout.list_item_print_empty_layout : R.layout.list_item_print_layout;
    }

    /**
     * Row model that the adapter reads and mutates directly. The count is kept as a string and
     * parsed on every button press.
     */
    public interface PrintInfo {
        String getName();

        String getCount();

        void setCount(String count);

        void setConnect(boolean connect);

        boolean isConnect();
    }

    public interface OnCountChangeListener {
        void onCountChange(PrintInfo info, int count);
    }

    public interface OnClickConnectListener {
        void onClickConnec(PrintInfo preConnected, PrintInfo now);
    }
}
