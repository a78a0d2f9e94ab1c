/*
 * Callback for a clicked item, given its position and its data.
 */
package com.common.listener;

public interface BaseListener<T> {
    void onItemClick(int position, T data);
}
