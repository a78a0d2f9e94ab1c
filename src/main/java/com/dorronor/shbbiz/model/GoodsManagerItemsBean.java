package com.dorronor.shbbiz.model;

import java.util.List;

/**
 * 商品管理：分类 -> 子分类 -> 商品
 */
public class GoodsManagerItemsBean {
    private String cate_id;
    private String title;
    /**
     * Products sit at two levels, under each child in childrens and directly in product. Readers
     * must walk both.
     */
    private List<SubCateGoodsBean> childrens;
    /** 直接挂在该分类下的商品 */
    private List<GoodsInfoBean> product;

    public String getCate_id() {
        return cate_id;
    }

    public String getTitle() {
        return title;
    }

    public List<SubCateGoodsBean> getChildrens() {
        return childrens;
    }

    public List<GoodsInfoBean> getProduct() {
        return product;
    }

    /**
     * Unlike the outer class, this one has setters, so ids, titles and product lists can be
     * replaced after parsing.
     */
    public static class SubCateGoodsBean {
        private String cate_id;
        private String parent_id;
        private String title;
        private List<GoodsInfoBean> product;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<GoodsInfoBean> getProduct() {
            return product;
        }

        public void setProduct(List<GoodsInfoBean> product) {
            this.product = product;
        }
    }
}
