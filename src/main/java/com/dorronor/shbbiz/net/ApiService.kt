/*
 * Declares Retrofit bindings for a single form-posting endpoint, where every operation goes to the
 * same "api.php" path and the "API" form field names the server-side action. Most methods carry
 * their action in a Kotlin default argument, so Kotlin callers pass only the "data" string and get
 * a lazily executed RxJava Flowable. Responses are mostly wrapped in BaseResponse, but several
 * calls use other envelopes, so callers must handle each result type as declared. The photo upload
 * instead sends multipart parts that the caller builds.
 */
package com.dorronor.shbbiz.net

import com.biz.httputils.mode.BaseItems
import com.biz.httputils.mode.BaseResponse
import com.biz.httputils.mode.Data
import com.biz.httputils.mode.Item
import com.biz.httputils.mode.WaiMaiOrderListBean
import com.dorronor.shbbiz.model.AddressInfoBean
import com.dorronor.shbbiz.model.CateInfoBean
import com.dorronor.shbbiz.model.GoodsInfoBean
import com.dorronor.shbbiz.model.GoodsManagerItemsBean
import com.dorronor.shbbiz.model.GoodsUnitAndTimeResponse
import com.dorronor.shbbiz.model.ItemsData
import com.dorronor.shbbiz.model.ProductIdBean
import com.dorronor.shbbiz.model.TangShiOrderDetailBean

import io.reactivex.Flowable

import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * Retrofit generates the implementation at runtime, and a Flowable return type needs an RxJava
 * call adapter registered on the Retrofit instance. No request is sent until the returned Flowable
 * is subscribed.
 */
interface ApiService {

    /**
     * Every form method here declares the "API" field, which satisfies Retrofit's rule that a
     * FormUrlEncoded method has at least one Field parameter. Calling with a different api value
     * sends the same payload to another action.
     */
    @FormUrlEncoded
    @POST("api.php")
    fun requestCateItems(@Field("API") api: String = "biz/product/cate/items"): Flowable<BaseResponse<BaseItems<CateInfoBean>>>

    /**
     * The list query travels as one opaque "data" string, so the caller builds any paging or
     * filter encoding.
     */
    @FormUrlEncoded
    @POST("api.php")
    fun requestGoodsList(@Field("data") data: String, @Field("API") api: String = "biz/product/product/items"): Flowable<BaseResponse<BaseItems<GoodsInfoBean>>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestGuqingGoods(@Field("data") data: String, @Field("API") api: String = "biz/waimai/product/product/reset"): Flowable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestCateEdit(@Field("data") data: String, @Field("API") api: String = "biz/product/cate/edit"): Flowable<BaseResponse<Data>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestCateCreate(@Field("data") data: String, @Field("API") api: String = "biz/product/cate/create"): Flowable<BaseResponse<Data>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestCateDelete(@Field("data") data: String, @Field("API") api: String = "biz/product/cate/delete"): Flowable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestCateSort(@Field("data") data: String, @Field("API") api: String = "biz/product/cate/sort"): Flowable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestChangeGoodsStatus(@Field("data") data: String, @Field("API") api: String = "biz/product/product/batch_status"): Flowable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestDeleteGoods(@Field("data") data: String, @Field("API") api: String = "biz/product/product/delete"): Flowable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestProductDetail(@Field("data") data: String, @Field("API") api: String = "biz/product/product/detail"): Flowable<BaseResponse<GoodsInfoBean>>

    /**
     * There is no default action here, so the caller picks the create or edit action and receives
     * the product id in ProductIdBean.
     */
    @FormUrlEncoded
    @POST("api.php")
    fun requestCreateOrEditGoods(@Field("data") data: String, @Field("API") api: String): Flowable<BaseResponse<ProductIdBean>>

    /**
     * Unlike most calls, the result is not wrapped in BaseResponse, so any status check must come
     * from GoodsUnitAndTimeResponse itself.
     */
    @FormUrlEncoded
    @POST("api.php")
    fun requestGoodsUnitAndTime(@Field("API") api: String = "biz/common/get_unit_and_stetime"): Flowable<GoodsUnitAndTimeResponse>

