package com.dorronor.shbbiz.model;

/**
 * 营业时间数据（MVP 的 Model）
 */
public interface IBussTimeMode {
    /**
     * onComplete may never be called, for example on request failure or empty data.
     */
    void loadBussTime(OnLoadListener listener);

    interface OnLoadListener {
        void onComplete(BussTimeMode bussTimeMode);
    }
}
