/*
 * Shows one order's detail, loaded by TangShiOrderViewModel for the id passed in the launching
 * intent. Each time the orderDetail LiveData emits, bindData rebuilds the header, payment texts,
 * basket-grouped products and action buttons. Action buttons call view-model operations, and a
 * true operationResult triggers a reload so the screen shows the new state. The title-bar print
 * action sends receipt lines to BleService when a saved Bluetooth device resolves; otherwise, if
 * the stored "cloud" flag is true, it fetches the printer list and requests a server print on each
 * enabled printer. The shared state is orderId, set once in onCreate and read by reloads,
 * operations and cloud printing.
 */
package com.dorronor.shbbiz.activity

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.biz.httputils.HttpRequestUtil
import com.biz.httputils.listener.HttpRequestCallback
import com.biz.httputils.mode.BasketInfo
import com.biz.httputils.mode.BizResponse
import com.biz.httputils.mode.PriceItemModel
import com.common.activity.PrintSettingActivity
import com.common.bleutils.BluetoothStateReceiver
import com.common.bleutils.ValueStoreUtil
import com.common.bleutils.print.TangShiOrderPrint
import com.common.service.BleService
import com.common.utils.NumberParse
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.dialog.PriceDescDialog
import com.dorronor.shbbiz.model.TangShiOrderDetailBean
import com.dorronor.shbbiz.utils.NumberFormatUtils
import com.dorronor.shbbiz.utils.TangShiBtnHelper
import com.dorronor.shbbiz.utils.ToastUtil
import com.dorronor.shbbiz.utils.Utils
import com.dorronor.shbbiz.utils.getTangShiProductView
import com.dorronor.shbbiz.utils.obtainViewModel
import com.dorronor.shbbiz.viewmodel.TangShiOrderViewModel
import com.orhanobut.hawk.Hawk

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Start it through buildIntent so the order id extra is present; without it no detail is requested
 * and the action buttons do nothing.
 */
