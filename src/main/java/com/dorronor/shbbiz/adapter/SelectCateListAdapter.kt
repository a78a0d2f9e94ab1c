/*
 * Shows each category as a row with its title and a tag flow of its sub-categories, and lets the
 * user toggle those tags. Each row's tag adapter starts from the sub-categories' own isSelected
 * flags. Its select listener writes every change back into those same beans. getSelectedSubCates
 * then reads the flags back out of the adapter data, so it reflects whatever the user has tapped
 * since binding.
 */
package com.dorronor.shbbiz.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import com.dorronor.shbbiz.model.CateInfoBean
import com.dorronor.shbbiz.model.SubCateInfoBean
import com.orhanobut.hawk.Hawk
import com.quanquandaojia.waimaibiz.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class SelectCateListAdapter(context: Context) : BaseRvAdapter<CateInfoBean>(context) {
    /**
     * Read once when the adapter is built. The title row is hidden only when the stored tmpl_type
     * equals "waimai"; any other value leaves it visible.
     */
    private val isWaiMai = "waimai" == Hawk.get<Any>("tmpl_type")

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        item.let { cate ->
            holder.getView<TextView>(R.id.tv_name)
                .apply { text = cate.title }.apply {
                    visibility = if (isWaiMai) View.GONE else View.VISIBLE
                }
            // Without this, a recycled row would keep the previous category's tags.
            if (cate.childrens.isNullOrEmpty()) { // 复用的行不留上一分类的标签
                holder.getView<TagFlowLayout>(com.dorronor.shbbiz.R.id.tfl_tag).adapter = CateTagAdapter(emptyList())
            }
            cate.childrens?.let {
                // This return exits onBindViewHolder entirely, because let is inline; the empty
                // adapter was already set above.
                if (it.isNullOrEmpty()) return
                // Indices of children already flagged, e.g. flags [false, true, true] give {1, 2}
                // as the initial tag selection.
                val selectSet = HashSet<Int>()
                it.forEachIndexed { selectIndex, bean ->
                    if (bean.isSelected) selectSet.add(selectIndex)
                }
                holder.getView<TagFlowLayout>(com.dorronor.shbbiz.R.id.tfl_tag)
                    .apply { adapter = CateTagAdapter(it).apply { setSelectedList(selectSet) } }
                    .apply {
                        // Sync each child's selected flag with the tag selection
                        setOnSelectListener { selectPosSet ->
                            for (index in it.indices) {
                                // The listener gets the full selected set, so every flag is
                                // rewritten: a set of {0} turns [false, true, true] into [true,
                                // false, false].
                                it[index].isSelected = selectPosSet.contains(index)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Flattens all categories' children, treating a null list as empty, and keeps those flagged
     * selected. The result is in category order, then child order.
     */
    fun getSelectedSubCates(): List<SubCateInfoBean> {
        val subCates = ArrayList<SubCateInfoBean>()
        for (item in data) {
            var childrens = item.childrens
            if (childrens == null) {
                childrens = ArrayList()
            }
            subCates.addAll(childrens)
        }
        return subCates.filter { subCate -> subCate.isSelected }.toMutableList()
    }

    override fun getLayoutResourceId(viewType: Int): Int {
        return com.dorronor.shbbiz.R.layout.list_item_cate_select_layout
    }

    /**
     * Each tag is the inflated item_cate_tag_layout TextView showing the sub-category title; a
     * null bean leaves the text empty.
     */
    private class CateTagAdapter(data: List<SubCateInfoBean>) :
        TagAdapter<SubCateInfoBean>(data) {
        override fun getView(parent: FlowLayout?, position: Int, t: SubCateInfoBean?): View {
            return (LayoutInflater.from(parent!!.context).inflate(
                com.dorronor.shbbiz.R.layout.item_cate_tag_layout,
                parent,
                false
            ) as TextView)
                .apply { text = t?.title }
        }
    }
}
