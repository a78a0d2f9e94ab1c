/*
 * A fragment showing a paged list of history orders for one list type chosen through its
 * arguments. Pull-to-refresh requests page 1 and load-more requests the next page, both through
 * viewModel.requestOrderList with the status, orderType, time range and search text. The pageData
 * observer replaces the rows on page 1 and appends later pages, and refreshOrLoadMoreResult stops
 * both spinners. A refresh starts when the page becomes visible, on resume while visible, when
 * searchContent is set and when the adapter asks to reload. Item taps open a detail screen chosen
 * by the order's source.
 */
package com.dorronor.shbbiz.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.biz.httputils.mode.Item
import com.common.listener.BaseListener
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.activity.EvaluationReplyActivity
import com.dorronor.shbbiz.activity.OrderDetailActivity
import com.dorronor.shbbiz.activity.TangShiOrderDetailActivity
import com.dorronor.shbbiz.activity.ThreeOrderDetailActivity
import com.dorronor.shbbiz.adapter.CommonOrderAdapter
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.HistoryOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 历史订单列表
 */
class HistoryOrderListFragment : Fragment() {

    /**
     * Stays null when newInstance got null, and getStatus then sends no status.
     */
    private var orderListType: Int? = null
    /**
     * Read at each request; changing it does not reload the list by itself.
     */
    var orderType: String? = null

    /**
     * Refresh resets this to 1; load-more raises it before requesting.
     */
    private var currentPage = 1

    /**
     * Assigned in onActivityCreated; the refresh listeners need it set before they fire.
     */
    private lateinit var viewModel: HistoryOrderViewModel

    private lateinit var adapter: CommonOrderAdapter

    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * The setter calls requireView, so setting it before the view exists throws
     * IllegalStateException; once set, autoRefresh requests page 1 with the new text.
     */
    var searchContent: String? = null
        set(value) {
            field = value
            requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                .autoRefresh()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_history_order_list, container, false)
    }

    /**
     * Only stores the range; it is used by the next refresh or load-more, which this method does
     * not start.
     */
    fun setTime(startTime: String?, endTime: String?) {
        this.startTime = startTime
        this.endTime = endTime

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so initView has already created the adapter
        // that the observers use.
        viewModel = obtainViewModel(HistoryOrderViewModel::class.java)
        initObserver()
    }

    private fun initObserver() {

        viewModel.pageData.observe(viewLifecycleOwner, Observer {
            // Page 1 means a fresh list: e.g. a refresh returning 10 rows replaces everything,
            // then page 2 with 10 rows grows it to 20.
            if (it.page == 1) {
                adapter.clearData()
            }
            adapter.addData(it.data)
            adapter.notifyDataSetChanged()
        })

        // Whether a refresh or a load-more was running is not tracked, so both are finished on any
        // result.
        viewModel.refreshOrLoadMoreResult.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                ?.finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                ?.finishLoadMore()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderListType = arguments?.getInt(ARG_KEY_ORDER_TYPE)
        initView()
    }

    /**
     * Turns the list type into the status sent to the server: 18 to 1, 19 to 2, 20 to 3, and any
     * other value or null to null.
     */
    private fun getStatus(): Int? {
        return when (orderListType) {
            ORDER_LIST_TYPE_COMPLETED -> {
                1
            }

            ORDER_LIST_TYPE_REFUNDED -> {
                2
            }

            ORDER_LIST_TYPE_CANCELED -> {
                3
            }

            else -> null
        }
    }

    private fun initView() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
            .setRefreshHeader(ClassicsHeader(context!!))

        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
            .setRefreshFooter(ClassicsFooter(context!!))

        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Going back to page 1 makes the pageData observer clear the old rows.
                    currentPage = 1
                    viewModel.requestOrderList(
                        currentPage,
                        getStatus(),
                        orderType,
                        startTime,
                        endTime,
                        searchContent
                    )
                }

            })

        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // From page 1 this requests page 2.
                    currentPage++
                    viewModel.requestOrderList(
                        currentPage, getStatus(),
                        orderType,
                        startTime,
                        endTime,
                        searchContent
                    )
                }

            })

        requireView().findViewById<RecyclerView>(R.id.rvList)
            .layoutManager = LinearLayoutManager(context!!)


        adapter = CommonOrderAdapter(context!!)
        // Lets the adapter restart loading from page 1 through the same refresh path.
        adapter.onReloadListener = (object : () -> Unit {
            override fun invoke() {
                requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                    .autoRefresh()
            }

        })
        requireView().findViewById<RecyclerView>(R.id.rvList)
            .adapter = adapter

        adapter.setOnItemClickListener(object : BaseListener<Item> {
            override fun onItemClick(position: Int, model: Item?) {
                model!!.let {

                    // The order's from value picks the detail screen; any value other than own,
                    // waimai or dinein opens nothing.
                    when (it.from) {
                        "own" -> {
                            startActivity(ThreeOrderDetailActivity.buildIntent(it.order_id, context!!))
                        }

                        "waimai" -> {
                            //外卖
                            startActivity(
                                OrderDetailActivity.buildIntent(
                                    context!!,
                                    it.order_id
                                )
                            )
                        }

                        "dinein" -> {
                            startActivity(TangShiOrderDetailActivity.buildIntent(context!!, it.order_id))
                        }
                    }

                }
            }

        })

        // replyComment opens the reply screen, while seeComment opens the same screen with
        // viewComment set to true; other keys are ignored.
        adapter.waiMaiOperationListener = { key, item ->
            if ("replyComment" == key) {
                val intent = Intent(activity, EvaluationReplyActivity::class.java)
                intent.putExtra("comment_id", item.comment_info.comment_id)
                startActivity(intent)
            } else if ("seeComment" == key) {
                val intent = Intent(context!!, EvaluationReplyActivity::class.java)
                intent.putExtra("comment_id", item.comment_info.comment_id)
                intent.putExtra("viewComment", true)
                startActivity(intent)
            }

        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint may arrive before the view has been created
        view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)
            ?.let {
                // Only a true hint starts a refresh; a false hint does nothing.
                if (isVisibleToUser) {
                    it
                } else {
                    null
                }

            }?.autoRefresh()

    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
            ?.let {
                // Keeps pages that have resumed but are hidden from reloading.
                if (isVisible) {
                    it
                } else {
                    null
                }
            }?.autoRefresh()
    }


    companion object {

        /**
         * Bundle key holding the list type read in onViewCreated.
         */
        private const val ARG_KEY_ORDER_TYPE = "orderType"

        /**
         * 已完成
         */
        const val ORDER_LIST_TYPE_COMPLETED = 18

        /**
         * 已退款
         */
        const val ORDER_LIST_TYPE_REFUNDED = 19

        /**
         * 已取消
         */
        const val ORDER_LIST_TYPE_CANCELED = 20

        @JvmStatic
        fun newInstance(orderListType: Int?) =
            HistoryOrderListFragment().apply {
                // A null type leaves arguments unset, so orderListType stays null.
                orderListType?.let {
                    arguments = Bundle().apply {
                        putInt(ARG_KEY_ORDER_TYPE, it)
                    }
                }
            }
    }
}
