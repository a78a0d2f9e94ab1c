package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.List;

/**
 * Category tree; childrens is recursive, so the tree can be any depth.
 */
public class Cate implements Serializable{
    public String cate_id;
    public String parent_id;
    public String title;
    public String orderby;
    public String icon;
    public String dateline;
    public List<Childrens> childrens;

}
