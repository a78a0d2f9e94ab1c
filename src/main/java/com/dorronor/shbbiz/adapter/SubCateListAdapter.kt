/*
 * Lists sub-categories as selectable TextView rows and keeps the index of the highlighted one.
 * Each sub-category carries a product list. The bulk methods set or clear isSelected on those
 * goods across all sub-categories and then collect the ids of the selected ones. The selection
 * index decides which sub-category's goods doSelectCurrentCateGoods leaves alone.
 */
package com.dorronor.shbbiz.adapter

import android.content.Context
import android.widget.TextView

import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.model.GoodsInfoBean
import com.dorronor.shbbiz.model.GoodsManagerItemsBean

class SubCateListAdapter(context: Context) :
    BaseRvAdapter<GoodsManagerItemsBean.SubCateGoodsBean>(context) {
    private var selectIndex = 0

    /**
     * Does not notify, so the highlight moves only on the next rebind.
     */
    fun resetSelection() {
        selectIndex = 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.let {
            // Rows whose root view is not a TextView are left unbound.
            if (it is TextView) {
                it.text = item.title
                it.isSelected = selectIndex == position
                it.setOnClickListener {
                    // Notify only when the selection actually changes
                    listener?.takeIf { selectIndex != position }?.onItemClick(position, item)
                    selectIndex = position
                    // A full refresh restyles both the old and the new highlighted row.
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Sets the flag on every product of every sub-category; a null product list contributes
     * nothing.
     */
    fun doSelectAllCateGoods(isSelect: Boolean) {
        val goodsList = ArrayList<GoodsInfoBean>()
        data.forEach {
            val product = it.product
            if (product == null) {
                goodsList.addAll(ArrayList<GoodsInfoBean>())
            } else {
                goodsList.addAll(product)
            }
        }
        goodsList.forEach {
            it.isSelected = isSelect
        }
    }

    fun doSelectCurrentCateGoods() {
        // Guards against an index left beyond the data, e.g. an empty list with selectIndex 0.
        if (selectIndex >= itemCount) return
        val currentSubCate = data[selectIndex]
        // Matches by cate_id, so a sub-category sharing the current cate_id is also left
        // untouched.
        val others = data.filter{ it.cate_id != currentSubCate.cate_id }
        val othersGoods = ArrayList<GoodsInfoBean>()
        others.forEach {
            val product = it.product
            if (product == null) {
                othersGoods.addAll(ArrayList<GoodsInfoBean>())
            } else {
                othersGoods.addAll(product)
            }
        }
        othersGoods.forEach {
            it.isSelected = false
        }
    }

    fun getSelectedGoodsIds(): List<String> {
        val allGoods = ArrayList<GoodsInfoBean>()
        data.forEach {
            val product = it.product
            if (product == null) {
                allGoods.addAll(ArrayList<GoodsInfoBean>())
            } else {
                allGoods.addAll(product)
            }
        }
        // Ids come out in sub-category order, then product order.
        return allGoods.filter{ it.isSelected }.map { it.product_id }
    }

    override fun getLayoutResourceId(viewType: Int): Int {
        return R.layout.list_item_sub_classification_layout
    }
}
