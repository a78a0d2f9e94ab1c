/*
 * Single-selection category list. A tap moves selectIndex, calls the listener only when the
 * selection actually changes, then rebinds all rows so both the old and new row update their
 * selected state.
 */
package com.dorronor.shbbiz.adapter

import android.content.Context
import android.widget.TextView
import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import com.dorronor.shbbiz.model.GoodsManagerItemsBean
import com.quanquandaojia.waimaibiz.R

class CateListAdapter(context: Context) : BaseRvAdapter<GoodsManagerItemsBean>(context) {

    /**
     * Starts at 0, so the first row is selected before any tap.
     */
    private var selectIndex = 0

    override fun getLayoutResourceId(viewType: Int): Int {
        return com.dorronor.shbbiz.R.layout.list_item_classification_layout
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        holder.getView<TextView>(R.id.tv_name).text=item.title
        holder.itemView.isSelected = selectIndex == position

        holder.itemView.setOnClickListener {
            if (selectIndex != position) {
                listener?.onItemClick(position, item)
            }
            selectIndex = position
            notifyDataSetChanged()
        }

    }

    fun getSelectedItem(): GoodsManagerItemsBean? {
        // Guards against data being empty or having shrunk below the stored index, returning null
        // in that case.
        if (selectIndex < data.size) {
            return data[selectIndex]
        }
        return null
    }
}
