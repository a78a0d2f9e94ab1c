/*
 * Edits a list of sub-categories in one of two display modes: edit mode shows the edit and delete
 * controls, and sort mode shows a drag handle. Deletes and moves change the backing list in place.
 * Appends add a blank SubCateInfoBean. getData returns that same list, so callers read the edited
 * result from it. Dragging works only after touchHelper has been assigned.
 */
package com.dorronor.shbbiz.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import com.dorronor.shbbiz.model.SubCateInfoBean
import com.dorronor.shbbiz.utils.ItemTouchCallBack
import com.quanquandaojia.waimaibiz.R

import java.util.Collections

class SubCateInfoListAdapter(context: Context) : BaseRvAdapter<SubCateInfoBean>(context),
    ItemTouchCallBack.OnItemTouchListener {
    companion object {
        /**
         * Only equality with currentShowType matters; these act as mode tags.
         */
        const val SHOW_TYPE_EDIT = 18
        const val SHOW_TYPE_SORT = 19
    }

    var touchHelper: ItemTouchHelper? = null
    /**
     * Read only when a row is bound, so changing it takes effect after the rows are rebound.
     */
    var currentShowType = SHOW_TYPE_EDIT
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        holder.getView<TextView>(R.id.tv_name).text = item.title
        holder.getView<View>(com.dorronor.shbbiz.R.id.iv_sort).visibility =
            if (currentShowType == SHOW_TYPE_SORT) View.VISIBLE else View.GONE
        holder.getView<Group>(com.dorronor.shbbiz.R.id.group_edit).visibility =
            if (currentShowType == SHOW_TYPE_EDIT) View.VISIBLE else View.GONE
        holder.getView<View>(com.dorronor.shbbiz.R.id.tv_delete).setOnClickListener {
            // Reads the holder's position at click time, because the position bound earlier can be
            // stale after removals or moves. NO_POSITION means the row is not currently placed, so
            // the click is ignored.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            data.removeAt(adapterPosition)
            notifyItemRemoved(adapterPosition)
        }
        holder.getView<View>(com.dorronor.shbbiz.R.id.tv_edit).setOnClickListener {
            val adapterPosition = holder.adapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Forwards the row to the inherited listener, if one is set.
            listener?.onItemClick(adapterPosition, data[adapterPosition])
        }
        holder.getView<View>(com.dorronor.shbbiz.R.id.iv_sort).setOnLongClickListener {
            // Nothing happens if touchHelper was never assigned.
            touchHelper?.startDrag(holder)
            true
        }
    }

    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swaps the two entries, e.g. [A, B, C] with onMove(0, 1) becomes [B, A, C]. Returning
        // true accepts the move.
        Collections.swap(data, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    fun appendItem() {
        // Appends a blank entry for the user to fill in, then rebinds every row.
        data.add(SubCateInfoBean())
        notifyDataSetChanged()
    }

    fun getData(): List<SubCateInfoBean> {
        return data
    }

    override fun getLayoutResourceId(viewType: Int): Int {
        return com.dorronor.shbbiz.R.layout.list_item_sub_cate_layout
    }
}
