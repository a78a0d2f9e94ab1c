/*
 * Shows a list of reason strings where at most one can be chosen. Tapping a row stores its
 * position in selectIndex and redraws every row, so only that row's icon is marked. selectedReason
 * returns null until a row has been tapped.
 */
package com.dorronor.shbbiz.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import com.quanquandaojia.waimaibiz.R

class ReasonListAdapter(context: Context) : BaseRvAdapter<String>(context) {
    private var selectIndex: Int = -1

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.getView<TextView>(R.id.tv_name).text = data[position]
        holder.getView<ImageView>(com.dorronor.shbbiz.R.id.iv_select).isSelected = (position == selectIndex)
        holder.itemView.setOnClickListener {
            // The position comes from the last bind, and the full refresh rebinds every row with
            // current positions.
            selectIndex = position
            notifyDataSetChanged()
        }
    }

    val selectedReason: String?
        get() = data.takeIf { selectIndex >= 0 }?.get(selectIndex)

    override fun getLayoutResourceId(viewType: Int): Int {
        return com.dorronor.shbbiz.R.layout.list_item_reason_layout
    }
}
