package com.dorronor.shbbiz.adapter

import android.content.DialogInterface

internal object CommonOrderAdapterShowTipDialogAlertDialogClosure : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
