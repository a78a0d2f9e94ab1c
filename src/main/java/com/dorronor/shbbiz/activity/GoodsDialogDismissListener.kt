package com.dorronor.shbbiz.activity

import android.content.DialogInterface

object GoodsDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
