/*
 * Copies times picked in the dialog into the row's start and end TextViews.
 */
package com.dorronor.shbbiz.activity

import android.view.View
import android.widget.TextView
import com.dorronor.shbbiz.dialog.TimePickerDialog
import com.dorronor.shbbiz.model.TimeInfoBean
import com.quanquandaojia.waimaibiz.R

internal class TimeItemConfirmListener(val timeItemView: View) : TimePickerDialog.OnConfirmListener {

    override fun onConfirm(startTime: String?, endTime: String?) {
        timeItemView.findViewById<TextView>(R.id.tvStartTime).text = startTime
        timeItemView.findViewById<TextView>(R.id.tvEndTime).text = endTime

        // If the row's tag holds a TimeInfoBean, the same times are also stored in its stime and
        // ltime.
        val timeInfo = timeItemView.tag as? TimeInfoBean
        timeInfo?.stime = startTime
        timeInfo?.ltime = endTime
    }
}
