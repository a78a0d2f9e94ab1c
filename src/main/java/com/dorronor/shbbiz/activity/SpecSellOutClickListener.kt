/*
 * Marks one spec row as sold out by setting its stock to "0" and refreshing only that row's stock
 * text. The change lands in the spec object shared with the goods' spec list. It does nothing for
 * dine-in items.
 */
package com.dorronor.shbbiz.activity

import android.view.View
import android.widget.TextView
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.model.SpecificationInfoBean

internal class SpecSellOutClickListener(
    private val specItemView: View,
    private val activity: GoodsDetailActivity,
    private val spec: SpecificationInfoBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.isTangShi) {
            return
        }
        spec.sale_sku = "0"
        val tvStock = specItemView.findViewById<TextView>(R.id.tv_stock)
        tvStock.text = activity.getString(R.string.simple_spec_stock_format, spec.sale_sku, spec.max_sku)
    }

}
