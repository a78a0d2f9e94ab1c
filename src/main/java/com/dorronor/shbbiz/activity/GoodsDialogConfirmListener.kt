/*
 * Dismisses the dialog first, then runs confirmAction if one was given; with null it only closes
 * the dialog.
 */
package com.dorronor.shbbiz.activity

import android.content.DialogInterface

class GoodsDialogConfirmListener(private val confirmAction: (() -> Unit)?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        confirmAction?.invoke()
    }
}
