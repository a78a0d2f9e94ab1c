/*
 * A serializable record of one log entry, with money, dateline and every other value held as a
 * string.
 */
package com.biz.httputils.mode;

import java.io.Serializable;

public class Logs implements Serializable {
    public String day;
    public String shop_id;
    public String log_id;
    public String money;
    public String dateline;
    public String admin;
    public String intro;
    public String clientip;
}
