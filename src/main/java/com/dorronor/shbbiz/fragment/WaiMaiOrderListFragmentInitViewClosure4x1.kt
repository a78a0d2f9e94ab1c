package com.dorronor.shbbiz.fragment

import android.view.View
import com.biz.httputils.mode.Item
import com.dorronor.shbbiz.dialog.EditDialog

internal class WaiMaiOrderListFragmentInitViewClosure4x1 constructor(
    private val owner: WaiMaiOrderListFragmentInitViewClosure4,
    private val item: Item
) : EditDialog.OnButtonClickListener {

    override fun onClick(v: View?, o: Any?) {
        owner.fragment.viewModel.requestRefuseRefund(
            item.order_id,
            o as String,
            owner.fragment.context
        )
    }

}
