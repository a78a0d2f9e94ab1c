/*
 * Loads, reorders, deletes, creates and edits item categories over the Retrofit/Rx ApiService.
 * Each request goes through DialogTransformer with the caller's context, and each subscription is
 * registered with this view model. Reordering chains a fresh category fetch onto a successful sort
 * call, so cateList always reflects the server's order afterwards. Delete and create/edit report
 * only success, through deleteResult and createOrEditResult.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.biz.httputils.mode.BaseItems
import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.mode.Data
import com.biz.httputils.net.ApiException
import com.biz.httputils.net.ResponseCheck
import com.biz.httputils.net.RetrofitClient
import com.common.utils.DialogTransformer
import com.dorronor.shbbiz.model.CateInfoBean
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.net.ApiSubscriber
import com.dorronor.shbbiz.utils.register
import com.dorronor.shbbiz.utils.tipMessage
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

class ClassificationManagerViewModel(application: Application) : BaseViewModel(application) {
    private val apiService = RetrofitClient.getRetrofit().create(ApiService::class.java)
    val cateList = MutableLiveData<MutableList<CateInfoBean>>()

    fun requestCateList(context: Context?) {
        // ResponseCheck unwraps the BaseResponse into its BaseItems payload before it reaches the
        // subscriber.
        val subscriber = apiService.requestCateItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .map(ResponseCheck<BaseItems<CateInfoBean>>(true))
            .subscribeWith(object : ApiSubscriber<BaseItems<CateInfoBean>>(true) {
                override fun onSuccess(t: BaseItems<CateInfoBean>?) {
                    // A null payload leaves cateList unchanged.
                    t?.let {
                        cateList.value = it.items
                    }
                }

                override fun onFailure(t: Throwable?) {}
            })

        subscriber.register(this)
    }

    /**
     * Set only by requestDeleteCate, despite being declared next to the sort method.
     */
    val deleteResult = MutableLiveData<Boolean>()
    fun requestCateSort(context: Context?, cateIds: List<String>) {
        // An empty id list sends nothing and leaves cateList as it is.
        if (cateIds.isEmpty()) {
            return
        }
        val jsonObject = JSONObject()
        val array = JSONArray()
        // The ids are sent in list order. For example, ["7","3"] gives {"cate_ids":["7","3"]}, and
        // that order is what the server is asked to store.
        for (cateId in cateIds) {
            array.put(cateId)
        }
        jsonObject.put("cate_ids", array)
        val subscriber = apiService.requestCateSort(jsonObject.toString()).subscribeOn(Schedulers.io())
            .flatMap(object : Function<BaseResponse<*>, Flowable<BaseResponse<BaseItems<CateInfoBean>>>> {
                override fun apply(result: BaseResponse<*>): Flowable<BaseResponse<BaseItems<CateInfoBean>>> {
                    // This runs on the io scheduler. The error code "0" switches to a full
                    // category fetch. Any other code is thrown as an ApiException, which Rx
                    // delivers as an error, so the fetch is skipped.
                    return if ("0" == result.error) {
                        apiService.requestCateItems()
                    } else {
                        throw ApiException(result.error, result.message)
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .map(ResponseCheck<BaseItems<CateInfoBean>>(false))
            .subscribeWith(object : ApiSubscriber<BaseItems<CateInfoBean>>(true) {
                override fun onSuccess(t: BaseItems<CateInfoBean>?) {
                    t?.let { cateList.value = it.items }
                }

                override fun onFailure(t: Throwable?) {}
            })
        subscriber.register(this)
    }

    fun requestDeleteCate(context: Context?, cateId: String) {
        val jsonObject = JSONObject()
        jsonObject.put("cate_id", cateId)
        // There is no ResponseCheck here, so the raw BaseResponse arrives and the error code is
        // checked by hand.
        val subscriber = apiService
            .requestCateDelete(jsonObject.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .subscribeWith(object : ApiSubscriber<BaseResponse<String>>(true) {
                override fun onSuccess(t: BaseResponse<String>?) {
                    t?.let { baseResponse ->
                        tipMessage(baseResponse.message)
                        if ("0" == baseResponse.error) {
                            deleteResult.value = true
                        }
                    }
                }

                override fun onFailure(t: Throwable?) {}
            })
        subscriber.register(this)
    }

    val createOrEditResult = MutableLiveData<Boolean>()
    /**
     * data is the already-serialized request body. isEdit chooses the edit endpoint; otherwise the
     * create endpoint is used.
     */
    fun requestEditOrCreateCate(context: Context?, data: String, isEdit: Boolean) {
        val subscriber = (if (isEdit) {
            apiService.requestCateEdit(data)
        } else {
            apiService.requestCateCreate(data)
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(context, true))
            .map(ResponseCheck<Data>(false))
            .subscribeWith(object : ApiSubscriber<Data>(true) {
                override fun onSuccess(t: Data?) {
                    // Any success callback sets the result, even when the unwrapped Data is null.
                    createOrEditResult.value = true
                }

                override fun onFailure(t: Throwable?) {}
            })
        subscriber.register(this)
    }
}
