/*
 * Base for RecyclerView adapters whose rows are data-binding layouts. onCreateViewHolder inflates
 * the layout the subclass returns from getLayoutId and wraps its binding in a DataBindingHolder.
 * Subclasses bind mData items and report taps through the two nullable callbacks.
 */
package com.dorronor.shbbiz.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

//抽象类
abstract class DataBindingAdapter<T> : RecyclerView.Adapter<DataBindingHolder>() {
    protected val mData = ArrayList<T>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingHolder {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutId(viewType),
            parent,
            false
        )
        return DataBindingHolder(dataBinding)
    }

    /**
     * Null or empty input is ignored. Neither addData nor clear notifies the RecyclerView, so
     * callers must call a notify method afterwards.
     */
    open fun addData(data: List<T>?) {
        if (data!=null &&data.isNotEmpty())
        mData.addAll(data)
    }

    fun clear() {
        mData.clear()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    protected abstract fun getLayoutId(viewType: Int): Int

    var onItemClickListener: ((pos: Int, data: T) -> Unit)? = null
    var onItemActionClickListener: ((pos: Int, data: T, type: Int) -> Unit)? = null


}
