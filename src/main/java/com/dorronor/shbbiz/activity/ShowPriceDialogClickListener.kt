/*
 * A click handler that, on any tap, asks the held TangShiOrderDetailActivity to show its price
 * dialog with the captured price groups.
 */
package com.dorronor.shbbiz.activity

import android.view.View
import com.biz.httputils.mode.PriceItemModel

internal class ShowPriceDialogClickListener(
    private val priceInfo: List<List<PriceItemModel>>,
    private val activity: TangShiOrderDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showPriceDialog(priceInfo)
    }

}
