/*
 * Exposes order-list loading, verification-code checks and order actions to the UI as LiveData,
 * backed by one Retrofit ApiService. Each public request method builds a JSON string body, sends
 * it on the IO scheduler, delivers the result on the main thread through ApiSubscriber, and
 * registers the resulting disposable with this view model. Both list loaders share pageData and
 * refreshOrLoadMoreResult. All seven order actions funnel through doOperation, which reports every
 * outcome through operationResult and shows a toast when the server replies.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData

import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.mode.Data
import com.biz.httputils.mode.Item
import com.biz.httputils.mode.WaiMaiOrderListBean
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.model.PageData
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class WaiMaiOrderViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created once per view model and reused by every request below.
     */
    private val apiService = RetrofitClient.getRetrofit().create(
            ApiService::class.java)
    /**
     * Holds the requested page number together with its items, so an observer can see which page a
     * list belongs to. Both requestOrderList and requestBookOrderList write to it.
     */
    var pageData: MutableLiveData<PageData<ArrayList<Item>>> = MutableLiveData()
    /**
     * Set to true on both success and failure, so it signals that a list request has finished, not
     * that it succeeded.
     */
    var refreshOrLoadMoreResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True only when an order action's response carries error "0"; false for a failed call, a null
     * response or any other error value.
     */
    var operationResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Updated only on a non-null successful verification response; a failed request leaves it
     * unchanged, so observers receive nothing.
     */
    var verifyCodeResult: MutableLiveData<Data> = MutableLiveData()

    /**
     * @param status 订单状态
     * @param page 当前页
     */
    fun requestOrderList(status: Int, page: Int, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("status", status)
        jsonObject.put("page", page)

        // observeOn(mainThread) must come before the subscriber, because the callbacks call
        // LiveData.setValue, which has to run on the main thread.
        val disposable = apiService.requestWaiMaiOrderList(jsonObject.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck(false))
                .subscribeWith(object :
                        ApiSubscriber<WaiMaiOrderListBean>(true) {
                    override fun onSuccess(t: WaiMaiOrderListBean?) {
                        // This is set before pageData, so observers see the finished signal first
                        // and the new page right after it.
                        refreshOrLoadMoreResult.setValue(true)
                        if (t != null) {
                            // Only a non-null body yields a page. For example, page 2 with five
                            // items posts PageData(2, items).
                            pageData.setValue(PageData(page, t.items))
                            // The counts are broadcast on EventBus only when count_obj is present
                            // and non-empty, so subscribers never receive a null or empty value.
                            if(t.count_obj!=null&& t.count_obj.isNotEmpty()){
                               EventBus.getDefault().post(t.count_obj)
                            }
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        refreshOrLoadMoreResult.setValue(true)
                    }
                })
        disposable.register(this)
    }

    /**
     * @param code 核销码
     */
    fun requestVerifyCode(code: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("code", code)

        // The body has the single key "code", for example {"code":"123456"}.
        val disposable = apiService.requestWaiMaiVerifyCode(jsonObject.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck(false))
                .subscribeWith(object :
                        ApiSubscriber<Data>(true) {
                    override fun onSuccess(t: Data?) {
                        if (t != null) {
                            verifyCodeResult.setValue(t)
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                    }
                })
        disposable.register(this)
    }

    /**
     * @param status 订单状态
     * @param page 当前页
     * @param date 日期
     */
    fun requestBookOrderList(status: Int?=null, page: Int, date:String?, context: Context? = null) {
        val jsonObject = JSONObject()
        // The status key is left out when status is null, unlike requestOrderList, which always
        // sends it.
        if(status!=null){
            jsonObject.put("status", status)
        }
        jsonObject.put("page", page)
        // With Android's org.json, putting a null value removes the key, so a null date means the
        // body carries no date field.
        jsonObject.put("date", date)
        // This reuses the same service method as requestOrderList, with an explicit path. Unlike
        // requestOrderList, it never posts count_obj.
        val disposable = apiService.requestWaiMaiOrderList(jsonObject.toString(),"biz/waimai/order/yuding")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck(false))
                .subscribeWith(object :
                        ApiSubscriber<WaiMaiOrderListBean>(true) {
                    override fun onSuccess(t: WaiMaiOrderListBean?) {
                        refreshOrLoadMoreResult.setValue(true)
                        if (t != null) {
                            pageData.setValue(PageData(page, t.items))
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        refreshOrLoadMoreResult.setValue(true)
                    }
                })
        disposable.register(this)
    }

    /**
     * @param orderId
     * @param reason 弃单理由
     */
    fun requestCancelOrder(orderId: String, reason: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        // The cancel reason goes under "reason". Both refund actions send their text under "reply"
        // instead.
        jsonObject.put("reason", reason)
        doOperation(jsonObject.toString(), "biz/waimai/order/cancel", context, R.string.弃单成功)
    }

    /**
     * @param orderId
     */
    fun requestReceiveOrder(orderId: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        doOperation(jsonObject.toString(), "biz/waimai/order/jiedan", context, R.string.接单成功)
    }

    /**
     * @param orderId
     */
    fun requestBeginDeliveryOrder(orderId: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        doOperation(jsonObject.toString(), "biz/waimai/order/pei", context, R.string.开始配送)
    }

    /**
     * @param orderId
     * @param reason 拒绝退款理由
     */
    fun requestRefuseRefund(orderId: String, reason: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        jsonObject.put("reply", reason)
        doOperation(jsonObject.toString(), "biz/waimai/order/refund_refused", context, R.string.拒绝成功)
    }

    /**
     * @param orderId
     * @param reason 退款理由
     */
    fun requestRefund(orderId: String, reason: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        jsonObject.put("reply", reason)
        doOperation(jsonObject.toString(), "biz/waimai/order/refund", context, R.string.退款成功)
    }

    /**
     * @param orderId
     */
    fun requestDelivered(orderId: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        doOperation(jsonObject.toString(), "biz/waimai/order/delivered", context, R.string.配送完成)
    }

    /**
     * @param orderId
     */
    fun requestApplyDelivery(orderId: String, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("order_id", orderId)
        doOperation(jsonObject.toString(), "biz/waimai/order/apply_delivery", context, R.string.出餐成功)
    }

    /**
     * Takes a prepared JSON body and an endpoint path. The success string resource is shown only
     * when the server returns error "0".
     */
    private fun doOperation(param: String, api: String, context: Context?, @StringRes success: Int) {
        // There is no ResponseCheck map here, so the raw BaseResponse reaches onSuccess and the
        // error field is checked below.
        val disposable = apiService.requestWaiMaiOperation(param, api)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .subscribeWith(
                        object : ApiSubscriber<BaseResponse<String>>(true) {
                            override fun onFailure(t: Throwable?) {
                                operationResult.setValue(false)
                            }

                            override fun onSuccess(t: BaseResponse<String>?) {
                                if (t == null) {
                                    operationResult.setValue(false)
                                } else {
                                    // The literal is placed on the left, so a null error compares
                                    // as false instead of throwing. For example, error "0" sets
                                    // true, and error "1" sets false.
                                    operationResult.setValue("0" == t.error)
                                    if ("0" == t.error) {
                                        Toast.makeText(getApplication(), success, Toast.LENGTH_SHORT).show()
                                    } else {
                                        // On a server-side error, the server's own message is
                                        // shown rather than a local string.
                                        Toast.makeText(getApplication(), t.message, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                )
        disposable.register(this)
    }
}
