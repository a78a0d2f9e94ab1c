/*
 * Shows goods as data-bound rows, with a single placeholder row when the list is empty, and
 * changes row behaviour by the mode held in showType. In sort mode, a long press on the sort
 * handle starts a drag through touchHelper, and onMove or the top button reorders mData. Leaving
 * sort mode puts back the order saved when it began. In batch mode, tapping a row flips its
 * isSelected flag and onSelectAllChangeListener reports whether every item is selected;
 * getGoodsIds then collects the chosen product ids. The edit and status buttons pass the row
 * position, bean and an event string to onItemClickEventListener.
 */
package com.dorronor.shbbiz.adapter

import android.util.Log
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper

import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.activity.GoodsManagerShowType
import com.dorronor.shbbiz.databinding.ListLayoutGoodsLayoutBinding
import com.dorronor.shbbiz.model.GoodsInfoBean
import com.dorronor.shbbiz.utils.ItemTouchCallBack
import com.dorronor.shbbiz.utils.Utils

import java.util.Collections

class GoodsListAdapter : DataBindingAdapter<GoodsInfoBean>(), ItemTouchCallBack.OnItemTouchListener {
    companion object {
        const val VIEW_TYPE_NORMAL = 18
        const val VIEW_TYPE_EMPTY = 19
        const val EVENT_EDIT = "edit"
        const val EVENT_CHANGE_STATUS = "changeStatus"
    }

    private val TAG = GoodsListAdapter::class.java.canonicalName

    /**
     * Snapshot of mData taken when sort mode is entered or new data arrives during it.
     */
    private val backup = mutableListOf<GoodsInfoBean>()

    // Entering sort mode backs the list up; leaving it restores the list
    var showType = GoodsManagerShowType.SHOW_TYPE_NORMAL
        set(value) {
            // The snapshot is retaken whenever SORT is assigned, even if the mode is already SORT.
            if (value == GoodsManagerShowType.SHOW_TYPE_SORT) {
                backup.clear()
                backup.addAll(mData)
            }

            // Runs only when moving from SORT to another mode: SORT to NORMAL puts back the saved
            // order and drops the drag and top moves.
            if (field != value && field == GoodsManagerShowType.SHOW_TYPE_SORT) {
                mData.clear()
                mData.addAll(backup)
            }

            if (field != value && field == GoodsManagerShowType.SHOW_TYPE_BATCH) {
                resetSelection()
            }

            // Assigned last so the checks above compare against the old mode.
            field = value
        }

    override fun getLayoutId(viewType: Int): Int {
        val layoutId: Int
        if (viewType == VIEW_TYPE_NORMAL) {
            layoutId = R.layout.list_layout_goods_layout
        } else {
            layoutId = R.layout.list_item_emtpy_layout
        }
        return layoutId
    }

    override fun addData(data: List<GoodsInfoBean>?) {
        super.addData(data)
        if (showType == GoodsManagerShowType.SHOW_TYPE_SORT) {
            backup.clear()
            backup.addAll(mData)
        } else if (showType == GoodsManagerShowType.SHOW_TYPE_BATCH) {
            // Appended items can change whether every item is selected, so the listener gets a
            // fresh result.
            onSelectAllChangeListener?.invoke(judgeIsSelectAll())
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0 && mData.isEmpty()) {
            return VIEW_TYPE_EMPTY
        }

        return VIEW_TYPE_NORMAL
    }

