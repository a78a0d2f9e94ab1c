package com.dorronor.shbbiz.activity

import android.view.View
import com.dorronor.shbbiz.R

class SaveSortClickListener(private val activity: GoodsManagerActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        val title = activity.getString(R.string.是否保存排序)
        // The sort order is submitted only after the user confirms the dialog.
        activity.showDialog(title, {
            // Submit the ids of all goods in their current order
            activity.goodsManagerViewModel.requestSortGoods(activity, activity.goodsListAdapter.getGoodsIds {
                // The predicate accepts every item, so the ids of all goods are sent, not a
                // subset.
                true
            })
        })
    }
}
