package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * error holds the result code: "0" is success, "101" means login is required, and any other value
 * is a failure.
 */
public class BizResponse implements Serializable {

    public String error;
    public String message;
    public String biz_download;
    public String biz_intro;
    public String biz_version;
    public Data data;
    public ArrayList<String> datas;
    public List<PeiTime> yy_peitime;
    public ArrayList<Attr> items;
}
