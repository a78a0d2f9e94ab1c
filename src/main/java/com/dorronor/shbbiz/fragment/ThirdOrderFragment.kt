/*
 * Shows one paged list of third-party orders, filtered by the type passed to newInstance.
 * onViewCreated reads that type and wires the refresh layout and RecyclerView. Refresh and
 * load-more both call requestListData, which posts the page and status and then fills the adapter
 * on the main thread. currentPage is the state the two listeners share. Becoming visible or
 * resuming scrolls to the top and starts autoRefresh, which fires the refresh listener; pending
 * requests are held in compositeDisposable until the view is destroyed.
 */
package com.dorronor.shbbiz.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.httputils.mode.BaseItems
import com.biz.httputils.mode.Item
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.adapter.CommonOrderAdapter
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_third_order.*
import org.json.JSONObject

class ThirdOrderFragment : Fragment(){

    /**
     * Replaced in onViewCreated; this default covers a fragment created without arguments.
     */
    private var type = LIST_ORDER_WAITE_RECEIVE
    private lateinit var adapter: CommonOrderAdapter
    /**
     * Page numbers start at 1: refresh resets this to 1, and each load-more increments it before
     * requesting.
     */
    private var currentPage = 1
    private val apiService: ApiService = RetrofitClient.getRetrofit().create(ApiService::class.java)
    private val compositeDisposable = CompositeDisposable()

    companion object {
        private const val ARG_PARAM_ORDER_TYPE = "orderType"
        const val LIST_ORDER_WAITE_RECEIVE = 18
        const val LIST_ORDER_WAITE_DELIVERY = 19
        const val LIST_ORDER_COMPLETE = 20

        fun newInstance(type: Int): ThirdOrderFragment {
            val args = Bundle()
            args.putInt(ARG_PARAM_ORDER_TYPE, type)
            val fragment = ThirdOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_third_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments exist but lack the key, getInt returns 0, which getStatus maps to
        // status 1, the same as the default type.
        type = arguments?.getInt(ARG_PARAM_ORDER_TYPE) ?: LIST_ORDER_WAITE_RECEIVE
        initView()
    }

    private fun initView() {
        // context!! requires the fragment to be attached when the view is created.
        srlRefresh.setRefreshHeader(ClassicsHeader(context!!))
        srlRefresh.setRefreshFooter(ClassicsFooter(context!!))
        srlRefresh.setOnRefreshListener {
            currentPage = 1
            requestListData(currentPage)
        }
        srlRefresh.setOnLoadMoreListener {
            currentPage += 1
            requestListData(currentPage)
        }
        adapter = CommonOrderAdapter(context!!)
        // A reload from the adapter goes through autoRefresh, so it runs the refresh listener and
        // starts again from page 1.
        adapter.onReloadListener = { srlRefresh.autoRefresh() }
        rvList.adapter = adapter
        rvList.layoutManager = LinearLayoutManager(context!!)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can be called before the view exists, when the synthetic views are null, so the let
        // blocks skip both calls.
        rvList?.let { if (isVisibleToUser) rvList.scrollToPosition(0) }
        srlRefresh?.let { if (isVisibleToUser) srlRefresh.autoRefresh() }
    }

    private fun requestListData(page: Int) {
        val json = JSONObject().apply {
            put("page", page)
            put("status", getStatus())
        }
        // For example, a load-more after page 1 on a LIST_ORDER_COMPLETE list sends
        // {"page":2,"status":3}.
        apiService.requestSanFangOrderList(json.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResponseCheck(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<Item>?>(true) {
                    override fun onSuccess(t: BaseItems<Item>?) {
                        t?.let {
                            val data = t.items
                            data?.let {
                                // Page 1 replaces the list and later pages append to it; a null
                                // body or null items leave the list as it was.
                                if (page == 1)
                                    adapter.clearData()
                                adapter.addData(data)
                                adapter.notifyDataSetChanged()
                            }
                        }
                        // Both indicators are stopped whether or not data arrived, so whichever
                        // gesture started the request ends.
                        srlRefresh.finishLoadMore()
                        srlRefresh.finishRefresh()
                    }

                    override fun onFailure(t: Throwable?) {
                        srlRefresh.finishLoadMore()
                        srlRefresh.finishRefresh()
                    }
                })
                .register(compositeDisposable)
    }

    override fun onResume() {
        super.onResume()
        // isVisible limits the scroll and refresh to a fragment that is actually shown when it
        // resumes.
        rvList?.let { if (isVisible) rvList.scrollToPosition(0) }
        srlRefresh?.let { if (isVisible) srlRefresh.autoRefresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view's list requests end with it
        compositeDisposable.clear()
    }

    // Maps the list type to the status value sent to the server
    private fun getStatus():Int {
        return when (type) {
            LIST_ORDER_WAITE_DELIVERY -> 2
            LIST_ORDER_COMPLETE -> 3
            else -> 1
        }
    }
}
