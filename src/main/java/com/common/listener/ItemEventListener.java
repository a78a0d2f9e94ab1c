/*
 * Callback for an event on an item, with its position, data and the ItemEvent.
 */
package com.common.listener;

public interface ItemEventListener<T> {
    void onItemEvent(int position, T data, ItemEvent itemEvent);
}
