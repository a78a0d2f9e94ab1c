@file:JvmName("SpecificationManagerActivityKt")

package com.dorronor.shbbiz.activity

import android.text.TextUtils

import com.dorronor.shbbiz.model.SpecificationInfoBean

fun SpecificationInfoBean.checkIntegrity(): Boolean {

    return !TextUtils.isEmpty(
        price
    ) && !TextUtils.isEmpty(
        spec_name
    ) && !TextUtils.isEmpty(
        max_sku
    ) && !TextUtils.isEmpty(
        start_selling
    )
}
