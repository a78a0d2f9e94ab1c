package com.dorronor.shbbiz.activity

import android.text.TextUtils
import com.dorronor.shbbiz.model.AttributeInfoBean
import com.dorronor.shbbiz.model.GoodsInfoBean
import com.dorronor.shbbiz.model.SpecificationInfoBean
import org.json.JSONArray
import org.json.JSONObject

fun GoodsInfoBean.getSingleSpec() : SpecificationInfoBean {
    val spec = SpecificationInfoBean()
    spec.max_sku = this.max_sku
    spec.package_price = this.package_price
    spec.price = this.price
    spec.spec_name = this.title
    spec.sale_sku = this.sale_sku
    spec.start_selling = this.start_selling
    return spec
}

fun SpecificationInfoBean.toJson(): JSONObject {
    val obj = JSONObject()
    obj.put("spec_name", this.spec_name)
    obj.put("price", this.price)
    obj.put("package_price", this.package_price)
    obj.put("sale_sku", this.sale_sku)
    obj.put("max_sku", this.max_sku)
    obj.put("start_selling", this.start_selling)
    if (!TextUtils.isEmpty(this.spec_id)) {
        obj.put("spec_id", spec_id)
    }
    return obj
}

fun AttributeInfoBean.toJson(): JSONObject {
    val obj = JSONObject()
    var array = JSONArray()
    for (item in this.`val`) {
        array = array.put(item)
    }
    obj.put("key", this.key)
    obj.put("val", array)
    return obj
}
