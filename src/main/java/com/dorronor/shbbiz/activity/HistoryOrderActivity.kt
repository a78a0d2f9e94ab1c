/*
 * Presents history orders as three HistoryOrderListFragment tabs, created in completed, refunded,
 * canceled order and bound through an adapter to the view pager and tab layout. The filter view
 * opens FilterActivity for a result, and onActivityResult pushes the returned time range and order
 * type into each HistoryOrderListFragment the fragment manager holds.
 */
package com.dorronor.shbbiz.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.OrderListFragmentAdapter
import com.dorronor.shbbiz.fragment.HistoryOrderListFragment
import kotlinx.android.synthetic.main.activity_history_order.*

class HistoryOrderActivity : AppCompatActivity() {

    // Lazy, since resources cannot be read before the activity is created; it is first read when
    // onCreate builds the adapter.
    private val titleArray by lazy {
        resources.getStringArray(R.array.history_order_tab)
    }
    private val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_order)
        fragments.add(HistoryOrderListFragment.newInstance(HistoryOrderListFragment.ORDER_LIST_TYPE_COMPLETED))
        fragments.add(HistoryOrderListFragment.newInstance(HistoryOrderListFragment.ORDER_LIST_TYPE_REFUNDED))
        fragments.add(HistoryOrderListFragment.newInstance(HistoryOrderListFragment.ORDER_LIST_TYPE_CANCELED))
        val adapter = OrderListFragmentAdapter(supportFragmentManager, titleArray, fragments)
        viewPager.adapter = adapter
        // With three pages, a limit of 3 keeps every created page alive while switching tabs.
        viewPager.offscreenPageLimit = 3
        tableLayout.setupWithViewPager(viewPager)
        tv_filter.setOnClickListener { startActivityForResult(Intent(this, FilterActivity::class.java), REQUEST_CODE_FILTER) }
        tv_order_num.setOnClickListener { startActivity(Intent(this, OrderSearchActivity::class.java)) }
        iv_back.setOnClickListener { finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null data leaves every fragment's filter unchanged.
        if (data != null) {
            val startTime = data.getStringExtra("startTime")
            val endTime = data.getStringExtra("endTime")
            val orderType = data.getStringExtra("orderType")
            // Fragments not yet added to the manager miss this update.
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is HistoryOrderListFragment) {
                    fragment.setTime(startTime, endTime)
                    fragment.orderType = orderType
                }
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_FILTER = 18
    }
}
