package com.dorronor.shbbiz.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;

import java.util.Map;

/** Logged in; the takeaway order screens as MainActivity hosts them (OrderMangerFragment is its first tab). */
public abstract class OrderTestBase extends ShopTestBase {
    /**
     * Builds the main screen and waits for the 6 orders to accept that the seeded store gives; the
     * tests rely on that count.
     */
    protected static OrderMangerFragment hub() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        OrderMangerFragment hub = (OrderMangerFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        awaitMain(() -> ((TextView) hub.getView().findViewById(R.id.tv_receive_num)).getText().toString().equals("6"));
        return hub;
    }

    /** The row showing the order, bound as the list binds it; null if the list doesn't show it. */
    @SuppressWarnings("unchecked")
    protected static View row(androidx.fragment.app.Fragment list, String orderId) {
        RecyclerView rv = list.getView().findViewById(R.id.rvList);
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            // A holder is created and bound for each position, so rows are found whether or not
            // they are laid out.
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            TextView id = h.itemView.findViewById(R.id.tv_order_id);
            // Rows without an order id view are skipped.
            if (id != null && id.getText().toString().contains(orderId)) {
                return h.itemView;
            }
        }
        return null;
    }

    /** Waits until the list has its answer (its refresh and load-more are over). */
    protected static void loaded(androidx.fragment.app.Fragment list) {
        // getView is null until the fragment has a view; both refresh and load-more must be over.
        awaitMain(() -> list.getView() != null && !((SmartRefreshLayout) list.getView().findViewById(R.id.srlRefresh)).isRefreshing()
                && !((SmartRefreshLayout) list.getView().findViewById(R.id.srlRefresh)).isLoading());
    }

    protected static Map<String, Object> order(int index) {
        // The store's own map, so changes the server makes show up here.
        return server.store.orders.get(index);
    }

    protected static String id(int index) {
        return (String) order(index).get("order_id");
    }
}
