/*
 * Drives the dinein order screens: paged order lists, a single order's detail, and three order
 * actions (cancel, jiedan, setpay) that share doOperation. Each call builds a JSON body, runs the
 * request on an IO thread and writes results on the main thread to a LiveData field for each
 * concern. List and detail calls pass through ResponseCheck(false). The actions skip it and read
 * the response's error code directly: they toast the server message and post to operationResult
 * whether that code equals "0".
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import android.content.Context
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.biz.httputils.mode.BaseItems
import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.mode.Item
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.model.PageData
import com.dorronor.shbbiz.model.TangShiOrderDetailBean
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class TangShiOrderViewModel(application: Application) : BaseViewModel(application) {
    private val apiService = RetrofitClient.getRetrofit()
            .create(ApiService::class.java)
    var pageData: MutableLiveData<PageData<ArrayList<Item>>> = MutableLiveData()
    /**
     * Posted true after every list call, whether it succeeded or failed, so it signals only that
     * the request finished.
     */
    var refreshOrLoadMoreResult = MutableLiveData<Boolean>()
    var orderDetail: MutableLiveData<TangShiOrderDetailBean> = MutableLiveData()
    /**
     * Unlike refreshOrLoadMoreResult, this field reports the outcome: true on success and false on
     * failure.
     */
    var loadOrderDetailResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Shared by all three order actions, so this field alone does not tell an observer which
     * action a value belongs to.
     */
    var operationResult: MutableLiveData<Boolean> = MutableLiveData()

    fun requestOrderList(status: Int, page: Int, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("status", status)
        jsonObject.put("page", page)
        val subscriber = apiService.requestTangShiOrderList(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<Item>>(true) {
                    override fun onSuccess(t: BaseItems<Item>?) {
                        refreshOrLoadMoreResult.value = true
                        t?.let {
                            // A null body leaves pageData unchanged. Otherwise the page passed in
                            // is paired with the returned items.
                            pageData.value = PageData(page, it.items)
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        refreshOrLoadMoreResult.value = true
                        t?.printStackTrace()
                    }
                })
        subscriber.register(this)

    }

    fun requestOrderDetail(orderId: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        val subscriber = apiService.requestTangShiOrderDetail(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck(false))
                .subscribeWith(object : ApiSubscriber<TangShiOrderDetailBean>(true) {
                    override fun onSuccess(t: TangShiOrderDetailBean?) {
                        // Set true even when the body is null; in that case orderDetail keeps its
                        // previous value.
                        loadOrderDetailResult.value = true
                        t?.let {
                            orderDetail.value = it
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        // Detail failures post false and leave orderDetail as it was, so observers
                        // can tell a failed load from a successful one.
                        loadOrderDetailResult.value = false
                        t?.printStackTrace()
                    }
                })
        subscriber.register(this)
    }

    /**
     * Cancel, receive and confirm-pay differ only in the endpoint path. Each one sends the body
     * {"order_id": orderId}.
     */
    fun requestCancel(orderId: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        doOperation(jsonObject.toString(), "biz/dinein/order/cancel", context)
    }

    fun requestReceive(orderId: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        doOperation(jsonObject.toString(), "biz/dinein/order/jiedan", context)
    }

    fun requestConfirmPay(orderId: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        doOperation(jsonObject.toString(), "biz/dinein/order/setpay", context)
    }

    /**
     * Runs one order action against the path in api and posts its outcome to operationResult. No
     * ResponseCheck is applied, so a server-side error still arrives in onSuccess. There, a
     * response with error "1" shows its message and posts false, while error "0" shows its message
     * and posts true.
     */
    private fun doOperation(param: String, api: String, context: Context?) {
        val subscriber = apiService.requestTangShiOperation(param, api)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .subscribeWith(object : ApiSubscriber<BaseResponse<String>>(true) {
                    override fun onSuccess(t: BaseResponse<String>?) {
                        // A null body posts false and shows no toast.
                        if (t == null) {
                            operationResult.value = false
                        } else {
                            // The server message is toasted before the result is posted, whether
                            // the error code marks success or not.
                            Toast.makeText(getApplication(), t.message, Toast.LENGTH_SHORT).show()
                            operationResult.value = "0" == t.error
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        // Errors raised by the stream post false and show no toast, because no
                        // response message is available.
                        operationResult.value = false
                    }
                })
        subscriber.register(this)
    }
}