    /**
     * An empty list still reports one row, so position 0 gets VIEW_TYPE_EMPTY and the placeholder
     * layout.
     */
    override fun getItemCount(): Int {
        if (super.getItemCount() == 0) {
            return 1
        }

        return super.getItemCount()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val dataBinding = holder.dataBinding
        if (dataBinding is ListLayoutGoodsLayoutBinding) {
            // Tapping an item toggles its selection while in selection mode
            dataBinding.root.setOnClickListener {
                // adapterPosition is negative while the holder has no valid position, and such
                // taps are ignored; the mode is read from the binding as it was last bound.
                val data: GoodsInfoBean? = if (dataBinding.showType == GoodsManagerShowType.SHOW_TYPE_BATCH && holder.adapterPosition >= 0) dataBinding.itemData else null
                if (data != null) {
                    data.isSelected = !data.isSelected
                    notifyItemChanged(holder.adapterPosition)
                    onSelectAllChangeListener?.invoke(judgeIsSelectAll())
                }
            }

            // Moves the item to the top of the list
            dataBinding.tvTop.setOnClickListener {
                val position = holder.adapterPosition
                if (position >= 0) {
                    // Removing and reinserting shifts the rows between down by one: moving
                    // position 3 turns rows 0 to 2 into 1 to 3.
                    val data = mData.removeAt(position)
                    mData.add(0, data)
                    notifyItemMoved(position, 0)
                }
            }

            dataBinding.tvEdit.setOnClickListener { onItemClickEventListener?.takeIf { holder.adapterPosition >= 0 }?.invoke(holder.adapterPosition, dataBinding.itemData!!, EVENT_EDIT) }

            // The list-on and take-down buttons send the same event, so the listener can tell them
            // apart only from the bean.
            dataBinding.tvShangJia.setOnClickListener { onItemClickEventListener?.takeIf { holder.adapterPosition >= 0 }?.invoke(holder.adapterPosition, dataBinding.itemData!!, EVENT_CHANGE_STATUS) }

            dataBinding.tvXiajia.setOnClickListener { onItemClickEventListener?.takeIf { holder.adapterPosition >= 0 }?.invoke(holder.adapterPosition, dataBinding.itemData!!, EVENT_CHANGE_STATUS) }

            // Returning true consumes the long press; nothing happens while touchHelper is null.
            dataBinding.ivSort.setOnLongClickListener {
                touchHelper?.startDrag(holder)
                true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: DataBindingHolder, position: Int) {
        // The placeholder row has no data to bind.
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            if (holder.dataBinding is ListLayoutGoodsLayoutBinding) {
                val bean = mData[position]
                val binding = holder.dataBinding as ListLayoutGoodsLayoutBinding
                binding.itemData = bean
                binding.showType = showType
                binding.executePendingBindings()
            }
        }
    }

    override fun onMove(from: Int, to: Int): Boolean {
        Log.e(TAG, "from:$from,to:$to")
        // Only the two positions are exchanged, which equals a move only when from and to are next
        // to each other.
        Collections.swap(mData, from, to)
        notifyItemMoved(from, to)
        return true
    }

    /**
     * Must be set before a drag can start from a sort handle.
     */
    var touchHelper: ItemTouchHelper? = null

    /**
     * An empty list counts as all selected.
     */
    private fun judgeIsSelectAll(): Boolean {
        for (bean: GoodsInfoBean in mData) {
            if (!bean.isSelected) {
                return false
            }
        }
        return true
    }

    var onSelectAllChangeListener: ((Boolean) -> Unit)? = null

    /**
     * Neither this nor selectAll notifies the adapter or the listener, so callers must refresh
     * afterwards.
     */
    fun resetSelection() {
        for (bean in mData) {
            bean.isSelected = false
        }
    }

    fun selectAll() {
        for (bean in mData) {
            bean.isSelected = true
        }
    }

    /**
     * The default picks selected items; getGoodsIds { true } returns every product id in list
     * order.
     */
    fun getGoodsIds(predicate: (GoodsInfoBean) -> Boolean = { it.isSelected }): List<String> {
        return mData.filter { predicate.invoke(it) }
                .map { it.product_id }
                .toList()
    }

    fun sortBySales() {
        if (mData.size > 1) {
            // Highest sales first; the adapter is not notified.
            mData.sortByDescending { Utils.parseInt(it.sales) }
        }
    }

    var onItemClickEventListener: ((position: Int, bean: GoodsInfoBean, event: String) -> Unit)? = null
}
