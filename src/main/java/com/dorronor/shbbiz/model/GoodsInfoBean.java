package com.dorronor.shbbiz.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorronor.shbbiz.BR;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息（商品列表、商品详情）
 */
public class GoodsInfoBean extends BaseObservable implements Serializable {
    /**
     * product_id has no setter, so an instance keeps whatever id parsing gave it.
     */
    private String product_id;
    private String title;
    private String unit;
    /** 上传后保存的图片路径，提交时回传 */
    private String photo;
    /** 显示用的图片地址 */
    private String photo_img;
    private String price;
    private String package_price;
    private String sale_sku;
    private String max_sku;
    private String start_selling;
    private String sales;
    /** "1" 上架 */
    private String is_onsale;
    private String is_hot;
    private String is_must;
    private String is_tuijian;
    /** "1" 自动置满 */
    private String is_reset;
    private String reset_time_format;
    private String orderby;
    private ArrayList<SubCateInfoBean> cate_data;
    private List<SpecificationInfoBean> spec_data;
    /** 属性 */
    private ArrayList<AttributeInfoBean> specification;
    /** 批量管理时是否选中 */
    private transient boolean isSelected;

    public String getProduct_id() {
        return product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    @Bindable
    public String getPhoto_img() {
        return photo_img;
    }

    public void setPhoto_img(String photo_img) {
        this.photo_img = photo_img;
        notifyPropertyChanged(BR.photo_img);
    }

    public String getPrice() {
        return price;
    }

    public String getPackage_price() {
        return package_price;
    }

    @Bindable
    public String getSale_sku() {
        return sale_sku;
    }

    public String getMax_sku() {
        return max_sku;
    }

    public String getStart_selling() {
        return start_selling;
    }

    public String getSales() {
        return sales;
    }

    public String getIs_onsale() {
        return is_onsale;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public String getIs_must() {
        return is_must;
    }

    public String getIs_tuijian() {
        return is_tuijian;
    }

    public String getIs_reset() {
        return is_reset;
    }

    public String getReset_time_format() {
        return reset_time_format;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    @Bindable
    public ArrayList<SubCateInfoBean> getCate_data() {
        return cate_data;
    }

    public void setCate_data(ArrayList<SubCateInfoBean> cate_data) {
        this.cate_data = cate_data;
        notifyPropertyChanged(BR.cate_data);
    }

    @Bindable
    public List<SpecificationInfoBean> getSpec_data() {
        return spec_data;
    }

    public void setSpec_data(List<SpecificationInfoBean> spec_data) {
        this.spec_data = spec_data;
        notifyPropertyChanged(BR.spec_data);
    }

    @Bindable
    public ArrayList<AttributeInfoBean> getSpecification() {
        return specification;
    }

    public void setSpecification(ArrayList<AttributeInfoBean> specification) {
        this.specification = specification;
        notifyPropertyChanged(BR.specification);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
