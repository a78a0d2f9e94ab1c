/*
 * Searches goods by keyword and shows the results in a list where each item can be opened for
 * editing or switched on or off sale. The search box's search action sends a non-empty keyword to
 * SearchGoodsViewModel. Its searchGoodsList LiveData then refills the adapter, and item events
 * come back through the adapter's click callback. The isTangShi flag from the launching intent
 * goes to the view model and to GoodsDetailActivity. A RESULT_OK return from that detail screen
 * reruns the current search so the list shows the edits.
 */
package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.GoodsListAdapter
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.SearchGoodsViewModel
import kotlinx.android.synthetic.main.activity_search_goods.*

/**
 * 搜索商品
 */
class SearchGoodsActivity : AppCompatActivity() {

    private var isTangShi: Boolean = false

    private lateinit var goodsListAdapter: GoodsListAdapter

    private lateinit var searchGoodsViewModel: SearchGoodsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_goods)
        isTangShi = intent.getBooleanExtra(INTENT_PARAM_IS_TANG_SHI, false)
        rvGoods.setLayoutManager(LinearLayoutManager(this))
        searchGoodsViewModel = obtainViewModel(SearchGoodsViewModel::class.java)
        // Set before any request is made, so every search and status change from this screen uses
        // the launching intent's flag.
        searchGoodsViewModel.isTangShi = isTangShi
        goodsListAdapter = GoodsListAdapter()
        rvGoods.setAdapter(goodsListAdapter)
        goodsListAdapter.onItemClickEventListener = { position, itemData, eventType ->
            when (eventType) {
                "edit" -> {
                    val intent = GoodsDetailActivity.buildIntent(this, itemData.product_id, isTangShi)
                    startActivityForResult(intent, REQUEST_CODE_GOODS_DETAIL)
                }
                "changeStatus" -> {
                    //改变商品上下架状态
                    val productStatus = if ("1" == itemData.is_onsale) "0" else "1"
                    val productIds = ArrayList<String>()
                    productIds.add(itemData.product_id)
                    // Sends the toggled status for a one-item id list: "1" becomes "0", and any
                    // other value, null included, becomes "1".
                    searchGoodsViewModel.requestChangeGoodsStatus(this, productIds, productStatus)
                }
            }
        }
        searchGoodsViewModel.searchGoodsList.observe(this, Observer {
            // Each emission replaces the whole list rather than appending, and the empty view
            // shows when the result is null or has no items.
            emptyView.isVisible = it.isNullOrEmpty()
            goodsListAdapter.clear()
            goodsListAdapter.addData(it)
            goodsListAdapter.notifyDataSetChanged()
        })
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = etSearch.text.toString()
                if (!TextUtils.isEmpty(keyword)) {
                    searchGoodsViewModel.requestSearchGoodsList(this, keyword)
                }
                // The search action is consumed even for an empty keyword, so in that case the key
                // does nothing and no request is sent.
                true
            } else {
                false
            }
        }
        tvCancel.setOnClickListener { finish() }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Reruns the search with whatever text is in the box now, which can differ from the
        // keyword behind the current list if the box was edited meanwhile.
        if (requestCode == REQUEST_CODE_GOODS_DETAIL) {
            searchGoodsViewModel.requestSearchGoodsList(this,
                    etSearch.text.toString())
        }
    }

    companion object {

        private const val REQUEST_CODE_GOODS_DETAIL = 18

        private const val INTENT_PARAM_IS_TANG_SHI = "isTangShi"

        @JvmStatic
        fun buildIntent(context: Context, isTangShi: Boolean = false): Intent {
            val intent = Intent(context, SearchGoodsActivity::class.java)
            intent.putExtra(INTENT_PARAM_IS_TANG_SHI, isTangShi)
            return intent
        }
    }
}
