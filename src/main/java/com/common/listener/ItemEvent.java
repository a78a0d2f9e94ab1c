/*
 * Exposes an int code that identifies an item event.
 */
package com.common.listener;

public interface ItemEvent {
    int getEvent();
}
