/*
 * Shows the category list for management, and lets the user open a category for editing, add a new
 * one, or switch to a drag-to-sort mode and save the new order. The view model loads the list, and
 * its LiveData observer replaces the adapter's data each time a result arrives. Editing and adding
 * both use the same request code, so any successful return reloads the list. initView must run
 * before initObserver because the observer uses the adapter that initView creates.
 */
package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.listener.BaseListener
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.CateInfoListAdapter
import com.dorronor.shbbiz.model.CateInfoBean
import com.dorronor.shbbiz.utils.ItemTouchCallBack
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.ClassificationManagerViewModel
import kotlinx.android.synthetic.main.activity_manager_classification.*

/**
 * 管理分类
 */
class ManagerClassificationActivity : AppCompatActivity() {

    private lateinit var  adapter : CateInfoListAdapter
    private lateinit var classifyViewModel : ClassificationManagerViewModel

    companion object{
        /**
         * Shared by the edit and add launches, so onActivityResult reloads the list after either
         * one.
         */
        const val REQUEST_CODE_EDIT = 18
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manager_classification)
        classifyViewModel = obtainViewModel(ClassificationManagerViewModel::class.java)
        initView()
        initObserver()
        classifyViewModel.requestCateList(this)
    }

    private fun initObserver(){
        classifyViewModel.cateList.observe(this, Observer {
            // The whole list is replaced rather than merged, so a reload after an edit never
            // duplicates entries.
            adapter.clearData()
            adapter.addData(it)
            adapter.notifyDataSetChanged()
        })
    }

    private fun initView(){
        title_back.setOnClickListener {
            finish()
        }
        title_name.setText(R.string.管理分类)
        right_tv.setText(R.string.排序)
        right_tv.visibility = View.VISIBLE

        rvClassification.layoutManager = LinearLayoutManager(this)
        adapter = CateInfoListAdapter(this)
        rvClassification.adapter = adapter
        val touchHelper = ItemTouchHelper(ItemTouchCallBack())
        touchHelper.attachToRecyclerView(rvClassification)
        // The adapter is handed the same helper that is attached to the list, so its items can
        // start drags with it.
        adapter.touchHelper = touchHelper
        //进入编辑页
        adapter.setOnItemClickListener(object : BaseListener<CateInfoBean> {
            override fun onItemClick(position: Int, cateInfo: CateInfoBean) {
                startActivityForResult(ClassificationEditActivity.buildIntent(this@ManagerClassificationActivity,cateInfo),REQUEST_CODE_EDIT)
            }
        })
        //添加新分类
        tvAdd.setOnClickListener {
            startActivityForResult(ClassificationEditActivity.buildIntent(this@ManagerClassificationActivity),REQUEST_CODE_EDIT)
        }
        //排序/保存
        right_tv.setOnClickListener {
            // The button's tag stores whether sort mode is on, and a missing tag counts as false.
            // On the first tap isShow is false: the tag becomes true, the label becomes 保存 and
            // sort mode starts, with no request. On the second tap isShow is true: the tag becomes
            // false, the label goes back to 排序, edit mode returns, and the order is sent.
            var isShow  : Boolean = when (it.tag){
                is Boolean -> it.tag as Boolean
                else -> false
            }
            it.tag = !isShow
            right_tv.setText(if (!isShow) R.string.保存 else R.string.排序)
            //切换显示模式：拖动排序或普通
            adapter.currentShowType = if (!isShow) CateInfoListAdapter.SHOW_TYPE_SORT else CateInfoListAdapter.SHOW_TYPE_EDIT
            adapter.notifyDataSetChanged()
            //保存排序
            if (isShow){
                // The order is sent only when leaving sort mode, using the ids returned by
                // adapter.getCateIds().
                classifyViewModel.requestCateSort(this@ManagerClassificationActivity,adapter.getCateIds())
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit or add leaves the current list as it is.
        if(resultCode == Activity.RESULT_OK){
            when(requestCode){
                REQUEST_CODE_EDIT ->{
                    classifyViewModel.requestCateList(this)
                }
            }
        }
    }
}
