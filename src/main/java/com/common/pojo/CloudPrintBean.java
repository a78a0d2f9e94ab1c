package com.common.pojo;

import com.common.adapter.PrintAdapter;
import com.common.utils.NumberParse;

/**
 * 云打印机（biz/printer/items 的 items）
 */
public class CloudPrintBean implements PrintAdapter.PrintInfo {
    private String plat_id;
    private String title;
    private int status;//1 开启 0 关闭
    private int num;//打印联数

    /**
     * status holds 1 or 0 only when written through setConnect.
     */
    public String getPlat_id() {
        return plat_id;
    }

    public int getStatus() {
        return status;
    }

    public int getNum() {
        return num;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getCount() {
        return String.valueOf(num);
    }

    @Override
    public void setCount(String count) {
        // Non-numeric or null text gives 0, and "2.5" gives 2.
        num = NumberParse.parseInt(count);
    }

    @Override
    public void setConnect(boolean connect) {
        status = connect ? 1 : 0;
    }

    @Override
    public boolean isConnect() {
        // Any status other than 1, including unset 0, counts as disconnected.
        return status == 1;
    }
}
