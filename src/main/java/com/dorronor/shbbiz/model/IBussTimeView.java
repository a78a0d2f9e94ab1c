package com.dorronor.shbbiz.model;

/**
 * 营业时间页面（MVP 的 View）
 */
public interface IBussTimeView {
    /**
     * The view has no hide-loading call. The model closes the dialog only on failure or empty
     * data.
     */
    void showLoading();

    void showBussTime(BussTimeMode bussTimeMode);
}
