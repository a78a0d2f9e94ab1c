package com.dorronor.shbbiz.fragment;

/**
 * 消息管理 - 投诉消息
 */
public class MessageComplainFragment extends MessageOrderFragment {
    @Override
    protected String type() {
        // Type "3" selects complaint messages on the shared message endpoint.
        return "3";
    }
}
