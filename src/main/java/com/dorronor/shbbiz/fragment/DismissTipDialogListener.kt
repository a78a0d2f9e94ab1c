/*
 * Click listener that closes the given TipDialog on any click.
 */
package com.dorronor.shbbiz.fragment

import android.view.View
import com.dorronor.shbbiz.dialog.TipDialog

internal class DismissTipDialogListener(private val dialog: TipDialog)
    : View.OnClickListener {

    /**
     * view is unused.
     */
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
