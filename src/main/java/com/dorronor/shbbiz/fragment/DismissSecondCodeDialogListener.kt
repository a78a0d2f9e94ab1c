/*
 * Click listener that closes the SecondCodeDialog it was built with.
 */
package com.dorronor.shbbiz.fragment

import android.view.View
import com.dorronor.shbbiz.dialog.SecondCodeDialog

internal class DismissSecondCodeDialogListener(private val secondCodeDialog: SecondCodeDialog)
    : View.OnClickListener {
    /**
     * view is unused and may be null.
     */
    override fun onClick(view: View?) {
        secondCodeDialog.dismiss()
    }

}
