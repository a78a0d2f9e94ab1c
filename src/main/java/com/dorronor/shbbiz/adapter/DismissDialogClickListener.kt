package com.dorronor.shbbiz.adapter

import android.content.DialogInterface

internal object DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
