/*
 * Fetches, creates, edits and deletes a single goods item and uploads its photo, and exposes each
 * outcome through its own MutableLiveData field for screens to observe. The Rx requests subscribe
 * on the io scheduler and observe on the main thread, so every LiveData value is assigned on the
 * main thread. The photo upload goes through HttpRequestUtil callbacks instead. isTangShi is read
 * each time a request is built to choose between dinein and product endpoints, so it must be set
 * before calling. Each Rx subscription is passed to register with this view model.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.finalteam.okhttpfinal.RequestParams

import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.listener.HttpRequestCallback
import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.mode.BizResponse
import com.biz.httputils.mode.Data
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.model.GoodsInfoBean
import com.dorronor.shbbiz.model.GoodsUnitAndTimeResponse
import com.dorronor.shbbiz.model.ProductIdBean
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register
import com.dorronor.shbbiz.utils.tipMessage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.json.JSONArray
import org.json.JSONObject

class GoodsInfoViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 是否是堂食业务
     */
    var isTangShi: Boolean = false

    /**
     * 商品详情数据
     */
    val goodsDetail = MutableLiveData<GoodsInfoBean>()

    /**
     * 数据的单位和限时
     */
    val unitAndTime = MutableLiveData<GoodsUnitAndTimeResponse.ItemBean>()
    /**
     * 上传相片结果
     */
    val uploadResult = MutableLiveData<Data>()


    /**
     * 编辑或者创建商品结果
     */
    val createOrEditResult = MutableLiveData<Boolean>()
    /**
     * 删除结果
     */
    val deleteResult = MutableLiveData<Boolean>()



    /**
     * One ApiService is created from RetrofitClient's Retrofit instance and reused by every Rx
     * request in this class.
     */
    private val apiService: ApiService = RetrofitClient.getRetrofit()
        .create(ApiService::class.java)

    /**
     * 请求商品详情
     */
    fun requestGoodsDetail(productId: String) {
        // With isTangShi true the detail comes from the dinein endpoint; otherwise it comes from
        // the product endpoint.
        val path = if (isTangShi) "biz/dinein/product/detail" else "biz/product/product/detail"
        // The body has a single key: productId "42" gives {"product_id":"42"}, which is sent as a
        // string.
        val detailBody = JSONObject().apply {
            put("product_id",productId)
        }
        // ResponseCheck maps the response to a bare GoodsInfoBean before the subscriber sees it.
        apiService.requestProductDetail(detailBody.toString(),path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ResponseCheck<GoodsInfoBean>(false))
            .subscribeWith(object : ApiSubscriber<GoodsInfoBean>(true) {
                override fun onSuccess(t: GoodsInfoBean?) {
                    // t is nullable, so observers of goodsDetail can receive null.
                    goodsDetail.value = t
                }

                override fun onFailure(t: Throwable?) {
                }

            }).register(this)

    }

    /**
     * Loads units and time limits. Items are posted only when error equals "0"; other codes leave
     * unitAndTime unchanged, and exceptions are only printed.
     */
    fun requestUnit() {
        apiService.requestGoodsUnitAndTime()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if ("0" == it.error) {
                    unitAndTime.value = it.items
                }
            }, Consumer { e ->
                e.printStackTrace()
            }).register(this)
    }


    fun uploadPhoto(context: Context?, path: String) {
        val file = File(path)
        val params = RequestParams()
        // The file at path is sent as the multipart form field "photo".
        params.addFormDataPart("photo", file)
        HttpRequestUtil.requestFileData("biz/product/product/upload_product_img",params,"",
            object : HttpRequestCallback() {
                override fun onSuccess(response: BizResponse?) {
                    super.onSuccess(response)
                    Log.e("TAG", "success")
                    // Only error "0" publishes data. Any other code leaves uploadResult unchanged
                    // even though "success" is still logged.
                    if ("0" == response?.error) {
                        uploadResult.value = response?.data
                    }
                }

                // A failure is only logged under the tag "TAG"; uploadResult is not set, so
                // observers receive nothing.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    Log.e("TAG", msg)
                }

            })

    }

    /**
     * 请求创建或者编辑商品
     */
    fun requestCreateOrEditGoods(context: Context?, data: String, isEdit: Boolean) {

        // Edits switch between the dinein and product edit paths on isTangShi. Creation always
        // uses the product create path, whatever isTangShi holds.
        val path =
            if (isEdit) {
                if (isTangShi) {
                    "biz/dinein/product/edit"
                } else {
                    "biz/product/product/edit"
                }
            } else {
                "biz/product/product/create"
            }

        // data is the JSON string built by the caller and is sent unchanged. DialogTransformer is
        // applied with the caller's context.
        apiService.requestCreateOrEditGoods(data, path)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .subscribeWith(object : ApiSubscriber<BaseResponse<ProductIdBean>>(true) {
                override fun onSuccess(t: BaseResponse<ProductIdBean>?) {
                    t?.let {
                        tipMessage(it.message)
                        // tipMessage shows the server message for every non-null response. Only
                        // error "0" sets createOrEditResult, and only ever to true.
                        if ("0" == it.error) {
                            createOrEditResult.value = true
                        }
                    }

                }

                override fun onFailure(t: Throwable?) {
                }

            }).register(this)

    }


    /** 请求删除商品
     *
     * context: Context?,
     * productId: String,
     */
    fun requestDeleteGoods(
            context: Context?,
            productId: String
    ) {

        // Builds a one-element array: "42" gives {"product_ids":["42"]}. This endpoint does not
        // depend on isTangShi.
        val jsonBody = JSONObject().apply {
            val idArray = JSONArray().apply {
              put(productId)
            }
            put("product_ids", idArray)
        }

        apiService.requestDeleteGoods(jsonBody.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .subscribeWith(object : ApiSubscriber<BaseResponse<String>>(true) {
                override fun onSuccess(t: BaseResponse<String>?) {
                    t?.let {
                        tipMessage(it.message)
                        // As in create and edit, the message is always shown, but deleteResult is
                        // set to true only on "0".
                        if ("0" == it.error) {
                            deleteResult.value = true
                        }
                    }
                }
                override fun onFailure(t: Throwable?) {
                }

            }).register(this)

    }

}
