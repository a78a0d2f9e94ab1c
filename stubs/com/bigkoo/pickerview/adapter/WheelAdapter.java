// Stand-in for Android-PickerView 2.x's WheelAdapter (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
