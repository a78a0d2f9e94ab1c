/*
 * Searches goods by title and changes the status of selected goods, using either the dinein or the
 * product endpoints according to isTangShi. requestSearchGoodsList stores the keyword in
 * preKeyWords and publishes the first page of matches to searchGoodsList. requestChangeGoodsStatus
 * posts a batch status change. Once the server reports error "0", it chains a fresh search with
 * the stored keyword, so searchGoodsList reflects the new statuses within one subscription.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.biz.httputils.mode.BaseItems
import com.biz.httputils.net.ApiException
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.model.GoodsInfoBean
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

class SearchGoodsViewModel(application: Application) : BaseViewModel(application) {
    private val apiService = RetrofitClient.getRetrofit()
            .create(ApiService::class.java)
    /**
     * Picks the URL family for both search and status change, and is read when each method is
     * called. The reload inside requestChangeGoodsStatus reads it again later, when the status
     * response arrives on the IO thread.
     */
    var isTangShi = false
    /**
     * Holds the last keyword sent by requestSearchGoodsList, which is reused to reload results
     * after a status change. It stays null until the first search.
     */
    private var preKeyWords: String? = null
    val searchGoodsList = MutableLiveData<ArrayList<GoodsInfoBean>>()

    fun requestSearchGoodsList(context: Context?, keyWord: String) {
        val url = if (isTangShi) {
            "biz/dinein/product/items"
        } else {
            "biz/product/product/items"
        }
        // Saved before the request is sent, so the keyword is kept even if this search fails.
        preKeyWords = keyWord
        val jsonObject = JSONObject()
        // Only page 1 is ever requested here, both for a search and for the reload after a status
        // change.
        jsonObject.put("page", 1)
        jsonObject.put("title", keyWord)
        val subscriber = apiService
                .requestGoodsList(jsonObject.toString(), url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<GoodsInfoBean>>(true) {
                    override fun onSuccess(t: BaseItems<GoodsInfoBean>?) {
                        t?.let {
                            searchGoodsList.value = it.items
                        }
                    }

                    override fun onFailure(t: Throwable?) {

                    }
                })
        subscriber.register(this)
    }

    fun requestChangeGoodsStatus(context: Context?, ids: List<String>, status: String) {
        // With an empty selection, no request is made and searchGoodsList is left as it was.
        if (ids.isEmpty()) {
            return
        }
        val url = if (isTangShi) {
            "biz/dinein/product/batch_status"
        } else {
            "biz/product/product/batch_status"
        }
        val jsonObject = JSONObject()
        val idArray = JSONArray()
        ids.forEach {
            idArray.put(it)
        }
        jsonObject.put("product_ids", idArray)
        jsonObject.put("status", status)
        val subscriber = apiService
                .requestChangeGoodsStatus(jsonObject.toString(), url)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // The status response is checked by hand because ResponseCheck sits downstream
                    // of flatMap and only sees the reload response. A non-"0" error throws
                    // ApiException, which ends the chain with that error before any reload is
                    // sent.
                    if ("0" != it.error) {
                        throw ApiException(it.error, it.message)
                    }
                    // Reload the list with the last search keyword after a successful status change
                    val json = JSONObject()
                    json.put("page", 1)
                    // If no search has run yet, preKeyWords is null; org.json's put then removes
                    // the key, so the reload is sent without a title.
                    json.put("title", preKeyWords)
                    val goodsUrl = if (isTangShi) {
                        "biz/dinein/product/items"
                    } else {
                        "biz/product/product/items"
                    }
                    // The reload's response, not the status response, is what reaches the map and
                    // the subscriber below.
                    return@flatMap apiService.requestGoodsList(json.toString(), goodsUrl)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<GoodsInfoBean>>(true) {
                    override fun onSuccess(t: BaseItems<GoodsInfoBean>?) {
                        t?.let {
                            searchGoodsList.value = it.items
                        }
                    }

                    override fun onFailure(t: Throwable?) {

                    }
                })
        subscriber.register(this)
    }
}
