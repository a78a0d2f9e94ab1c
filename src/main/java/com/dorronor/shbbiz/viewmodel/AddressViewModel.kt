/*
 * Creates, edits, deletes and pages through shop addresses, and publishes each outcome through
 * LiveData for the screen to observe. Create and edit run the same local completeness check, send
 * the same JSON body to different endpoints, and both report to editResult. Deletion reports to
 * deleteResult. The address list goes through a Retrofit/Rx service rather than HttpRequestUtil,
 * and its subscription is registered with this view model so it is disposed when the view model is
 * cleared.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.listener.HttpRequestCallback
import com.biz.httputils.mode.BizResponse
import com.biz.httputils.net.RetrofitClient
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.model.AddressInfoBean
import com.dorronor.shbbiz.net.ApiService
import com.dorronor.shbbiz.utils.register
import com.dorronor.shbbiz.utils.tipMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class AddressViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Shared by create and edit, so an observer cannot tell which of the two succeeded. It only
     * ever receives true. Failures go to tipMessage instead.
     */
    val editResult = MutableLiveData<Boolean>()

    /**
     * If any required field is empty, the user is prompted and no request is sent.
     */
    fun requestEditAddress(addressInfoBean: AddressInfoBean) {
        if (isAddressInfoIncomplete(addressInfoBean)) {
            tipMessage(R.string.请将信息补充完整)
            return
        }
        HttpRequestUtil.httpRequest(
            "biz/shop/addr/edit",
            buildAddressInfoParams(addressInfoBean).toString(),
            object : HttpRequestCallback() {
                override fun onSuccess(response: BizResponse?) {
                    super.onSuccess(response)
                    // A null response is ignored, so neither the result nor any tip is produced.
                    if (response != null) {
                        // The string "0" in error means success. Any other code shows the server's
                        // message and leaves editResult unchanged.
                        if ("0" == response.error) {
                            editResult.value = true
                        } else {
                            tipMessage(response.message)
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    tipMessage(R.string.请求出错)
                }
            }
        )
    }

    /**
     * This is the same flow as requestEditAddress except for the endpoint.
     */
    fun requestCreateAddress(addressInfoBean: AddressInfoBean) {
        if (isAddressInfoIncomplete(addressInfoBean)) {
            tipMessage(R.string.请将信息补充完整)
            return
        }
        HttpRequestUtil.httpRequest(
            "biz/shop/addr/create",
            buildAddressInfoParams(addressInfoBean).toString(),
            object : HttpRequestCallback() {
                override fun onSuccess(response: BizResponse?) {
                    super.onSuccess(response)
                    if (response != null) {
                        if ("0" == response.error) {
                            editResult.value = true
                        } else {
                            tipMessage(response.message)
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    tipMessage(R.string.请求出错)
                }
            }
        )
    }

    /**
     * Checks six fields. addr_id is not checked, so create can go ahead without it.
     */
    private fun isAddressInfoIncomplete(addressInfoBean: AddressInfoBean) =
        TextUtils.isEmpty(addressInfoBean.mobile) ||
                TextUtils.isEmpty(addressInfoBean.contact) ||
                TextUtils.isEmpty(addressInfoBean.house) ||
                TextUtils.isEmpty(addressInfoBean.addr) ||
                TextUtils.isEmpty(addressInfoBean.lng) ||
                TextUtils.isEmpty(addressInfoBean.lat)


    private fun buildAddressInfoParams(addressInfoBean: AddressInfoBean) = JSONObject().apply {
        put("addr_id", addressInfoBean.addr_id)
        put("mobile", addressInfoBean.mobile)
        put("contact", addressInfoBean.contact)
        put("house", addressInfoBean.house)
        put("addr", addressInfoBean.addr)
        put("lng", addressInfoBean.lng)
        put("lat", addressInfoBean.lat)
    }

    val deleteResult = MutableLiveData<Boolean>()
    /**
     * The body is {"addr_id": addressId}. Only success sets deleteResult, and it sets it to true.
     */
    fun requestDeleteAddress(addressId: String) {
        val jsonObject = JSONObject()
        jsonObject.put("addr_id", addressId)
        HttpRequestUtil.httpRequest(
            "biz/shop/addr/del",
            jsonObject.toString(),
            object : HttpRequestCallback() {
                override fun onSuccess(response: BizResponse?) {
                    super.onSuccess(response)
                    if (response != null) {
                        if ("0" == response.error) {
                            deleteResult.value = true
                        } else {
                            tipMessage(response.message)
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    tipMessage(R.string.请求出错)
                }
            }
        )
    }

    /**
     * Pairs a result with the page number that was requested, so the observer can tell which page
     * it belongs to. data is null whenever the request did not succeed.
     */
    data class AddressPageData(
        val page: Int,
        val data: List<AddressInfoBean>?
    )

    val addressPageData = MutableLiveData<AddressPageData>()
    private val apiService = RetrofitClient.getRetrofit().create(ApiService::class.java)

    /**
     * Each outcome publishes exactly one AddressPageData for the page, including server errors and
     * thrown exceptions, so the observer always hears back. Results are delivered on the main
     * thread, which lets setValue be used.
     */
    fun requestAddressList(page: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("page", page)
        apiService.requestAddressList(jsonObject.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { data ->
                if (data != null && "0" == data.error) {
                    // items may be empty or null, depending on the server payload.
                    addressPageData.value = AddressPageData(page, data.items)
                } else {
                    // The server message is shown only when the response carries one. The
                    // null-data page is posted either way.
                    data?.message?.let { tipMessage(it) }
                    addressPageData.value = AddressPageData(page, null)
                }
            }, Consumer { e ->
                e.printStackTrace()
                addressPageData.value = AddressPageData(page, null)
            }).register(this)
    }
}
