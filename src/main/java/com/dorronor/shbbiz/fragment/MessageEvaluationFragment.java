package com.dorronor.shbbiz.fragment;

/**
 * 消息管理 - 评价消息
 */
public class MessageEvaluationFragment extends MessageOrderFragment {
    @Override
    protected String type() {
        // Type "2" selects evaluation messages on the shared message endpoint.
        return "2";
    }
}
