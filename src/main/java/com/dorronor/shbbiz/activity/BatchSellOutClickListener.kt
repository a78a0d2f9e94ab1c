/*
 * Turns a click into a deferred batch request: the selected ids go to requestGuqingGoods, with no
 * status argument, only when showDialog invokes its callback.
 */
package com.dorronor.shbbiz.activity

import android.view.View
import com.dorronor.shbbiz.R

class BatchSellOutClickListener(private val activity: GoodsManagerActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val checkedGoodsIds = activity.getSelectedGoodsIds()
        // With nothing selected, no title, dialog or request is produced.
        if (checkedGoodsIds.isEmpty()) {
            return
        }
        val title = activity.getString(R.string.是否沽清format, checkedGoodsIds.size)
        activity.showDialog(title, {
            activity.goodsManagerViewModel.requestGuqingGoods(activity, checkedGoodsIds)
        })
    }
}
