/*
 * Binds address rows through the data-binding base adapter. Each row gets its bean set on the
 * generated binding. A tap on the whole row goes to onItemClickListener, while the edit and delete
 * labels go to onItemActionClickListener with ACTION_TYPE_EDIT or ACTION_TYPE_DELETE as the type.
 */
package com.dorronor.shbbiz.adapter

import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.databinding.ListItemAddressLayoutBinding
import com.dorronor.shbbiz.model.AddressInfoBean

class AddressAdapter :DataBindingAdapter<AddressInfoBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.list_item_address_layout
    }

    override fun onBindViewHolder(holder: DataBindingHolder, position: Int) {
        val item = mData[position]
        val dataBinding = holder.dataBinding
        // The cast only succeeds when the inflated layout produced this binding class, which is
        // the only layout getLayoutId returns.
        if (dataBinding is ListItemAddressLayoutBinding) {
            dataBinding.item= item
            dataBinding.root.setOnClickListener {
                onItemClickListener?.invoke(position,item)
            }
            dataBinding.tvEdit.setOnClickListener {
                onItemActionClickListener?.invoke(position,item,ACTION_TYPE_EDIT)
            }
            dataBinding.tvDelete.setOnClickListener {
                onItemActionClickListener?.invoke(position,item,ACTION_TYPE_DELETE)
            }
        }
    }

    companion object {
        const val ACTION_TYPE_EDIT=18
        const val ACTION_TYPE_DELETE=19
    }
}
