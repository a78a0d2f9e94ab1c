package com.dorronor.shbbiz.adapter

import android.content.DialogInterface
import android.view.View
import com.common.bleutils.ValueStoreUtil

internal class CommonOrderAdapterBindEmptyViewStateClosure5(private val adapter: CommonOrderAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.showTipDialog(DialogInterface.OnClickListener { di, _ ->
            ValueStoreUtil.getInstance().putValueInMemory("ignorePrintSetting", true)
            adapter.notifyDataSetChanged()
            di.dismiss()
        })
    }
}
