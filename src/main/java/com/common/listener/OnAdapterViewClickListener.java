/*
 * Callback for a click on a view inside an item, with position and data.
 */
package com.common.listener;

import android.view.View;

public interface OnAdapterViewClickListener<T> {
    void onAdapterViewClick(View view, int position, T data);
}
