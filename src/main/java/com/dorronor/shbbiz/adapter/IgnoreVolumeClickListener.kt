/*
 * Shows the adapter's ignore-setting dialog. On confirm it stores the ignore-volume flag via
 * putValueInMemory, rebinds every row, then closes the dialog.
 */
package com.dorronor.shbbiz.adapter

import android.content.DialogInterface
import android.view.View
import com.common.bleutils.ValueStoreUtil

internal class IgnoreVolumeClickListener(private val adapter: CommonOrderAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.showIgnoreSettingDialog(DialogInterface.OnClickListener { dialog, _ ->
            ValueStoreUtil.getInstance().putValueInMemory(ValueStoreUtil.KEY_IGNORE_VOLUME, true)
            // The rebind lets rows pick up the new flag.
            adapter.notifyDataSetChanged()
            dialog.dismiss()
        })
    }
}
