/*
 * Lets the user pick an order type and an optional date range, then returns them to the caller as
 * result extras. The four type views behave as a single choice through onOrderTypeClick. Each date
 * view shows its formatted date and keeps the picked time in milliseconds in its tag. The complete
 * button reads those tags, rejects a start after the end, and finishes with RESULT_OK. The reset
 * handler runs once during setup, so the screen starts with "all" selected and both dates empty.
 */
package com.dorronor.shbbiz.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bigkoo.pickerview.TimePickerView
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.utils.Utils
import kotlinx.android.synthetic.main.activity_filter.*

class FilterActivity : AppCompatActivity() {

    // The private values are the order type strings put into the result. Choosing "all" sends a
    // null type instead of any of them.
    companion object {
        private const val ORDER_TYPE_WAI_MAI = "waimai"
        private const val ORDER_TYPE_TANG_SHI = "dinein"
        private const val ORDER_TYPE_SAN_FANG = "other"

        const val INTENT_PARAM_START_TIME = "startTime"
        const val INTENT_PARAM_END_TIME = "endTime"
        const val INTENT_PARAM_ORDER_TYPE = "orderType"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)

        title_back.setOnClickListener { finish() }
        title_name.setText(R.string.编辑标签)

        tv_type_all.setOnClickListener { onOrderTypeClick(it) }
        tv_type_waimai.setOnClickListener { onOrderTypeClick(it) }
        tv_type_tangshi.setOnClickListener { onOrderTypeClick(it) }
        tv_type_other.setOnClickListener { onOrderTypeClick(it) }

        // Both the text and the tag are cleared, because tvComplete decides whether a date is set
        // from the tag and not from the visible text.
        tvReset.setOnClickListener {
            //clear all filter data
            tv_type_all.performClick()
            tvStartTime.apply {
                text = null
                tag = null
            }
            tvEndTime.apply {
                text = null
                tag = null
            }
        }
        // This must come after the reset listener is attached. Otherwise the click would do
        // nothing and no type would start out selected.
        tvReset.performClick()

        tvStartTime.setOnClickListener {
            showTimePicker(it)
        }
        tvEndTime.setOnClickListener {
            showTimePicker(it)
        }
        tvComplete.setOnClickListener {
            val intent = Intent()
            //check time
            val start = tvStartTime.tag as? Long
            val end = tvEndTime.tag as? Long
            if (start != null && end != null) {
                // Equal values pass, so a range that starts and ends on the same picked day is
                // accepted. The extras carry the displayed "yyyy-MM-dd" text, not the millisecond
                // values.
                if (start <= end) {
                    intent.putExtra(INTENT_PARAM_START_TIME, tvStartTime.text.toString())
                    intent.putExtra(INTENT_PARAM_END_TIME, tvEndTime.text.toString())
                } else {
                    Toast.makeText(this, R.string.请选择正确到时间, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            //if start or end is empty than we do no put them into result intent.
            val type = if (tv_type_all.isSelected) {
                null
            } else if (tv_type_waimai.isSelected) {
                ORDER_TYPE_WAI_MAI
            } else if (tv_type_tangshi.isSelected) {
                ORDER_TYPE_TANG_SHI
            } else {
                ORDER_TYPE_SAN_FANG
            }
            intent.putExtra(INTENT_PARAM_ORDER_TYPE, type)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    // Opens a year-month-day picker for the tapped view. The view's text is the picked time
    // divided by 1000 and formatted as "yyyy-MM-dd", and the tag keeps the raw millisecond value
    // used for the start/end check.
    private fun showTimePicker(view: View) {
        TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY).apply {
            setCyclic(false)
            setOnTimeSelectListener {
                (view as? TextView)?.text = Utils.convertDate(it.time / 1000, "yyyy-MM-dd")
                view.tag = it.time //store original data time.
            }
            show()
        }
    }

    // Each type view is marked selected only when its id equals the clicked view's id, so one
    // click clears the other three.
    private fun onOrderTypeClick(v: View) {
        tv_type_all.isSelected = v.id == com.quanquandaojia.waimaibiz.R.id.tv_type_all
        tv_type_waimai.isSelected = v.id == com.quanquandaojia.waimaibiz.R.id.tv_type_waimai
        tv_type_tangshi.isSelected = v.id == com.quanquandaojia.waimaibiz.R.id.tv_type_tangshi
        tv_type_other.isSelected = v.id == com.quanquandaojia.waimaibiz.R.id.tv_type_other
    }
}
