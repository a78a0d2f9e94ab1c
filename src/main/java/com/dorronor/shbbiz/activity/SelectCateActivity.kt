/*
 * Lets the user pick sub-categories from the category list loaded by
 * ClassificationManagerViewModel and returns the picks as the activity result. onCreate builds the
 * view and adapter before it registers the observer, and only then requests the list, so the
 * adapter exists when data arrives. Each emission is reshaped in place. When the stored tmpl_type
 * is "waimai", all categories are flattened into a single group. Otherwise, each childless
 * category gets a child copied from itself. Entries matching the selections passed in through
 * buildIntent are then marked. The save button sends the adapter's selected sub-categories back
 * with RESULT_OK.
 */
package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.SelectCateListAdapter
import com.dorronor.shbbiz.model.CateInfoBean
import com.dorronor.shbbiz.model.SubCateInfoBean
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.utils.tipMessage
import com.dorronor.shbbiz.viewmodel.ClassificationManagerViewModel
import com.orhanobut.hawk.Hawk
import kotlinx.android.synthetic.main.activity_select_cate.*
import me.xdj.view.MultiStateView

/**
 * 选择分类
 */
class SelectCateActivity : AppCompatActivity() {

    private lateinit var selectCateListAdapter: SelectCateListAdapter

    /**
     * Read from Hawk once, when the activity object is constructed; any other or missing tmpl_type
     * takes the non-waimai path.
     */
    private val isWaiMai = "waimai" == Hawk.get<String>("tmpl_type")

    private lateinit var classificationViewModel: ClassificationManagerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_cate)
        classificationViewModel = obtainViewModel(ClassificationManagerViewModel::class.java)
        initView()
        initObserver()
        classificationViewModel.requestCateList(null)
    }

    private fun initObserver() {
        classificationViewModel.cateList.observe(this, Observer {
            // Any emission, including an empty one, ends the loading state that initView set.
            sms_view.setViewState(MultiStateView.STATE_CONTENT)
            selectCateListAdapter.clearData()
            if (isWaiMai) {
                initSelectForWaiMai(it)
            } else {
                initSelect(it)
            }
            // Added only after reshaping, so the adapter receives the flattened or padded
            // categories together with their isSelected marks.
            selectCateListAdapter.addData(it)
            selectCateListAdapter.notifyDataSetChanged()
        })
    }

    private fun initSelectForWaiMai(cateList: MutableList<CateInfoBean>?) {
        if (cateList.isNullOrEmpty()) return
        // The first category becomes the only group, and its own children are discarded and
        // replaced below.
        val waiMaiCate = cateList[0]
        //外卖模版，分类拉平
        waiMaiCate.childrens = ArrayList(cateList.map {
            val subCateInfoBean = SubCateInfoBean()
            subCateInfoBean.cate_id = it.cate_id
            subCateInfoBean.parent_id = "0"
            subCateInfoBean.title = it.title
            subCateInfoBean
        })
        cateList.clear()
        cateList.add(waiMaiCate)

        val selectedCates = intent.getSerializableExtra(INTENT_PARAM_SELECTED_CATES) as? ArrayList<SubCateInfoBean>
        if (selectedCates.isNullOrEmpty()) return
        // Here a selection matches on cate_id alone, since all children now sit under one group.
        waiMaiCate.childrens.forEach { cate ->
            selectedCates.forEach { selectedCate ->
                if (cate.cate_id == selectedCate.cate_id)
                    cate.isSelected = true
            }
        }
    }

    private fun initSelect(cateList: List<CateInfoBean>?) {
        val selectedCates = intent.getSerializableExtra(INTENT_PARAM_SELECTED_CATES) as? ArrayList<SubCateInfoBean>
        if (cateList.isNullOrEmpty()) return
        for (cate in cateList) {
            // A category with no children gets one child copying its id and title, so it can still
            // be picked in the list.
            if (cate.childrens.isNullOrEmpty()) {
                val subCateInfoBean = SubCateInfoBean()
                subCateInfoBean.cate_id = cate.cate_id
                subCateInfoBean.parent_id = "0"
                subCateInfoBean.title = cate.title
                val subCates = ArrayList<SubCateInfoBean>()
                subCates.add(subCateInfoBean)
                cate.childrens = subCates
            }
        }
        if (selectedCates.isNullOrEmpty()) return
        for (selectedCate in selectedCates) {
            for (cate in cateList) {
                // A selection is marked only under the category whose cate_id equals the
                // selection's parent_id, and then only on the child with the same cate_id.
                if (TextUtils.equals(cate.cate_id, selectedCate.parent_id)) {
                    cate.childrens?.let { subCates ->
                        for (subCate in subCates) {
                            if (subCate.cate_id == selectedCate.cate_id) {
                                subCate.isSelected = true
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        sms_view.setViewState(MultiStateView.STATE_LOADING)
        title_back.setOnClickListener { finish() }
        title_name.setText(R.string.选择分类)

        right_tv.setText(R.string.保存)
        right_tv.visibility = View.VISIBLE
        right_tv.setOnClickListener {
            val selectedCates = selectCateListAdapter.getSelectedSubCates()
            // Saving with nothing selected shows a message and keeps the screen open.
            if (selectedCates.isEmpty()) {
                tipMessage(R.string.请选择分类)
                return@setOnClickListener
            }
            val resultIntent = Intent()
            // The list goes back under the same key that buildIntent uses, so the caller can pass
            // the result straight back in on the next launch.
            resultIntent.putExtra(INTENT_PARAM_SELECTED_CATES, selectedCates as ArrayList<SubCateInfoBean>)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        rvCate.layoutManager = LinearLayoutManager(this)
        selectCateListAdapter = SelectCateListAdapter(this)
        rvCate.adapter = selectCateListAdapter
    }

    companion object {
        const val INTENT_PARAM_SELECTED_CATES = "selectedCates"

        @JvmStatic
        fun buildIntent(context: Context, cates: ArrayList<SubCateInfoBean>?): Intent {
            val intent = Intent(context, SelectCateActivity::class.java)
            // The extra is added only for a non-empty list; without it, the reads in the select
            // helpers yield null and nothing is preselected.
            cates.takeIf { !it.isNullOrEmpty() }?.run {
                intent.putExtra(INTENT_PARAM_SELECTED_CATES, this)
            }
            return intent
        }
    }
}
