// Stand-in for Android-PickerView 2.x's OptionsPickerView (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;

/** One- or two-level option picker; the "confirm" button reports the selected indexes. */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wv1;
    private final WheelView wv2;
    private ArrayList<ArrayList<T>> options2;
    private boolean linkage;
    private OnOptionsSelectListener listener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        super(context);
        wv1 = addWheel();
        wv2 = addWheel();
        wv2.setVisibility(View.GONE);
        wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage && options2 != null && index < options2.size()) {
                    wv2.setAdapter(new ArrayWheelAdapter<T>(options2.get(index)));
                }
            }
        });
    }

    public void setPicker(ArrayList<T> options1Items) {
        setPicker(options1Items, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        this.options2 = options2Items;
        this.linkage = linkage;
        wv1.setAdapter(new ArrayWheelAdapter<T>(options1Items));
        if (options2Items != null && !options2Items.isEmpty()) {
            wv2.setAdapter(new ArrayWheelAdapter<T>(options2Items.get(0)));
            wv2.setVisibility(View.VISIBLE);
        } else {
            wv2.setAdapter(null);
            wv2.setVisibility(View.GONE);
        }
    }

    public void setSelectOptions(int option1) {
        wv1.setCurrentItem(option1);
        if (linkage && options2 != null && wv1.getCurrentItem() < options2.size()) {
            wv2.setAdapter(new ArrayWheelAdapter<T>(options2.get(wv1.getCurrentItem())));
        }
    }

    public void setLabels(String label1) { wv1.setLabel(label1); }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) { }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        listener = optionsSelectListener;
    }

    @Override
    protected void deliver() {
        if (listener != null) {
            listener.onOptionsSelect(wv1.getCurrentItem(), wv2.getCurrentItem(), 0);
        }
    }
}
