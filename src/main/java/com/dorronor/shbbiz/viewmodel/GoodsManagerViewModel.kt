/*
 * Loads the goods list grouped by category and applies batch changes to it: status, sort order,
 * guqing reset and stock. Every batch method returns at once on an empty id list, posts a JSON
 * body and, when the reply's error is "0", chains a fresh list request through flatMap. The list
 * observers see after a change therefore comes from the server, not from local edits. Any other
 * code is thrown as ApiException, which skips the refresh and ends in onFailure. A refreshed list
 * goes to goodsList together with showType set to SHOW_TYPE_NORMAL, and isTangShi picks the paths
 * each time a request is built.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.biz.httputils.mode.BaseItems
import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.net.ApiException
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.activity.GoodsManagerShowType
import com.dorronor.shbbiz.model.GoodsManagerItemsBean
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

class GoodsManagerViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 是否是堂食业务
     */
    var isTangShi: Boolean = false

    /**
     * A single ApiService is shared by the list load and by every batch request and follow-up
     * refresh.
     */
    private val apiService: ApiService = RetrofitClient.getRetrofit()
            .create(ApiService::class.java)

    /**
     * 商品列表数据
     */
    val goodsList = MutableLiveData<ArrayList<GoodsManagerItemsBean>?>()

    /**
     * 类型
     */
    val showType = MutableLiveData<Int>()



    /**
     * 请求商品列表
     */
    fun requestGoodsList(
            context: Context?
    ) {
        // Dinein and non-dinein lists come from separate get_product_cate endpoints.
        val path = if (isTangShi) {
            "biz/dinein/product/get_product_cate"
        } else {
            "biz/product/product/get_product_cate"
        }

        // Unlike the batch methods, this plain load never touches showType.
        apiService.requestGoodsManagerList(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck<BaseItems<GoodsManagerItemsBean>>(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<GoodsManagerItemsBean>>(true) {
                    override fun onSuccess(t: BaseItems<GoodsManagerItemsBean>?) {
                        // A null response posts nothing and keeps the previous list.
                        t?.let {
                            goodsList.value = it.items
                        }

                    }

                    override fun onFailure(t: Throwable?) {

                    }

                }).register(this)
    }

    /**
     * 更改商品状态
     */
    fun requestChangeGoodsStatus(
            context: Context?,
            ids: List<String>,
            status: String
    ) {

        // An empty ids list returns before any request, so no DialogTransformer, no network call
        // and no LiveData update happen.
        if (ids.isEmpty()) return

        val path = if (isTangShi) {
            "biz/dinein/product/batch_status"
        } else {
            "biz/product/product/batch_status"
        }

        // For example, ids ["a","b"] and status "1" give product_ids ["a","b"] with status "1".
        // status is sent as a string, exactly as passed.
        val jsonBody = JSONObject().apply {
            val idArray = JSONArray().apply {
                ids.forEach {
                    put(it)
                }
            }
            put("product_ids", idArray)
            put("status", status)
        }

        // flatMap sits before observeOn, so the follow-up list request is started on the io thread
        // as soon as the status reply arrives.
        apiService.requestChangeGoodsStatus(jsonBody.toString(), path)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // Only "0" continues to the refresh. Any other code throws ApiException
                    // carrying the server's error and message, which stops the chain before the
                    // list is fetched again.
                    if ("0" == it.error) {
                        val requestPath =
                                if (isTangShi) {
                                    "biz/dinein/product/get_product_cate"
                                } else {
                                    "biz/product/product/get_product_cate"
                                }
                        // The refresh path is chosen again from isTangShi inside the lambda, when
                        // the reply arrives, rather than reusing the earlier path value.
                        apiService.requestGoodsManagerList(requestPath)
                    } else {
                        throw ApiException(it.error, it.message)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck<BaseItems<GoodsManagerItemsBean>>(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<GoodsManagerItemsBean>>(true) {
                    // The list and showType are updated together, and only after the refreshed
                    // list arrives.
                    override fun onSuccess(t: BaseItems<GoodsManagerItemsBean>?) {
                        t?.let {
                            goodsList.value = it.items
                            showType.value = GoodsManagerShowType.SHOW_TYPE_NORMAL
                        }

                    }

                    override fun onFailure(t: Throwable?) {
                        // Failures from both the status call and the refresh end here and are only
                        // printed.
                        t?.printStackTrace()
                    }

                }).register(this)

    }

    /**
     * 请求排序
     */
    fun requestSortGoods(
            context: Context?,
            ids: List<String>
    ) {

        // The order of ids is the order sent to the server: ["c","a"] gives
        // {"product_ids":["c","a"]}.
        if (ids.isEmpty()) return

        val jsonBody = JSONObject().apply {
            val idArray = JSONArray().apply {
                ids.forEach {
                    put(it)
                }
            }
            put("product_ids", idArray)
        }

        // The sort request takes only a body, so its endpoint does not depend on isTangShi. The
        // refresh that follows still switches on it.
        apiService.requestSortGoods(jsonBody.toString())
                .subscribeOn(Schedulers.io())
                .flatMap {
                    if ("0" == it.error) {
                        val requestPath =
                                if (isTangShi) {
                                    "biz/dinein/product/get_product_cate"
                                } else {
                                    "biz/product/product/get_product_cate"
                                }
                        apiService.requestGoodsManagerList(requestPath)
                    } else {
                        throw ApiException(it.error, it.message)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck<BaseItems<GoodsManagerItemsBean>>(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<GoodsManagerItemsBean>>(true) {
                    override fun onSuccess(t: BaseItems<GoodsManagerItemsBean>?) {
                        t?.let {
                            goodsList.value = it.items
                            showType.value = GoodsManagerShowType.SHOW_TYPE_NORMAL
                        }

                    }

                    // Errors, including an ApiException thrown in flatMap, end here without
                    // changing goodsList or showType.
                    override fun onFailure(t: Throwable?) {

                    }

                }).register(this)

    }


    /**
     * 请求估清商品
     */
    fun requestGuqingGoods(
            context: Context?,
            ids: List<String>
    ) {

        if (ids.isEmpty()) return

        // The non-dinein reset goes to a waimai path, unlike the other non-dinein endpoints in
        // this class.
        val path = if (isTangShi) {
            "biz/dinein/product/batch_reset"
        } else {
            "biz/waimai/product/product/reset"
        }

        val jsonBody = JSONObject().apply {
            val idArray = JSONArray().apply {
                ids.forEach {
                    put(it)
                }
            }
            // This body uses the key "ids" rather than "product_ids": ["a"] gives {"ids":["a"]}.
            put("ids", idArray)
        }

        apiService.requestGuqingGoods(jsonBody.toString(), path)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    if ("0" == it.error) {
                        val requestPath =
                                if (isTangShi) {
                                    "biz/dinein/product/get_product_cate"
                                } else {
                                    "biz/product/product/get_product_cate"
                                }
                        apiService.requestGoodsManagerList(requestPath)
                    } else {
                        throw ApiException(it.error, it.message)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck<BaseItems<GoodsManagerItemsBean>>(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<GoodsManagerItemsBean>>(true) {
                    override fun onSuccess(t: BaseItems<GoodsManagerItemsBean>?) {
                        t?.let {
                            goodsList.value = it.items
                            showType.value = GoodsManagerShowType.SHOW_TYPE_NORMAL
                        }

                    }

                    override fun onFailure(t: Throwable?) {
                    }

                }).register(this)
    }

    /**
     * 设置库存
     */
    fun requestSetGoodsStock(
            context: Context?,
            ids: List<String>,
            stock: Int
    ) {

        // Same early return as the other batch methods: an empty id list sends nothing.
        if (ids.isEmpty()) return

        val path = if (isTangShi) {
            "biz/dinein/product/batch_stock"
        } else {
            "biz/product/product/batch_stock"
        }

        val jsonBody = JSONObject().apply {
            val idArray = JSONArray().apply {
                ids.forEach {
                    put(it)
                }
            }
            put("product_ids", idArray)
            // stock is put as a JSON number, and the same value applies to every id. For example,
            // ids ["a","b"] with stock 5 give product_ids ["a","b"] and stock 5.
            put("stock", stock)
        }

        apiService.requestSetGoodsStock(jsonBody.toString(), path)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    if ("0" == it.error) {
                        val requestPath =
                                if (isTangShi) {
                                    "biz/dinein/product/get_product_cate"
                                } else {
                                    "biz/product/product/get_product_cate"
                                }
                        apiService.requestGoodsManagerList(requestPath)
                    } else {
                        throw ApiException(it.error, it.message)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(DialogTransformer(context, true))
                .map(ResponseCheck<BaseItems<GoodsManagerItemsBean>>(false))
                .subscribeWith(object : ApiSubscriber<BaseItems<GoodsManagerItemsBean>>(true) {
                    override fun onSuccess(t: BaseItems<GoodsManagerItemsBean>?) {
                        t?.let {
                            // As in the other batch methods, the refreshed server list replaces
                            // goodsList and showType returns to SHOW_TYPE_NORMAL.
                            goodsList.value = it.items
                            showType.value = GoodsManagerShowType.SHOW_TYPE_NORMAL
                        }

                    }

                    override fun onFailure(t: Throwable?) {

                    }

                }).register(this)
    }


}