    @FormUrlEncoded
    @POST("api.php")
    fun requestSortGoods(@Field("data") data: String, @Field("API") api: String = "biz/product/product/sort"): Flowable<BaseResponse<String>>


    @FormUrlEncoded
    @POST("api.php")
    fun requestSetGoodsStock(@Field("data") data: String, @Field("API") api: String = "biz/product/product/batch_stock"): Flowable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestSendSMS(@Field("data") data: String, @Field("API") api: String = "magic/sendsms"): Flowable<BaseResponse<Data>>

    /**
     * This returns the ItemsData envelope rather than BaseResponse<BaseItems>, and it needs no
     * data payload.
     */
    @FormUrlEncoded
    @POST("api.php")
    fun requestMarks(@Field("API") api: String = "biz/other/order/intro"): Flowable<ItemsData<String>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestAddressList(@Field("data") data: String, @Field("API") api: String = "biz/shop/addr/items"): Flowable<ItemsData<AddressInfoBean>>

    /**
     * One method serves every dine-in action because the caller supplies the action name; the
     * result body is just a String.
     */
    @FormUrlEncoded
    @POST("api.php")
    fun requestTangShiOperation(@Field("data") data: String, @Field("API") api: String): Flowable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestTangShiOrderDetail(@Field("data") data: String, @Field("API") api: String = "biz/dinein/order/detail"): Flowable<BaseResponse<TangShiOrderDetailBean>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestTangShiOrderList(@Field("data") data: String, @Field("API") api: String = "biz/dinein/order/items"): Flowable<BaseResponse<BaseItems<Item>>>

    /**
     * Delivery order actions share this method in the same way, so the action string must be given
     * on each call.
     */
    @FormUrlEncoded
    @POST("api.php")
    fun requestWaiMaiOperation(@Field("data") data: String, @Field("API") api: String): Flowable<BaseResponse<String>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestWaiMaiVerifyCode(@Field("data") data: String, @Field("API") api: String = "biz/quan/get"): Flowable<BaseResponse<Data>>

    /**
     * History and third-party lists below use different actions but the same BaseItems<Item>
     * shape, so one parser can handle both.
     */
    @FormUrlEncoded
    @POST("api.php")
    fun requestHistoryOrderList(@Field("data") data: String, @Field("API") api: String = "biz/order/items"): Flowable<BaseResponse<BaseItems<Item>>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestSanFangOrderList(@Field("data") data: String, @Field("API") api: String = "biz/other/order/items"): Flowable<BaseResponse<BaseItems<Item>>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestModifyPassword(@Field("data") data: String, @Field("API") api: String = "biz/shop/shop/updatepasswd"): Flowable<BaseResponse<Data>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestCommentDetail(@Field("data") data: String, @Field("API") api: String = "biz/waimai/comment/detail"): Flowable<BaseResponse<Data>>

    @FormUrlEncoded
    @POST("api.php")
    fun requestReplyComment(@Field("data") data: String, @Field("API") api: String = "biz/waimai/comment/reply"): Flowable<BaseResponse<Data>>

    /**
     * The category-to-product listing sends only the action, with no data payload.
     */
    @FormUrlEncoded
    @POST("api.php")
    fun requestGoodsManagerList(@Field("API") api: String = "biz/product/product/get_product_cate"): Flowable<BaseResponse<BaseItems<GoodsManagerItemsBean>>>

    /**
     * Multipart calls have no Field parameters, so the action name and the file must both be
     * entries in the part map. The raw String response needs its own parsing.
     */
    @Multipart
    @POST("api.php")
    fun requestUploadPhoto(@PartMap body: Map<String, RequestBody>):Flowable<String>


    /**
     * The delivery list returns WaiMaiOrderListBean, not the BaseItems<Item> used by the other
     * order lists.
     */
    @FormUrlEncoded
    @POST("api.php")
    fun requestWaiMaiOrderList(@Field("data") data: String, @Field("API") api: String = "biz/waimai/order/items"): Flowable<BaseResponse<WaiMaiOrderListBean>>
}
