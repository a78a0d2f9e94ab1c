// Stand-in for Android-PickerView 2.x's ArrayWheelAdapter (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.adapter;

import java.util.ArrayList;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final ArrayList<T> items;

    public ArrayWheelAdapter(ArrayList<T> items) { this.items = items == null ? new ArrayList<T>() : items; }

    @Override public int getItemsCount() { return items.size(); }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
