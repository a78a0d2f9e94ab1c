/*
 * Turns a click into a deferred batch request: the selected ids go to requestChangeGoodsStatus
 * with status "0" only when showDialog invokes its callback.
 */
package com.dorronor.shbbiz.activity

import android.view.View
import com.dorronor.shbbiz.R

class BatchOffSaleClickListener(private val activity: GoodsManagerActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val checkedGoodsIds = activity.getSelectedGoodsIds()
        // With nothing selected, no title, dialog or request is produced.
        if (checkedGoodsIds.isEmpty()) {
            return
        }
        val title = activity.getString(R.string.是否下架format, checkedGoodsIds.size)
        activity.showDialog(title, {
            activity.goodsManagerViewModel.requestChangeGoodsStatus(activity, checkedGoodsIds, "0")
        })
    }
}
