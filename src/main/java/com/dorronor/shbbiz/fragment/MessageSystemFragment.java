package com.dorronor.shbbiz.fragment;

/**
 * 消息管理 - 系统消息
 */
public class MessageSystemFragment extends MessageOrderFragment {
    @Override
    protected String type() {
        // Type "4" selects system messages on the shared message endpoint.
        return "4";
    }
}
