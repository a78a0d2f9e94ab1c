/*
 * Loads one page of history orders for a list screen. requestOrderList builds a JSON filter body,
 * sends it through ApiService on an IO thread and delivers the outcome on the main thread into two
 * LiveData fields. pageData receives the requested page number together with the returned items.
 * refreshOrLoadMoreResult is set once the call ends, whether it succeeded or failed.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.biz.httputils.mode.BaseItems
import com.biz.httputils.mode.Item
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.model.PageData
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

class HistoryOrderViewModel(application: Application) : BaseViewModel(application) {
    private val apiService = RetrofitClient.getRetrofit()
            .create(ApiService::class.java)
    var pageData: MutableLiveData<PageData<ArrayList<Item>>> = MutableLiveData()
    /**
     * Set to true on both success and failure, so it marks that the request finished rather than
     * what its outcome was.
     */
    var refreshOrLoadMoreResult: MutableLiveData<Boolean> = MutableLiveData()

    fun requestOrderList(page: Int, status: Int?, orderType: String?, startTime: String?, endTime: String?, search: String?, context: Context? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("page", page)
        status?.let {
            jsonObject.put("status", status)
        }
        orderType?.let {
            jsonObject.put("from", orderType)
        }
        // The date range is sent only when both ends are non-empty, as the two-element array
        // [startTime, endTime]; a single bound on its own is dropped. A null status, orderType or
        // search leaves its key out, and orderType travels under the key "from". A search that is
        // non-null but blank is still sent.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            val array = JSONArray()
            array.put(startTime)
            array.put(endTime)
            jsonObject.put("dateline", array)
        }
        search?.let {
            jsonObject.put("search", search)
        }
        val subscriber = apiService.requestHistoryOrderList(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<Item>>(true) {
                    override fun onSuccess(t: BaseItems<Item>?) {
                        refreshOrLoadMoreResult.value = true
                        t?.let {
                            // A null response body leaves pageData unchanged. The page number is
                            // paired with the items so observers know which page these rows belong
                            // to.
                            pageData.value = PageData(page, it.items)
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        refreshOrLoadMoreResult.value = true
                    }
                })

        subscriber.register(this)
    }

}
