/*
 * Keeps a row's ViewDataBinding next to its root view so adapters can cast it to the generated
 * binding.
 */
package com.dorronor.shbbiz.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBindingHolder(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root){
    var dataBinding: ViewDataBinding  = viewDataBinding
}
