/*
 * Shows one tab of delivery orders as a paged list with pull-to-refresh and load-more, backed by
 * WaiMaiOrderViewModel. The list type read from the arguments picks the request: booking orders go
 * to requestBookOrderList with a booking status and date, and every other type goes to
 * requestOrderList with a status code from getStatus. Pages come back through LiveData, which
 * clears or extends the adapter. Refresh and load-more share currentPage. Dialogs and activity
 * results send accept, verify and cancel requests, and a true operation result reloads the list.
 */
package com.dorronor.shbbiz.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import com.dorronor.shbbiz.activity.OrderDetailActivity
import com.dorronor.shbbiz.activity.ScanOrderActivity
import com.dorronor.shbbiz.activity.WaimaiResumeActivity
import com.dorronor.shbbiz.adapter.CommonOrderAdapter
import com.dorronor.shbbiz.dialog.EditDialog
import com.dorronor.shbbiz.dialog.SecondCodeDialog
import com.dorronor.shbbiz.dialog.TipDialog
import com.dorronor.shbbiz.utils.ToastUtil
import com.dorronor.shbbiz.utils.Utils
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.WaiMaiOrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlinx.android.synthetic.main.fragment_wai_mai_order_list.*
import kotlin.jvm.JvmStatic

class WaiMaiOrderListFragment : Fragment() {
    companion object {
        private const val ARG_KEY_LIST_TYPE = "listType"
        private const val ARG_KEY_DATE = "date"
        private const val ARG_KEY_YU_DING_STATUS = "yuDingStatus"
        internal const val REQUEST_CODE_REASON = 18
        const val LIST_TYPE_WAITE_RECEIVE = 18
        const val LIST_TYPE_WAITE_DELIVERY = 19
        const val LIST_TYPE_WAITE_ZI_TI = 20
        const val LIST_TYPE_CUI = 21
        const val LIST_TYPE_REFUND = 22
        const val LIST_TYPE_YU_DING = 23
        /**
         * Date and booking status are stored only when non-null, so the fragment can tell "not
         * given" apart from a value.
         */
        @JvmStatic
        fun newInstance(listType: Int, date: String? = null, yuDingStatus: Int? = null) =
            WaiMaiOrderListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_KEY_LIST_TYPE, listType)
                    date?.let {
                        putString(ARG_KEY_DATE, date)
                    }
                    yuDingStatus?.let {
                        putInt(ARG_KEY_YU_DING_STATUS, it)
                    }
                }
            }
    }

    private lateinit var adapter: CommonOrderAdapter
    /**
     * Page number for the next request. Refresh resets it to 1 and load-more increments it, so the
     * first load-more after a refresh asks for page 2.
     */
    private var currentPage = 1
    /**
     * Null only when the fragment has no arguments at all; a missing key falls back to
     * LIST_TYPE_WAITE_RECEIVE.
     */
    private var listType: Int? = null
    private var date: String? = null
    private var yuDingStatus: Int? = null
    internal lateinit var viewModel: WaiMaiOrderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listType = arguments?.getInt(ARG_KEY_LIST_TYPE, LIST_TYPE_WAITE_RECEIVE)
        date = arguments?.getString(ARG_KEY_DATE)
        // Bundle.getInt returns 0 for a missing key, so when arguments exist but no booking status
        // was given this becomes 0, not null.
        yuDingStatus = arguments?.getInt(ARG_KEY_YU_DING_STATUS)
        viewModel = obtainViewModel(WaiMaiOrderViewModel::class.java)
        // Observers are registered before the view exists. LiveData delivers to this owner only
        // once it is started, which comes after onViewCreated has set up the adapter.
        initObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_wai_mai_order_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        srlRefresh.setRefreshHeader(ClassicsHeader(context!!))
        srlRefresh.setRefreshFooter(ClassicsFooter(context!!))
        srlRefresh.setOnRefreshListener {
            currentPage = 1
            if (listType != LIST_TYPE_YU_DING) {
                // Non-booking lists send a status code plus page. The response arrives through
                // pageData, and page 1 there clears the old rows.
                viewModel.requestOrderList(getStatus(), currentPage)
            } else {
                viewModel.requestBookOrderList(yuDingStatus, currentPage, date)
            }
        }
        srlRefresh.setOnLoadMoreListener {
            currentPage++
            if (listType != LIST_TYPE_YU_DING) {
                viewModel.requestOrderList(getStatus(), currentPage)
            } else {
                viewModel.requestBookOrderList(yuDingStatus, currentPage, date)
            }
        }
        rvList.layoutManager = LinearLayoutManager(context!!)
        adapter = CommonOrderAdapter(context!!)
        // The settings control is shown only on the waiting-to-receive list.
        adapter.showSetting = listType == LIST_TYPE_WAITE_RECEIVE
        adapter.onReloadListener = {
            srlRefresh.autoRefresh()
        }
        rvList.adapter = adapter
        adapter.waiMaiOperationListener = WaiMaiOrderOperationListener(this)
        adapter.setOnItemClickListener(object : BaseListener<Item> {
            override fun onItemClick(position: Int, item: Item?) {
                // Only items whose from field equals "waimai" open the detail screen. Other items,
                // or a null item, are ignored.
                if ("waimai" == item?.from) {
                    startActivity(
                        OrderDetailActivity.buildIntent(
                            context!!,
                            item.order_id
                        )
                    )
                }
            }
        })
    }

    /**
     * 显示输入内容的Dialog
     */
    internal fun showEditDialog(
        title: String,
        listener: EditDialog.OnButtonClickListener,
        content: String? = null
    ) {
        EditDialog(context!!).apply {
            setTitleText(title)
            setPositiveListener(listener)
            setContent(content)
        }.show()
    }

    internal fun showScanDialog() {
        val scanView = SecondCodeDialog(context)
        // The dialog closes whether or not the code was empty. An empty code only shows a toast
        // and sends no request.
        scanView.setOnPositiveListener { v ->
            val verificationCode = scanView.getcode()
            if (Utils.isEmpty(verificationCode)) {
                ToastUtil.show(activity, getString(R.string.核销码不能为空))
            } else {
                viewModel.requestVerifyCode(verificationCode, context)
            }
            scanView.dismiss()
        }
        scanView.setOnNegativeListener(DismissSecondCodeDialogListener(scanView))
        // The scan button drops the manual-entry dialog before opening the scanner screen.
        scanView.setScanListener { v ->
            scanView.dismiss()
            val intent = Intent(activity, ScanOrderActivity::class.java)
            startActivity(intent)
        }
        scanView.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Requires both "reason" and "orderId" extras in the result; a missing one throws at the
        // non-null assertion.
        if (requestCode == REQUEST_CODE_REASON) {
            val reason = data!!.getStringExtra("reason")
            val orderId = data.getStringExtra("orderId")
            viewModel.requestCancelOrder(orderId!!, reason!!, context)
        }
    }

    /**
     * 显示预订单确认dialog
     */
    internal fun showReservationTipDialog(item: Item) {

        val dialog = TipDialog(context!!)
        dialog.setContent(getString(R.string.预订单))
        dialog.setText(getString(R.string.预计送达时间) + Utils.convertDate(item.pei_time, "MM-dd HH:mm"))
        // Confirming accepts the booking order. The list reloads only later, when operationResult
        // reports true.
        dialog.setOnPositiveListener { v ->
            viewModel.requestReceiveOrder(item.order_id, context)
            dialog.dismiss()
        }
        dialog.setOnNegativeListener(DismissTipDialogListener(dialog))
        dialog.show()
    }

    private fun initObserver() {
        viewModel.pageData.observe(this, Observer { data ->
            if (data.page == 1) {
                adapter.clearData()
            }
            adapter.addData(data.data)
            adapter.notifyDataSetChanged()
        })
        viewModel.refreshOrLoadMoreResult.observe(this, Observer {
            // Both spinners are stopped on every result, since the same observer serves refresh
            // and load-more.
            requireView().findViewById<SmartRefreshLayout?>(R.id.srlRefresh)?.finishRefresh()
            requireView().findViewById<SmartRefreshLayout?>(R.id.srlRefresh)?.finishLoadMore()
        })

        viewModel.operationResult.observe(this, Observer { result ->
            requireView().findViewById<SmartRefreshLayout?>(R.id.srlRefresh)?.takeIf {
                result
            }?.autoRefresh()
        })

        viewModel.verifyCodeResult.observe(this, Observer { data ->
            val intent = Intent(activity, WaimaiResumeActivity::class.java)
            val bundle = Bundle()
            // The verification response is passed whole to WaimaiResumeActivity as a Serializable
            // extra under "data".
            bundle.putSerializable("data", data)
            intent.putExtras(bundle)
            startActivity(intent)
        })
    }

    private fun getStatus(): Int {
        // Maps list types to request status codes: 18→1, 19→2, 20→3, 21→4, 22→5. Booking (23),
        // null and unknown types all fall to 1, but booking lists never call this.
        return when (listType) {
            LIST_TYPE_WAITE_RECEIVE -> 1
            LIST_TYPE_WAITE_DELIVERY -> 2
            LIST_TYPE_WAITE_ZI_TI -> 3
            LIST_TYPE_CUI -> 4
            LIST_TYPE_REFUND -> 5
            else -> 1
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can be called before the view is created, hence the null-safe view lookup. Becoming
        // visible scrolls to the top and reloads from page 1.
        view?.findViewById<RecyclerView?>(R.id.rvList)?.takeIf {
            isVisibleToUser
        }?.scrollToPosition(0)
        view?.findViewById<SmartRefreshLayout?>(R.id.srlRefresh)?.takeIf {
            isVisibleToUser
        }?.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Same scroll-to-top and reload as on becoming visible, but only while the fragment is
        // visible on resume.
        requireView().findViewById<RecyclerView?>(R.id.rvList)?.takeIf {
            isVisible
        }?.scrollToPosition(0)
        requireView().findViewById<SmartRefreshLayout?>(R.id.srlRefresh)?.takeIf {
            isVisible
        }?.autoRefresh()
    }

    fun refreshNewOrder() {
        Log.d("jyw", "刷新新订单....")
        // Starts a full reload from page 1 through the refresh listener. requireView makes this
        // valid only while the view exists.
        requireView().findViewById<SmartRefreshLayout?>(R.id.srlRefresh)?.autoRefresh()
    }
}
