/*
 * Shows one paged list of orders whose status filter comes from the list type passed in the
 * arguments. Pull-to-refresh loads page 1 and load-more loads the next page, both through
 * viewModel.requestOrderList with the status from getStatus. Results come back through three
 * LiveData observers: pageData fills the adapter, refreshOrLoadMoreResult stops the spinners, and
 * operationResult starts a new refresh after a successful pay, accept or cancel. initView runs in
 * onViewCreated, before viewModel is assigned in onActivityCreated, so its listeners read
 * viewModel only when they fire.
 */
package com.dorronor.shbbiz.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.httputils.mode.Item
import com.common.listener.BaseListener
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.activity.TangShiOrderDetailActivity
import com.dorronor.shbbiz.adapter.CommonOrderAdapter
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.TangShiOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class TangShiOrderListFragment : Fragment() {
    /**
     * Assigned in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TangShiOrderViewModel

    companion object {
        private const val ARG_KEY_LIST_TYPE = "listType"

        /**
         * The list type is stored in the arguments Bundle, which the framework restores when the
         * fragment is re-created.
         */
        fun newInstance(listType: Int) = TangShiOrderListFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_KEY_LIST_TYPE, listType)
            }
        }

        /**
         * getStatus maps these list types to request statuses: 18 to 1, 19 to 2, 20 to 3.
         */
        const val LIST_TYPE_WAITE_RECEIVE = 18

        const val LIST_TYPE_WAITE_PAY = 19

        const val LIST_TYPE_PAYED = 20
    }

    /**
     * Page number of the latest request: set to 1 on refresh and raised by one before each
     * load-more request.
     */
    private var currentPage = 1

    private lateinit var adapter: CommonOrderAdapter

    /**
     * Stays null if the fragment has no arguments, in which case getStatus falls back to status 1.
     */
    private var listType: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives LIST_TYPE_WAITE_RECEIVE.
        listType = arguments?.getInt(ARG_KEY_LIST_TYPE, LIST_TYPE_WAITE_RECEIVE)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.tang_shi_order_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // May be called before the view has been created
        view?.findViewById<RecyclerView>(R.id.rvList)?.apply {
            // On becoming visible the list jumps to the top and autoRefresh below fires the
            // refresh listener, reloading page 1. The null branches only give the if-expression a
            // value.
            if (isVisibleToUser) {
                scrollToPosition(0)
            } else {
                null
            }
        }

        view?.findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                ?.apply {
                    if (isVisibleToUser) {
                        autoRefresh()
                    } else {
                        null
                    }
                }
    }

    override fun onResume() {
        super.onResume()

        // Here isVisible resolves to the fragment's own isVisible, since no View extension of that
        // name is imported.
        requireView().findViewById<RecyclerView>(R.id.rvList)?.apply {
            if (isVisible) {
                scrollToPosition(0)
            } else {
                null
            }
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                ?.apply {
                    if (isVisible) {
                        autoRefresh()
                    } else {
                        null
                    }
                }
    }

    private fun initObserver() {
        // Page 1 replaces the contents; later pages append. Example: a refresh returning 10 items
        // leaves 10 rows, and page 2 with 10 more leaves 20.
        viewModel.pageData.observe(viewLifecycleOwner) {
            if (it.page == 1) {
                adapter.clearData()
            }
            adapter.addData(it.data)
            adapter.notifyDataSetChanged()
        }

        // Both calls run whatever the outcome, so the active spinner stops whether the request was
        // a refresh or a load-more.
        viewModel.refreshOrLoadMoreResult.observe(viewLifecycleOwner) {

            requireView()
                    .findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                    ?.apply {
                        finishRefresh()
                    }

            requireView()
                    .findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                    ?.apply {
                        finishLoadMore()
                    }
        }

        // A successful order action reloads page 1 so the changed order shows its new state; a
        // failure leaves the list as it is.
        viewModel.operationResult.observe(viewLifecycleOwner) { success ->
            requireView()
                    .findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                    ?.apply {
                        if (success) {
                            autoRefresh()
                        } else {
                            null
                        }
                    }
        }
    }

    private fun initView() {
        requireView()
                .findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                .setRefreshHeader(ClassicsHeader(requireContext()))

        requireView()
                .findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                .setRefreshFooter(ClassicsFooter(requireContext()))

        requireView()
                .findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                .setOnRefreshListener {
                    // Resetting to 1 makes the pageData observer clear the adapter before adding
                    // the new rows.
                    currentPage = 1
                    viewModel.apply {
                        requestOrderList(
                                getStatus(),
                                currentPage
                        )
                    }
                }

        requireView()
                .findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                .setOnLoadMoreListener {
                    // Incremented before the request, so from page 1 this asks for page 2.
                    ++currentPage
                    viewModel.apply {
                        requestOrderList(
                                getStatus(),
                                currentPage
                        )
                    }
                }

        requireView().findViewById<RecyclerView>(R.id.rvList)
                .apply {
                    layoutManager = LinearLayoutManager(requireContext())

                    // Inside apply, this assigns the fragment's adapter field, not
                    // RecyclerView.adapter; the RecyclerView gets it at the end of this block.
                    this@TangShiOrderListFragment.adapter = CommonOrderAdapter(requireContext())
                            .apply {
                                // The adapter's reload action goes through autoRefresh, so it
                                // follows the same page-1 path as a pull-down.
                                onReloadListener = {
                                    requireView()
                                            .findViewById<SmartRefreshLayout>(R.id.srlRefresh)
                                            .autoRefresh()
                                }
                            }

                    // Each key sends the item's order_id and a context that may be null; any other
                    // key does nothing.
                    this@TangShiOrderListFragment
                            .adapter
                            .tangShiOperationListener = { key: String, item: Item ->
                                when (key) {
                                    // 确认付款
                                    "pay" -> {
                                        viewModel.requestConfirmPay(item.order_id, this@TangShiOrderListFragment.context)
                                    }

                                    // 接单
                                    "jie" -> {
                                        viewModel.requestReceive(item.order_id, this@TangShiOrderListFragment.context)
                                    }

                                    // 取消
                                    "cancel" -> {
                                        viewModel.requestCancel(item.order_id, this@TangShiOrderListFragment.context)
                                    }
                                }
                            }

                    this@TangShiOrderListFragment
                            .adapter
                            .setOnItemClickListener(object : BaseListener<Item> {
                                override fun onItemClick(
                                        position: Int,
                                        data: Item
                                ) {
                                    // Only items whose from is "dinein" open the detail screen;
                                    // clicks on other items are ignored.
                                    if ("dinein" == data.from) {
                                        startActivity(
                                                TangShiOrderDetailActivity.buildIntent(
                                                        requireContext(),
                                                        data.order_id
                                                )
                                        )
                                    }
                                }
                            })

                    // Here adapter is the RecyclerView's own property, set to the adapter built
                    // above.
                    adapter = this@TangShiOrderListFragment.adapter
                }
    }

    /**
     * 根据传递进来的类型过滤需要查询的状态
     */
    private fun getStatus() =
            when (listType) {
                // Example: a null or unknown listType goes to the else branch and gets status 1,
                // the same as the waiting-to-receive list.
                LIST_TYPE_WAITE_RECEIVE -> {
                    1
                }

                LIST_TYPE_WAITE_PAY -> {
                    2
                }

                LIST_TYPE_PAYED -> {
                    3
                }

                else -> {
                    1
                }
            }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers use viewLifecycleOwner, which exists here because onViewCreated has
        // already run.
        viewModel = obtainViewModel(TangShiOrderViewModel::class.java)
        initObserver()
    }
}