class TangShiOrderDetailActivity : AppCompatActivity() {
    private val mInflater by lazy { LayoutInflater.from(this) }
    /**
     * Basket tag colours, cycled by basket index; each entry must be a string that
     * Color.parseColor accepts.
     */
    private val colorList: Array<String> by lazy { resources.getStringArray(R.array.color_list) }
    private val buttonHelper = TangShiBtnHelper()
    private lateinit var viewModel: TangShiOrderViewModel
    private var orderId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tang_shi_order_detail)
        viewModel = obtainViewModel(TangShiOrderViewModel::class.java)
        initObserver()
        orderId = intent.getStringExtra(INTENT_PARAM_ORDER_ID)
        // A missing extra means no request is made, and the views keep their layout defaults.
        orderId?.let { viewModel.requestOrderDetail(it) }
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.title_name).setText(R.string.订单详情)
        findViewById<TextView>(R.id.right_tv).setText(R.string.打印订单)
        findViewById<TextView>(R.id.right_tv).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.title_back).setOnClickListener {
            finish()
        }
    }

    /**
     * Opens a PriceDescDialog with the nested price lists passed through unchanged.
     */
    fun showPriceDialog(priceInfo: List<List<PriceItemModel>>) {
        PriceDescDialog(this).setData(priceInfo).show()
    }

    /**
     * 数据观察
     */
    private fun initObserver() {
        viewModel.orderDetail.observe(this, Observer {
            bindData(it)
        })
        viewModel.operationResult.observe(this, Observer {
            if (it) {
                // A successful cancel, jie or pay reloads the detail, which rebinds the whole
                // screen including the buttons; a false result leaves the screen as it is.
                viewModel.requestOrderDetail(orderId!!, this)
            }
        })
    }

    private fun bindData(data: TangShiOrderDetailBean) {
        // The listener is replaced on every bind, so printing always uses the most recently loaded
        // data.
        findViewById<TextView>(R.id.right_tv).setOnClickListener {
            print(data)
        }
        //设置订单信息
        val dayNum = SpannableString("#${data.day_num}")
        // Only the leading "#" is shrunk to 10dp (the true flag means dip), and the number keeps
        // the TextView's size; day_num 12 gives "#12" with the span covering index 0 to 1.
        dayNum.setSpan(AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_order_num).setText(dayNum)
        findViewById<TextView>(R.id.tv_order_status_label).setText(data.order_status_label)
        // Tapping the status row opens the web view with log_link under the "url" extra; when the
        // link is null, the tap does nothing.
        findViewById<ConstraintLayout>(R.id.cl_order_status).setOnClickListener {
            val logLink = data.log_link
            logLink?.let {
                val intent = Intent(this, IdentifyWebViewActivity::class.java)
                intent.putExtra("url", logLink)
                startActivity(intent)
            }
        }
        findViewById<TextView>(R.id.tv_order_id).setText(getString(R.string.单号format, data.order_id))
        findViewById<TextView>(R.id.tv_customer_need_pay).setText(NumberFormatUtils.getInstance().format(data.amount))
        findViewById<TextView>(R.id.tv_expect_income).setText(NumberFormatUtils.getInstance().format(data.yuji_price))
        // A pay_status of "0" wins whatever online_pay holds; otherwise an online_pay of "0" means
        // offline and any other value means online. For example, pay_status "1" with online_pay
        // "0" shows 线下支付. TextUtils.equals is null-safe, so a null pay_status counts as paid.
        val payway = if (TextUtils.equals("0", data.pay_status)) {
            R.string.未支付
        } else {
            if (TextUtils.equals("0", data.online_pay)) {
                R.string.线下支付
            } else {
                R.string.在线支付
            }
        }
        //0 未支付，其余已支付
        val payStatus = if (TextUtils.equals("0", data.pay_status)) {
            R.string.客户待支付
        } else {
            R.string.客户已支付
        }
        findViewById<TextView>(R.id.tv_tag1).setText(payStatus)
        findViewById<TextView>(R.id.tv_pay_way).setText(payway)
        findViewById<TextView>(R.id.tvMark).let {
            // A null or empty intro shows the 无备注 text.
            it.text = if (TextUtils.isEmpty(data.intro)) getString(R.string.无备注) else data.intro
        }
        findViewById<TextView>(R.id.tvTableNum).let {
            it.text = data.desk
        }
        findViewById<TextView>(R.id.tvCustomerNum).let {
            it.text = getString(R.string.people_num_format, data.people_number)
        }

        //设置商品
        setProductInfo(data.products)

        //设置按钮信息
        setButtonInfo(data.show_btn)

        // When yuji_info is null, no listener is attached on this bind.
        data.yuji_info?.let {
            findViewById<ImageView>(R.id.iv_question).setOnClickListener(ShowPriceDialogClickListener(it, this))
        }


    }

    /**
     * 点击打印小票
     */
    private fun print(data: TangShiOrderDetailBean) {
        // Bluetooth must be on even for cloud printing, because this check runs before the device
        // lookup.
        if (BluetoothStateReceiver.getCurrentBlutoothState() != BluetoothStateReceiver.STATE_ON) {
            Toast.makeText(this, R.string.蓝牙未打开请先打开蓝牙, Toast.LENGTH_SHORT).show()
            return
        }
        // The saved MAC is resolved by Utils.buildInstance; a null device selects either the cloud
        // path or the tip dialog.
        val mac = ValueStoreUtil.getInstance().getValue(ValueStoreUtil.KEY_BLUETOOTH) as String?
        val device: BluetoothDevice? = Utils.buildInstance(mac)
        val printCount = ValueStoreUtil.getInstance().getValue(ValueStoreUtil.KEY_PRINT_COUNT) as String?
        if (device == null) {
            try {
                //是否使用云打印
                val cloud = Hawk.get<Any>("cloud")
                if (cloud as Boolean) {
                    getInfo("biz/printer/items")
                } else {
                    showTipDialog()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showTipDialog()
            }
        } else {
            val reportPrint = TangShiOrderPrint(data).getPrintData(this)
            BleService.startActionPrint(this, ArrayList(reportPrint), NumberParse.parseInt(printCount))
        }

    }

    fun getInfo(api: String) {
        // The printer list is requested with an empty JSON object, "{}", as its body.
        val paramsMap = JSONObject().toString()
        HttpRequestUtil.httpRequest(api, paramsMap, object : HttpRequestCallback() {
            override fun onSuccess(response: BizResponse) {
                if (response.error == "0") {
                    val datas = response.data.items
                    // Each item whose status is "1" gets its own print request, with the copy
                    // count read from Hawk under its plat_id and defaulting to 1. For example, two
                    // enabled printers produce two printorder calls.
                    for (i in datas.indices) {
                        if (datas[i].status == "1") {
                            var count: Int = Hawk.get(datas[i].plat_id, 1)
                            var plat_id: String = datas[i].plat_id
                            cloudPrint(plat_id, count)
                        }
                    }
                } else {
                    ToastUtil.show(this@TangShiOrderDetailActivity, response.message)
                }
            }

            // Failures of the printer list request are ignored without any message.
            override fun onFailure(errorCode: Int, msg: String) {

            }

        })
    }

    private fun cloudPrint(plat_id: String?, num: Int) {
        val paramsMap = JSONObject()
        try {
            // org.json removes a key that is put with a null value, so a null orderId leaves
            // order_id out of the request.
            paramsMap.put("order_id", orderId)
            paramsMap.put("num", num)
            paramsMap.put("plat_id", plat_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        HttpRequestUtil.httpRequest("biz/printer/printorder", paramsMap.toString(), object : HttpRequestCallback() {
            override fun onSuccess(response: BizResponse) {
                // The server's message is shown whether or not the print succeeded.
                ToastUtil.show(this@TangShiOrderDetailActivity, response.message)
            }

            override fun onFailure(errorCode: Int, msg: String) {

            }
        })
    }

    //设置提示框
    private fun showTipDialog() {
        val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.温馨提示)
                .setMessage(R.string.打印机未连接请先进行连接)
                .setNegativeButton(R.string.知道了, DismissDialogClickListener)
                .setPositiveButton(R.string.设置) { dialog, which ->
                    startActivity(Intent(this, PrintSettingActivity::class.java))
                    dialog.dismiss()
                }
                .create()
        // The colours are set in the show listener because getButton only returns the buttons once
        // the dialog has been shown.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.color_00A6F0))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.color_00A6F0))
        }
        dialog.show()
    }

    private fun setButtonInfo(showBtn: HashMap<String, String>) {
        val container = findViewById<LinearLayout>(R.id.ll_btn_container)
        // The container is cleared on every bind so that reloads do not duplicate buttons.
        container.removeAllViews()
        val btnList = buttonHelper.getButtonList(showBtn)
        // When the helper returns no buttons, the whole container is hidden.
        if (btnList.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        container.apply {
            val newChild = btnList.map {
                buttonHelper.buildButton(this.context, it).apply {
                    // This relies on buildButton storing the operation key as a String tag that
                    // matches the cases in doOperation.
                    setOnClickListener { view ->
                        doOperation(view.tag as String)
                    }
                }
            }
            buttonHelper.addToContainer(this, newChild)
        }

    }

    private fun doOperation(key: String) {
        orderId?.let {
            // Keys other than the three handled here are ignored, and a null orderId skips every
            // operation.
            when (key) {
                "cancel" -> {
                    viewModel.requestCancel(it, this)
                }
                "jie" -> {
                    viewModel.requestReceive(it, this)
                }
                "pay" -> {
                    viewModel.requestConfirmPay(it, this)
                }
            }
        }


    }

    private fun setProductInfo(products: List<BasketInfo>) {
        val layout = findViewById<LinearLayout>(R.id.ll_goods_info_container)
        layout.removeAllViews()
        for (i in 0 until products.size) {
            // Colours wrap by modulo: with three colours, basket index 3 uses colour 0.
            val colorPosition = i % colorList.size
            val basketInfo = products[i]
            val basketViewGroup = getBasketView(Color.parseColor(colorList[colorPosition]), basketInfo.basket_title, layout)
            val productList = basketInfo.product
            // A basket header is added only when there is more than one basket; a single basket
            // lists its products directly.
            if (products.size > 1) layout.addView(basketViewGroup)
            productList.forEach {
                layout.addView(getTangShiProductView(mInflater, it, layout))
            }
        }

    }

    /**
     * 已点菜品扎
     * @param colorInt color
     * @param title title
     * @param container 父容器
     */
    private fun getBasketView(@ColorInt colorInt: Int, title: String, container: ViewGroup): View {
        // The view is inflated without attaching it, so the caller decides whether to add it to
        // the container.
        val basketView = mInflater.inflate(R.layout.item_basket_layout, container, false)
        val tagView = basketView.findViewById<View>(R.id.v_tag)
        val titleTv = basketView.findViewById<TextView>(com.quanquandaojia.waimaibiz.R.id.tv_name)
        tagView.apply {
            setBackgroundColor(colorInt)
        }
        titleTv.apply {
            text = title
        }
        return basketView
    }

    companion object {
        private const val INTENT_PARAM_ORDER_ID = "orderId"

        @JvmStatic
        fun buildIntent(context: Context, orderId: String): Intent {
            return Intent(context, TangShiOrderDetailActivity::class.java).apply {
                putExtra(INTENT_PARAM_ORDER_ID, orderId)
            }
        }
    }
}
