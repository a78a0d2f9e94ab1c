package com.dorronor.shbbiz.fragment;

/**
 * 客户管理 - 我的粉丝：与下单客户相同的列表，换成粉丝接口
 */
public class FansFragment extends OrderCustomerFragment {
    @Override
    protected String api() {
        // Same list and row layout as order customers, loaded from the fans endpoint.
        return "biz/member/fans";
    }
}
