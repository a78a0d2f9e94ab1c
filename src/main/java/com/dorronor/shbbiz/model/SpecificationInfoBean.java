package com.dorronor.shbbiz.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorronor.shbbiz.BR;

import java.io.Serializable;

/**
 * 商品规格
 */
public class SpecificationInfoBean extends BaseObservable implements Serializable {
    /**
     * No serialVersionUID is declared, so field changes break reading copies serialized before the
     * change.
     */
    private String spec_id;
    private String spec_name;
    private String price;
    private String package_price;
    private String sale_sku;
    private String max_sku;
    private String start_selling;

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPackage_price() {
        return package_price;
    }

    public void setPackage_price(String package_price) {
        this.package_price = package_price;
    }

    /**
     * Of all the fields, only sale_sku notifies bound views. A changed price or stock limit shows
     * only after rebinding.
     */
    @Bindable
    public String getSale_sku() {
        return sale_sku;
    }

    public void setSale_sku(String sale_sku) {
        this.sale_sku = sale_sku;
        // Remove this notify and a stock edit no longer refreshes the bound view.
        notifyPropertyChanged(BR.sale_sku);
    }

    public String getMax_sku() {
        return max_sku;
    }

    public void setMax_sku(String max_sku) {
        this.max_sku = max_sku;
    }

    public String getStart_selling() {
        return start_selling;
    }

    public void setStart_selling(String start_selling) {
        this.start_selling = start_selling;
    }
}
