// Stand-in for Android-PickerView 2.x's OnItemSelectedListener (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
