package com.dorronor.shbbiz.activity

import android.content.DialogInterface

internal object TangShiOrderDetailActivityShowTipDialogAlertDialogClosure : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }

}
