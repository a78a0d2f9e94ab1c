/*
 * A dialog for entering a stock count, shown full-width and centred. On confirm, non-empty text
 * dismisses the dialog, is turned into an Int by Utils.parseInt and goes to onConfirmListenr.
 * Empty text shows a toast and keeps the dialog open, and cancel only dismisses.
 */
package com.dorronor.shbbiz.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.utils.Utils
import kotlinx.android.synthetic.main.dialog_set_stock_layout.*

class SetStockDialog(context: Context) : Dialog(context, R.style.DialogTheme) {


    // Receives the parsed stock; while null, a valid confirm only closes the dialog.
    var onConfirmListenr: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_set_stock_layout)

        window?.let {

            // Assigning the params back is what applies the MATCH_PARENT width.
            val layoutParams = it.attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
            it.setGravity(Gravity.CENTER)

        }

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only emptiness is checked here; what reaches the callback for non-numeric text
                // depends entirely on Utils.parseInt.
                if (!TextUtils.isEmpty(etStock.text.toString())) {
                    // Dismissal comes before parsing and the callback.
                    dismiss()
                    val stock = Utils.parseInt(etStock.text.toString())
                    onConfirmListenr?.invoke(stock)
                }else {
                    Toast.makeText(context, R.string.请输入库存数, Toast.LENGTH_SHORT).show()
                }
            }


        })

        // Cancel never calls onConfirmListenr.
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }

        })

    }
}
