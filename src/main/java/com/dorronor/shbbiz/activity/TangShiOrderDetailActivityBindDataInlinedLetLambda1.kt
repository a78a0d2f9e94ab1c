package com.dorronor.shbbiz.activity

import android.view.View

internal class
TangShiOrderDetailActivityBindDataInlinedLetLambda1(
    private val yuJiInfo: List<*>,
    private val activity: TangShiOrderDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showPriceDialog(yuJiInfo)
    }

}
