package com.dorronor.shbbiz.adapter

import android.content.DialogInterface

internal object CommonOrderAdapterShowTipDialogDialogClosure : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
