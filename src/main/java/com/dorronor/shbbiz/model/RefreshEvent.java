package com.dorronor.shbbiz.model;

/**
 * EventBus 刷新事件，mMsg 标明要刷新的页面（页码或 "eva_ok"、"shop" 等）
 */
public class RefreshEvent {
    private final String mMsg;

    public RefreshEvent(String msg) {
        mMsg = msg;
    }

    /**
     * Receivers compare this string to choose the page to refresh. A null msg is kept as is.
     */
    public String getmMsg() {
        return mMsg;
    }
}
