/*
 * Edits a list of SpecificationInfoBean entries, one inflated data-binding row per spec, and
 * returns the edited list to the caller as an activity result. Each row's root view keeps its
 * binding in its tag. Both checkSpecData and doFinish walk llContainer's children and read the
 * specs back from those tags. Saving first checks every row for completeness and then calls
 * doFinish. When isTangShi is set, rows are bound with enable false and the add button is hidden.
 */
package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.databinding.ItemSpecManagerLayoutBinding
import com.dorronor.shbbiz.model.SpecificationInfoBean
import com.dorronor.shbbiz.utils.showAlterDialog
import com.dorronor.shbbiz.utils.tipMessage

class SpecificationManagerActivity : AppCompatActivity() {

    /**
     * Read from the intent in onCreate before initView, because getSpecView uses it to set each
     * row's enable flag.
     */
    private var isTangShi = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_specification_manager)
        isTangShi = intent.getBooleanExtra(INTENT_PARAM_IS_TANG_SHI, false);

        initView()

    }


    /**
     * 初始化View
     */
    private fun initView() {
        findViewById<ImageView>(R.id.title_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_name).setText(R.string.规格管理)
        findViewById<TextView>(R.id.right_tv).setText(R.string.保存)
        findViewById<TextView>(R.id.right_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_tv).setOnClickListener {
            if (checkSpecData()) {
                doFinish()
            }
        }

        // A missing extra gives an empty list. The loop then pads the list to at least two
        // entries: zero specs show two blank rows, while three specs show three rows.
        var specs = intent
            .getSerializableExtra(INTENT_PARAM_SPEC) as? ArrayList<SpecificationInfoBean> ?: arrayListOf()
        while (specs.size < 2) {
            specs.add(SpecificationInfoBean())
        }

        specs.forEach {
            findViewById<LinearLayout>(R.id.llContainer)
                .addView(getSpecView(findViewById<LinearLayout>(R.id.llContainer), it))
        }

        findViewById<TextView>(R.id.tvAdd).visibility = if (isTangShi) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            findViewById<LinearLayout>(R.id.llContainer)
                .addView(getSpecView(findViewById<LinearLayout>(R.id.llContainer), SpecificationInfoBean()))
        }
    }


    /**
     * 检查数据是否完整
     */
    private fun checkSpecData(): Boolean {
        // Rows are checked in order, and the first failure stops the loop. A row with no binding
        // tag or no spec counts as incomplete. The tip uses a 1-based number, so a failing third
        // row reports 3.
        for (i in 0 until findViewById<LinearLayout>(R.id.llContainer).childCount) {
            val child = findViewById<LinearLayout>(R.id.llContainer).getChildAt(i)
            val viewDataBinding = child.tag as? ItemSpecManagerLayoutBinding
            val isCorrect = viewDataBinding?.spec?.checkIntegrity() ?: false
            if (!isCorrect) {

                tipMessage(
                    getString(R.string.spec_integrity_tip, (i + 1))
                )
                return false
            }
        }
        return true
    }

    /**
     * 显示删除规格的对话框
     */
    internal fun showDeleteTipDialog(view: View) {
        // Once confirmed, the row is removed and the screen returns the remaining specs at once,
        // without the integrity check that the save button runs.
        showAlterDialog(R.string.delete_spec_tip) {
            findViewById<LinearLayout>(R.id.llContainer).removeView(view)
            doFinish()
        }
    }


    /**
     * 获取商品数据并放回前面的界面
     */
    private fun doFinish() {
        // Specs are collected in on-screen row order from each row's tag.
        var specs = arrayListOf<SpecificationInfoBean>()
        for (i in 0 until findViewById<LinearLayout>(R.id.llContainer).childCount) {
            val child = findViewById<LinearLayout>(R.id.llContainer).getChildAt(i)
            val viewDataBinding = child.tag as? ItemSpecManagerLayoutBinding
            viewDataBinding?.spec?.let {
                specs.add(it)
            }
        }

        // A blank sale_sku or package_price is set to "0" on the bound bean objects themselves
        // before they are returned.
        specs.forEach {
            if (TextUtils.isEmpty(it.sale_sku)) {
                it.sale_sku = "0"
            }
            if (TextUtils.isEmpty(it.package_price)) {
                it.package_price = "0"
            }
        }
        val intent = Intent()
        intent.putExtra(INTENT_PARAM_SPEC, specs)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    //方法 ---- 区 ---- 域
    /**
     * 获取到商品标签的实例，并且render SpecificationInfoBean 到 view 中去。
     */
    private fun getSpecView(parent: ViewGroup, specificationInfoBean: SpecificationInfoBean): View {
        val viewDataBinding = DataBindingUtil.inflate<ItemSpecManagerLayoutBinding>(
            LayoutInflater.from(this), R.layout.item_spec_manager_layout,
            parent,
            false
        )
        viewDataBinding.spec = specificationInfoBean
        viewDataBinding.enable = !isTangShi
        // checkSpecData and doFinish read this tag back to reach each row's spec.
        viewDataBinding.root.tag = viewDataBinding
        // "GuQing" zeroes sale_sku, while "ZhiMan" copies max_sku into it; a max_sku of "50" makes
        // sale_sku "50".
        viewDataBinding.tvGuQing.setOnClickListener {
            viewDataBinding.spec?.sale_sku = "0"
        }
        viewDataBinding.tvZhiMan.setOnClickListener {
            viewDataBinding.spec?.sale_sku = viewDataBinding.spec?.max_sku

        }
        viewDataBinding.tvDelete.setOnClickListener {
            // With two or fewer rows, deleting asks for confirmation and then ends the screen.
            // With three or more rows, the row is removed silently.
            if (findViewById<LinearLayout>(R.id.llContainer).childCount <= 2) {
                showDeleteTipDialog(viewDataBinding.root)
            } else {
                findViewById<LinearLayout>(R.id.llContainer).removeView(viewDataBinding.root)
            }
        }
        return viewDataBinding.root
    }

    companion object {

        /**
         * Private key, so only buildIntent sets this flag.
         */
        private const val INTENT_PARAM_IS_TANG_SHI = "isTangShi";

        //静态变量 ---- 区 ---- 域

        const val INTENT_PARAM_SPEC = "specs";


        //跳转方法 ---- 区 ---- 域
        @JvmStatic
        fun buildIntent(
            context: Context,
            specs: ArrayList<SpecificationInfoBean>? = null,
            isTangShi: Boolean = false
        ): Intent {
            val intent = Intent(context, SpecificationManagerActivity::class.java)
            // With the default null, the extra is stored as null and initView falls back to two
            // blank rows.
            intent.putExtra(INTENT_PARAM_SPEC, specs)
            intent.putExtra(INTENT_PARAM_IS_TANG_SHI, isTangShi)
            return intent
        }

    }


}

/**
 * True only when price, spec_name, max_sku and start_selling are all non-empty. sale_sku and
 * package_price are not checked; doFinish later defaults them to "0".
 */
fun SpecificationInfoBean.checkIntegrity(): Boolean {

    return !TextUtils.isEmpty(
        price
    ) && !TextUtils.isEmpty(
        spec_name
    ) && !TextUtils.isEmpty(
        max_sku
    ) && !TextUtils.isEmpty(
        start_selling
    )
}
