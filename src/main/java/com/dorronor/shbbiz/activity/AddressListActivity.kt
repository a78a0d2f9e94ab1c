/*
 * Shows a paged, pull-to-refresh list of addresses backed by AddressViewModel, and returns the
 * tapped address to the caller as a result extra. Refresh and load-more gestures send a page
 * number to the view model. Its addressPageData LiveData then uses the page echoed back to decide
 * whether to clear the list and which loading indicator to stop. Adding or editing an address goes
 * through EditAddressActivity and, on RESULT_OK, starts a fresh refresh; a delete result does the
 * same.
 */
package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.AddressAdapter
import com.dorronor.shbbiz.model.AddressInfoBean
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.AddressViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class AddressListActivity : AppCompatActivity() {

    /**
     * Page most recently requested. It starts at 1, rises on load-more and falls back when a page
     * comes back empty.
     */
    private var currentPage = 1

    private lateinit var addressViewModel: AddressViewModel

    private lateinit var addressAdapter: AddressAdapter

    /**
     * Looked up with findViewById on every access rather than cached, so it is only usable after
     * setContentView.
     */
    private val srlRefresh: SmartRefreshLayout
        get() = findViewById(R.id.srlRefresh)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_list)
        initView()
        initObserver()
    }

    private fun initView() {
        val titleName = findViewById<TextView>(R.id.title_name)
        titleName.setText(R.string.地址簿)

        val rightTv = findViewById<TextView>(R.id.right_tv)
        rightTv.setText(R.string.新增)
        rightTv.visibility = View.VISIBLE
        rightTv.setOnClickListener {
            startActivityForResult(EditAddressActivity.buildIntent(this), REQUEST_CODE_EDIT)
        }

        val titleBack = findViewById<ImageView>(R.id.title_back)
        titleBack.setOnClickListener { finish() }

        srlRefresh.setRefreshHeader(ClassicsHeader(this))
        srlRefresh.setRefreshFooter(ClassicsFooter(this))
        srlRefresh.setOnRefreshListener {
            currentPage = 1
            addressViewModel.requestAddressList(currentPage)
        }
        srlRefresh.setOnLoadMoreListener {
            currentPage++
            addressViewModel.requestAddressList(currentPage)
        }
        srlRefresh.autoRefresh()

        addressAdapter = AddressAdapter()
        val rvAddress = findViewById<RecyclerView>(R.id.rvAddress)
        // Tapping a row ends the screen and hands the chosen AddressInfoBean back under
        // INTENT_PARAM_ADDRESS_INFO.
        addressAdapter.onItemClickListener = { _, data ->
            setResultAndFinish(data)
        }
        addressAdapter.onItemActionClickListener = { _, data, type ->
            when (type) {
                AddressAdapter.ACTION_TYPE_EDIT -> {
                    startActivityForResult(EditAddressActivity.buildIntent(this, data), REQUEST_CODE_EDIT)
                }
                AddressAdapter.ACTION_TYPE_DELETE -> {
                    addressViewModel.requestDeleteAddress(data.addr_id)
                }
                else -> {

                }
            }

        }

        rvAddress.adapter = addressAdapter
        rvAddress.layoutManager = LinearLayoutManager(this)
    }

    private fun initObserver() {
        addressViewModel = obtainViewModel(AddressViewModel::class.java)
        // The page number in the response, not currentPage, picks the branch: page 1 replaces the
        // list contents and any other page appends.
        addressViewModel.addressPageData.observe(this, Observer {
            when (it.page) {
                1 -> {
                    addressAdapter.clear()
                    srlRefresh.finishRefresh()
                }
                else -> {
                    srlRefresh.finishLoadMore()
                }
            }
            val list = it.data
            // An empty page undoes the increment so the same page is asked for again next time.
            // For example, a load-more to page 3 that returns nothing resets currentPage to 2,
            // while an empty refresh drops it to 0, which is clamped back to 1.
            if (list.isNullOrEmpty()) {
                currentPage--
                if (currentPage <= 0) currentPage = 1
            } else {
                addressAdapter.addData(list)
                addressAdapter.notifyDataSetChanged()
            }
        })

        addressViewModel.deleteResult.observe(this, Observer {
            srlRefresh.autoRefresh()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK reloads the list; the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            srlRefresh.autoRefresh()
        }
    }

    private fun setResultAndFinish(addressInfo: AddressInfoBean) {
        val data = Intent()
        data.putExtra(INTENT_PARAM_ADDRESS_INFO, addressInfo)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        const val INTENT_PARAM_ADDRESS_INFO = "addressInfo"

        private const val REQUEST_CODE_EDIT = 0x12
    }
}
