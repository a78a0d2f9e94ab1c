/*
 * Shows category rows in one of two modes. Edit mode reveals an edit icon whose click goes to the
 * base listener, and sort mode reveals a drag handle whose long press starts a drag on
 * touchHelper. As the ItemTouchCallBack listener, onMove swaps rows in the backing list, so
 * getCateIds returns ids in the order the user dragged them into.
 */
package com.dorronor.shbbiz.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import com.dorronor.shbbiz.model.CateInfoBean
import com.dorronor.shbbiz.utils.ItemTouchCallBack
import com.quanquandaojia.waimaibiz.R
import java.util.Collections

class CateInfoListAdapter(context: Context) : BaseRvAdapter<CateInfoBean>(context),
    ItemTouchCallBack.OnItemTouchListener {

    /**
     * Must be assigned by the caller before drags work; while null, long presses are consumed but
     * nothing moves.
     */
    var touchHelper: ItemTouchHelper? = null

    override fun getLayoutResourceId(viewType: Int): Int {
        return com.dorronor.shbbiz.R.layout.list_item_classification_layout2
    }

    /**
     * Read only in onBindViewHolder, so a change shows only after the rows are rebound.
     */
    var currentShowType = SHOW_TYPE_EDIT

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item=data[position]
        holder.getView<TextView>(R.id.tv_name).text=item.title
        holder.getView<View>(com.dorronor.shbbiz.R.id.iv_edit).visibility =
            if (currentShowType == SHOW_TYPE_EDIT) View.VISIBLE else View.GONE
        holder.getView<View>(com.dorronor.shbbiz.R.id.iv_sort).visibility =
            if (currentShowType == SHOW_TYPE_SORT) View.VISIBLE else View.GONE
        holder.getView<View>(com.dorronor.shbbiz.R.id.iv_edit).setOnClickListener {
            listener?.onItemClick(position,item)
        }
        // Long press on the sort handle starts dragging this row
        holder.getView<View>(com.dorronor.shbbiz.R.id.iv_sort).setOnLongClickListener {
            touchHelper?.startDrag(holder)
            true
        }
    }

    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        // Reordering the backing list itself, not just the views, keeps data in sync with what is
        // shown, which getCateIds depends on.
        Collections.swap(data, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    companion object {
        const val SHOW_TYPE_EDIT=18
        const val SHOW_TYPE_SORT=19
    }

    fun getCateIds():List<String> {
        // Ids come back in current list order, e.g. after dragging the third row to the top its id
        // comes first.
        return data.map { it.cate_id }.toList()
    }
}
