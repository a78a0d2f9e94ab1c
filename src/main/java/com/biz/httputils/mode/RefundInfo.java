/*
 * A serializable pair of refund strings that Item reaches through its refund_info field.
 */
package com.biz.httputils.mode;

import java.io.Serializable;

public class RefundInfo implements Serializable {
    public String reflect;//审核结果
    public String dateline;//申请时间
}
