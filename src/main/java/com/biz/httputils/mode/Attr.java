package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.List;

/**
 * One key paired with several values, as carried in BizResponse.items.
 */
public class Attr implements Serializable {

    public String key;
    public List<String> val;
}
