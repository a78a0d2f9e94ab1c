package com.dorronor.shbbiz.fragment;

/**
 * 某日已取消的订单（参数 "date"），与 SearchCompletedFragment 相同，只是订单状态不同
 */
public class SearchCancelFragment extends SearchCompletedFragment {
    /** 已取消 */
    private static final String STATUS_CANCELED = "8";

    /**
     * Whatever status the caller passes is replaced with the canceled status "8".
     */
    @Override
    public void request(String interface_name, String status, int page) {
        super.request(interface_name, STATUS_CANCELED, page);
    }
}
