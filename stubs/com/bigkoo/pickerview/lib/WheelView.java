// Stand-in for Android-PickerView 2.x's WheelView (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

/**
 * A scrolling column of items; tapping an item (or selectItem(i)) selects it and calls the
 * OnItemSelectedListener. setCurrentItem(i) selects silently, like the original.
 */
public class WheelView extends ScrollView {
    private final LinearLayout column;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private String label;
    private int current;

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cap = (int) (200 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size > 0 ? Math.min(size, cap) : cap, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        rebuild();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) { listener = l; }

    /** The stand-in's wheels don't wrap round. */
    public void setCyclic(boolean cyclic) { }

    public void setLabel(String label) {
        this.label = label;
        rebuild();
    }

    public int getItemsCount() { return adapter == null ? 0 : adapter.getItemsCount(); }

    public int getCurrentItem() { return current; }

    public void setCurrentItem(int index) {
        int n = getItemsCount();
        if (n == 0) {
            current = 0;
            return;
        }
        current = Math.max(0, Math.min(index, n - 1));
        highlight();
    }

    /** Selects the item as if the user had scrolled to it. */
    public void selectItem(int index) {
        setCurrentItem(index);
        if (listener != null && getItemsCount() > 0) listener.onItemSelected(current);
    }

    public String getItemText(int index) {
        Object item = adapter == null ? null : adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    private void rebuild() {
        column.removeAllViews();
        int n = getItemsCount();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < n; i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(16);
            tv.setText(label == null ? getItemText(i) : getItemText(i) + label);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) { selectItem(index); }
            });
            column.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (current >= n) current = Math.max(0, n - 1);
        highlight();
    }

    private void highlight() {
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView tv = (TextView) column.getChildAt(i);
            boolean sel = i == current;
            tv.setSelected(sel);
            tv.setTextColor(sel ? Color.BLACK : Color.GRAY);
            tv.setBackgroundColor(sel ? 0xffeeeeee : Color.TRANSPARENT);
        }
        final View sel = column.getChildAt(current);
        if (sel != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(0, Math.max(0, sel.getTop() - (getHeight() - sel.getHeight()) / 2));
                }
            });
        }
    }
}
