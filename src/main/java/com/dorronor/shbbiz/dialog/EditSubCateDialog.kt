/*
 * A dialog for entering a sub-category name, opened full-width and centred with editContent
 * pre-filled. On confirm, non-empty text dismisses the dialog and then goes to
 * onConfirmClickListener. Empty text shows a toast and keeps the dialog open, while cancel only
 * dismisses. The listener must be set before confirm is tapped, or the name is dropped.
 */
package com.dorronor.shbbiz.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.dorronor.shbbiz.R
import kotlinx.android.synthetic.main.dialog_edit_sub_cate_layout.*

/**
 *  编辑分类弹框
 */
class EditSubCateDialog(context: Context, val editContent: String? =null) : Dialog(context, R.style.DialogTheme) {

    // Receives the entered name; while null, a valid confirm just closes the dialog.
    var onConfirmClickListener :((String)->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edit_sub_cate_layout)
        window?.let {

            // Writing the changed params back through it.attributes is what applies the full width
            // to the window.
            val layoutParams = it.attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = layoutParams
            it.setGravity(Gravity.CENTER)

        }

        // A null editContent leaves the field empty, so the selection step below is skipped.
        findViewById<EditText>(R.id.etName).setText(editContent)
        if (!TextUtils.isEmpty(etName.text.toString())) {
            // Puts the cursor after pre-filled text, e.g. "Drinks" puts it at index 6.
            etName.setSelection(etName.text.length)
        }

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only emptiness is tested, so whitespace such as " " is accepted and passed on
                // unchanged.
                if (!TextUtils.isEmpty(etName.text.toString())) {
                    // The dialog is closed before the callback runs, so the callback sees it
                    // already dismissed.
                    dismiss()
                    onConfirmClickListener?.invoke(etName.text.toString())
                } else {
                    Toast.makeText(context, R.string.请输入子分类名称, Toast.LENGTH_SHORT).show()
                }
            }

        })

        findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }

        })
    }
}
