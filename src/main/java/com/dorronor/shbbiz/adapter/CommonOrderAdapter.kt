/*
 * Turns a list of orders into RecyclerView rows. Each order's from field picks the row: "waimai",
 * "dinein" and "own" each have their own layout, and an empty row with a reload button appears
 * when the list has no data. When showSetting is true, a settings row is added at the end.
 * onBindViewHolder sends each row to its bind method, which fills in text, expand state and
 * buttons. Dine-in and wai mai button taps go to their operation listeners, while "own" orders get
 * their buttons from a SanfangOrderStatusHolder cached per order id. Expand toggles and setting
 * changes write shared state and then call notifyDataSetChanged, so every row is rebound from that
 * state.
 */
package com.dorronor.shbbiz.adapter

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.media.AudioManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.biz.httputils.mode.Comment
import com.biz.httputils.mode.DiscountInfoBean
import com.biz.httputils.mode.Item
import com.biz.httputils.mode.ProductInfo
import com.common.activity.PrintSettingActivity
import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import com.common.bleutils.ValueStoreUtil
import com.dorronor.shbbiz.MyApplication
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.activity.DismissDialogClickListener
import com.dorronor.shbbiz.activity.ShopMapActivity
import com.dorronor.shbbiz.activity.ShopMapActivityGMS
import com.dorronor.shbbiz.activity.ThreeOrderDetailActivity
import com.dorronor.shbbiz.dialog.CallPhoneDialog
import com.dorronor.shbbiz.dialog.PriceDescDialog
import com.dorronor.shbbiz.model.Api
import com.dorronor.shbbiz.utils.NumberFormatUtils
import com.dorronor.shbbiz.utils.SanfangOrderStatusHolder
import com.dorronor.shbbiz.utils.TangShiBtnHelper
import com.dorronor.shbbiz.utils.Utils
import com.dorronor.shbbiz.utils.WaiMaiBtnHelper
import com.dorronor.shbbiz.utils.getSpliceName
import com.dorronor.shbbiz.utils.getTangShiProductView

class CommonOrderAdapter(context: Context) : BaseRvAdapter<Item>(context) {
    /**
     * Colour strings parsed with Color.parseColor and used in turn for basket tags. The array must
     * not be empty, because basket indexes are taken modulo its size.
     */
    private val colorList = context.resources.getStringArray(R.array.color_list)
    private val mInflater = LayoutInflater.from(context)
    /**
     * Expand flags keyed by order_id. They live here so a recycled holder shows the right state
     * for whatever order it gets. Dine-in rows store true for expanded, while wai mai and own rows
     * store true for collapsed. A missing key means collapsed in all three.
     */
    internal var expandState = HashMap<String, Boolean>()

    /**
     * One status holder per order_id, created on the first bind and reused afterwards. Entries are
     * never removed here.
     */
    private val sanFangOrderStatusHolders = HashMap<String, SanfangOrderStatusHolder>()
    private val tangShiBtnHelper = TangShiBtnHelper()
    private val waiMaiBtnHelper = WaiMaiBtnHelper()

    /**
     * Receives the tag of the tapped dine-in button together with the order it belongs to.
     */
    var tangShiOperationListener: ((String, Item) -> Unit)? = null
    var waiMaiOperationListener: ((String, Item) -> Unit)? = null
    /**
     * Invoked by the empty row's reload button and after any own-order operation reports success.
     */
    var onReloadListener: (() -> Unit)? = null
    /**
     * Adds a trailing settings row. The item count and the last position both depend on this flag,
     * so the adapter has to be notified after it changes.
     */
    var showSetting = false

    override fun getItemViewType(position: Int): Int {
        // With no data, position 0 is the empty row. Example: no data with showSetting gives a
        // count of 2, with position 0 empty and position 1 settings. Three orders with showSetting
        // give positions 0 to 2 as orders and 3 as settings.
        return if (super.getItemCount() == 0 && position == 0) {
            VIEW_TYPE_EMPTY
        } else if (showSetting && position == itemCount - 1) {
            VIEW_TYPE_SETTING
        } else {
            // Any from value other than these three falls back to the empty layout, which binds
            // only the reload button.
            when (data[position].from) {
                "own" -> VIEW_TYPE_SAN_FANG
                "dinein" -> VIEW_TYPE_TANG_SHI
                "waimai" -> VIEW_TYPE_WAI_MAI
                else -> VIEW_TYPE_EMPTY
            }
        }
    }

    override fun getItemCount(): Int {
        // Never returns 0, so the empty row is present whenever the list is empty.
        val count = if (super.getItemCount() == 0) 1 else super.getItemCount()
        return if (showSetting) count + 1 else count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Empty and settings rows have no order behind them, so they get no item click.
        if (viewType != VIEW_TYPE_EMPTY && viewType != VIEW_TYPE_SETTING) {
            holder.itemView.setOnClickListener {
                val position = holder.adapterPosition
                // adapterPosition is negative while the holder is being removed or is not yet laid
                // out, so such taps are dropped. The dine-in and own binds set their own itemView
                // listener on every bind, replacing this one, so this listener stays in effect
                // only for wai mai rows.
                if (position < 0) {
                    return@setOnClickListener
                }
                listener?.onItemClick(position, data[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The view type is recomputed from the position, so the data index used here matches the
        // one that chose the layout.
        when (getItemViewType(position)) {
            VIEW_TYPE_WAI_MAI -> bindWaiMaiView(holder, data[position])
            VIEW_TYPE_TANG_SHI -> bindTangShiView(holder, data[position])
            VIEW_TYPE_SAN_FANG -> bindSanFangView(holder, data[position])
            VIEW_TYPE_EMPTY -> bindEmptyView(holder)
            VIEW_TYPE_SETTING -> bindSettingView(holder)
        }
    }

    /**
     * 绑定堂食视图
     */
    private fun bindTangShiView(holder: BaseViewHolder, item: Item) {
        // 绑定每日单号
        val dayNumStr = SpannableString("#" + item.day_num)
        // Shrinks only the leading # (range 0 to 1) to 10dp, so the number itself stands out.
        dayNumStr.setSpan(AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tvOrderNum = holder.getView<TextView>(com.quanquandaojia.waimaibiz.R.id.tv_order_num)
        tvOrderNum.text = dayNumStr

        // 绑定订单状态
        holder.getView<TextView>(R.id.tv_table_num).text = item.desk
        holder.getView<TextView>(com.quanquandaojia.waimaibiz.R.id.tv_order_status_label).text = item.order_status_label

        // 绑定就餐人数
        holder.getView<TextView>(R.id.tv_customer_num).text =
            context.getString(R.string.people_num_format, item.people_number)
        holder.getView<TextView>(com.quanquandaojia.waimaibiz.R.id.tv_expect_income).text =
            NumberFormatUtils.getInstance().format(item.yuji_price)
        holder.getView<TextView>(R.id.tv_need_pay).text =
            NumberFormatUtils.getInstance().format(item.amount)

        // An empty intro shows the no-remark text instead of a blank line.
        val mark = if (TextUtils.isEmpty(item.intro)) {
            context.getString(R.string.无备注)
        } else {
            item.intro
        }
        holder.getView<TextView>(R.id.tv_mark).text = mark

        // 订单,下单时间
        holder.getView<TextView>(com.quanquandaojia.waimaibiz.R.id.tv_order_id).text =
            context.getString(R.string.单号format, item.order_id)
        // Dine-in order times include seconds; own and wai mai rows use MM-dd HH:mm.
        val dateStr = Utils.convertDate(item.dateline, "MM-dd HH:mm:ss")
        holder.getView<TextView>(R.id.tv_order_time).text =
            context.getString(R.string.下单format, dateStr)

        // 顾客支付状态
        val payState = if ("0" == item.pay_status) {
            R.string.未支付
        } else {
            if ("0" == item.online_pay) {
                R.string.线下支付
            } else {
                R.string.在线支付
            }
        }
        // The customer payment tag depends on pay_status alone.
        val paymentTextRes = if ("0" == item.pay_status) {
            R.string.客户待支付m
        } else
            R.string.客户已支付m

        holder.getView<TextView>(R.id.tag3).setText(paymentTextRes)
        holder.getView<TextView>(R.id.tv_pay_type)
            .text = context.getString(R.string.pay_type_format, context.getString(payState))


        val tvExpand = holder.getView<TextView>(R.id.tv_expand)
        // Dine-in stores true for expanded, so a missing key shows the goods list collapsed.
        val isExpand = expandState[item.order_id] ?: false
        tvExpand.setText(if (isExpand) R.string.收起 else R.string.展开)
        val llGoodsContainer = holder.getView<View>(R.id.ll_goods_container)
        llGoodsContainer.visibility = if (isExpand) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.tv_expand).setOnClickListener {
            val wasExpanded = expandState[item.order_id] ?: false
            expandState[item.order_id] = !wasExpanded
            // Rebinds every row, so the new flag is read back on the next bind and the label and
            // list visibility change together.
            notifyDataSetChanged()
        }
        // Products and buttons are rebuilt on each bind because the holder may have shown a
        // different order before.
        setTangShiProductInfo(holder, item)
        setButtonInfo(holder.getView(com.quanquandaojia.waimaibiz.R.id.ll_btn_container), item)
        // Replaces the listener set in onCreateViewHolder and passes the captured item rather than
        // looking it up by position.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(holder.adapterPosition, item)
        }
    }

    private fun setButtonInfo(container: ViewGroup, item: Item) {
        // Clears the buttons left over from the order this holder showed before.
        container.removeAllViews()
        val showBtn: HashMap<String, String> = item.show_btn
        // The helper turns the show_btn map into the list of button configs to display. An empty
        // result hides the whole container.
        val buttonConfigs = tangShiBtnHelper.getButtonList(showBtn)

        if (buttonConfigs.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        val buttons = buttonConfigs.map {
            val button = tangShiBtnHelper.buildButton(container.context, it)
            // The tag is cast to String, so every button the helper builds needs a String tag.
            // That tag is what the listener receives as its first argument.
            button.setOnClickListener { btn ->
                tangShiOperationListener?.invoke(btn.tag as String, item)
            }
            button
        }
        tangShiBtnHelper.addToContainer(container, buttons)
    }

    private fun setTangShiProductInfo(holder: BaseViewHolder, item: Item) {
        val llGoodsContainer = holder.getView<LinearLayout>(R.id.ll_goods_container)
        // Cleared first because basket headers and product rows are only ever appended.
        llGoodsContainer.removeAllViews()
        val size = item.products.size
        // 绑定购物篮信息
        for (index in 0 until size) {
            // Basket colours cycle through colorList. With three colours, the fifth basket (index
            // 4) gets colour 1.
            val colorIndex =
                index % colorList.size
            val basketInfo = item.products[index]
            val color = Color.parseColor(colorList[colorIndex])
            val basketView = getBasketView(color, basketInfo.basket_title, llGoodsContainer)
            // A single basket gets no header, only its product rows.
            if (item.products.size > 1) {
                llGoodsContainer.addView(basketView)
            }
            // 绑定商品信息
            for (productInfo in basketInfo.product) {
                val productView = getTangShiProductView(mInflater, productInfo, llGoodsContainer)
                llGoodsContainer.addView(productView)
            }
        }
    }

    private fun getBasketView(color: Int, basketTitle: String, container: ViewGroup): View {
        // Passing the container with attachToRoot false gives the view the container's layout
        // params without adding it. The caller decides whether to add it.
        val basketView = mInflater.inflate(R.layout.item_basket_layout, container, false)
        val vTag = basketView.findViewById<View>(R.id.v_tag)
        val tvName = basketView.findViewById<TextView>(com.quanquandaojia.waimaibiz.R.id.tv_name)
        vTag.setBackgroundColor(color)
        tvName.setText(basketTitle)
        return basketView
    }

    //=====================================三方============================================
    private fun bindSanFangView(holder: BaseViewHolder, item: Item) {
        // Fetched first because the refund header and the operation buttons below both read this
        // holder's state for the item.
        val sanFangOrderStatusHolder = getSanFangOrderStatusHolder(item)
        // Opens the detail screen for this order, replacing the generic item click set in
        // onCreateViewHolder.
        holder.itemView.setOnClickListener {
            context.startActivity(ThreeOrderDetailActivity.buildIntent(item.order_id, context))
        }
        // 退款时间和退款原因绑定
        setTuiKuanHeaderDisplayStatus(sanFangOrderStatusHolder, item, holder)

        // 每日单号
        val dayNumStr = SpannableString("#" + item.day_num)
        dayNumStr.setSpan(AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tvOrderNum = holder.getView<TextView>(com.quanquandaojia.waimaibiz.R.id.tv_order_num)
        tvOrderNum.text = dayNumStr

        // 绑定订单类型
        setOrderTypeTag(holder.getView(R.id.iv_order_type), item.from)

        // 收货人信息
        holder.getView<TextView>(R.id.tv_customer_name).text = item.contact
        // 送餐状态
        holder.getView<TextView>(R.id.tv_delivery_status).text = item.order_status_label
        // 配送地址
        holder.getView<TextView>(R.id.tv_address).text =
            item.addr + if (TextUtils.isEmpty(item.house)) "" else item.house
        // The location button opens a map screen for the order's lat and lng.
        holder.getView<View>(R.id.iv_location).setOnClickListener {
            context.startActivity(getLookPathIntent(item))
        }
        holder.getView<TextView>(R.id.tv_delivery_time).text = item.pei_time_label
        // Own orders always hide the new-customer label.
        holder.getView<View>(R.id.tv_new_customer_label).visibility = View.GONE

        // 绑定支付类型
        val payTextRes =
            if ("1" == item.online_pay) R.string.在线支付 else R.string.货到付款
        holder.getView<TextView>(R.id.tv_pay_type)
            .text = context.getString(R.string.pay_type_format, context.getString(payTextRes))


        // Cleared here because setSanFangOrderProductInfo only adds views.
        holder.getView<ViewGroup>(R.id.ll_goods_container).removeAllViews()
        setSanFangOrderProductInfo(item, holder)

        setPriceInfoDisplayStatus(item, holder, sanFangOrderStatusHolder)

        // 订单号和下单时间
        holder.getView<TextView>(com.quanquandaojia.waimaibiz.R.id.tv_order_id).text =
            context.getString(R.string.单号format, item.order_id)
        val createTimeStr = Utils.convertDate(item.dateline, "MM-dd HH:mm")
        holder.getView<TextView>(R.id.tv_order_time).text =
            context.getString(R.string.下单format, createTimeStr)

        // 顾客备注
        holder.getView<TextView>(R.id.tv_mark).text =
            if (TextUtils.isEmpty(item.intro)) context.getString(R.string.无) else item.intro

        // 顾客电话
        holder.getView<View>(R.id.iv_call)
            .setOnClickListener {
                // Taps do nothing when the order has no mobile number.
                if (!TextUtils.isEmpty(item.mobile))
                    showCallDialog(item)
            }
        // The operations come from the holder that was just updated with this item. Each operation
        // carries its own text, colours and listener.
        val orderOptions = sanFangOrderStatusHolder.getOperations()
        buildSanFangOrderOptions(holder, orderOptions)
    }

    /**
     * Builds the own-order button row, right-aligned, from the holder's operations.
     */
    private fun buildSanFangOrderOptions(
        holder: BaseViewHolder,
        orderOperations: ArrayList<SanfangOrderStatusHolder.OrderOperation>
    ) {
        val container = holder.getView<LinearLayout>(com.quanquandaojia.waimaibiz.R.id.ll_btn_container)
        // With no operations the container is hidden, and the method returns before clearing it,
        // so old buttons stay inside but out of sight.
        if (orderOperations.size == 0) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        container.removeAllViews()
        // 添加一个空的View来让子View显示在右侧
        val emptyView = View(context)
        val emptyViewLayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
        emptyViewLayoutParams.weight = 1f
        emptyView.layoutParams = emptyViewLayoutParams
        container.addView(emptyView)
        for (index in orderOperations.indices) {
            val operation = orderOperations[index]
            val button =
                mInflater.inflate(R.layout.order_btn_layout, container, false) as TextView
            button.setText(operation.operationTextRes)
            button.setTextColor(operation.textColor)
            button.setBackgroundResource(operation.backgroundRes)
            button.setOnClickListener(operation.listener)
            val params = button.layoutParams as LinearLayout.LayoutParams
            // Every button after the first gets a 16dp left margin, converted to pixels with the
            // display density.
            if (index > 0) {
                params.leftMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f, context.resources.displayMetrics
                    ).toInt()
            }
            container.addView(button)
            // 不知道为什么必须在addView后再去setLayoutParams布局才会生效
            button.layoutParams = params
        }
    }

    private fun setPriceInfoDisplayStatus(
        item: Item,
        holder: BaseViewHolder,
        sanFangOrderStatusHolder: SanfangOrderStatusHolder
    ) {
        // The shown fee is the delivery amount plus the tip. Example: pei_amount "5" and tip "2"
        // show the formatted 7, followed by the tip text built from "2".
        val deliveryFee =
            Utils.parseDouble(item.pei_amount) + Utils.parseDouble(item.tip)
        val spannableStringBuilder =
            SpannableStringBuilder(NumberFormatUtils.getInstance().format(deliveryFee))
        // The dark-coloured tip suffix is appended only when the tip parses above 0.
        if (Utils.parseDouble(item.tip) > 0) {
            val tip = NumberFormatUtils.getInstance().format(item.tip)
            val foregroundColorSpan = ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.color_333333)
            )
            spannableStringBuilder.append(context.getString(R.string.tip_format, tip), foregroundColorSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.getView<TextView>(R.id.tv_delivery_price).text = spannableStringBuilder
    }

    private fun setSanFangOrderProductInfo(item: Item, holder: BaseViewHolder) {
        val productInfoList = item.product
        val productContainer = holder.getView<ViewGroup>(R.id.ll_goods_container)
        // A null or empty product list hides the goods group and the container, and skips the
        // expand toggle entirely.
        if (productInfoList == null || productInfoList.size == 0) {
            holder.getView<Group>(R.id.group_goods_info).visibility = View.GONE
            productContainer.visibility = View.GONE
            return
        }
        holder.getView<Group>(R.id.group_goods_info).visibility = View.VISIBLE
        // 设置商品数量
        holder.getView<TextView>(R.id.tv_goods_count)
            .text = context.getString(R.string.goods_count_format, productInfoList.size)
        for (productInfo in productInfoList) {
            val productView = getProductView(productInfo,productContainer)
            productContainer.addView(productView)
        }
        // 设置展开项
        val isHide = expandState[item.order_id] ?: true
        // Own rows store true for collapsed, and a missing key also counts as collapsed.
        holder.getView<TextView>(R.id.tv_expand).setText(if (isHide) R.string.展开 else R.string.收起)
        // 商品容器,默认折叠
        productContainer.visibility = if (isHide) View.GONE else View.VISIBLE
        holder.getView<TextView>(R.id.tv_expand).setOnClickListener {
            // A missing key (collapsed) becomes false, meaning expanded. true becomes false and
            // false becomes true, so each tap flips what is shown.
            val flag = expandState[item.order_id]
            expandState[item.order_id] = flag != null && !flag
            notifyDataSetChanged()
        }
    }

    private fun getSanFangOrderStatusHolder(item: Item): SanfangOrderStatusHolder {
        // Reusing the holder keeps its success listener. updateData is still called on every bind,
        // so the holder always gets the current item.
        var statusHolder = sanFangOrderStatusHolders[item.order_id]
        if (statusHolder == null) {
            statusHolder = SanfangOrderStatusHolder(context)
            // A successful operation asks the owner of the adapter to reload the list.
            statusHolder.setOnOperationSuccessListener {
                onReloadListener?.invoke()
            }
            sanFangOrderStatusHolders[item.order_id] = statusHolder
        }
        statusHolder.updateData(item)
        return statusHolder
    }

    private fun setTuiKuanHeaderDisplayStatus(
        sanFangOrderStatusHolder: SanfangOrderStatusHolder,
        item: Item, holder: BaseViewHolder
    ) {
        val currentStatus = sanFangOrderStatusHolder.getCurrentStatus()
        // The refund header is shown only in the refunding, refunded and refund-refused statuses.
        if (currentStatus == SanfangOrderStatusHolder.STATUS_REFUNDING
            || currentStatus == SanfangOrderStatusHolder.STATUS_REFUNDED
            || currentStatus == SanfangOrderStatusHolder.STATUS_REFUND_REFUSED
        ) {
            holder.getView<View>(R.id.cl_refund).visibility = View.VISIBLE
            // A missing refund_info blanks both the time and the reason, so text from a previously
            // bound order does not linger.
            val dateStr = if (item.refund_info == null) "" else
                Utils.convertDate(item.refund_info.dateline, "MM-dd HH:mm:ss")
            holder.getView<TextView>(R.id.tv_time).text = dateStr
            holder.getView<TextView>(R.id.tv_refund_tip).text =
                if (item.refund_info == null) "" else item.refund_info.reflect
        } else {
            holder.getView<View>(R.id.cl_refund).visibility = View.GONE
        }
    }

    private fun setOrderTypeTag(ivOrderType: ImageView, from: String) {
        // An empty from leaves the image as it was. "ele" and "meituan" get their icons, and any
        // other value clears the image.
        if (TextUtils.isEmpty(from)) {
            return
        }
        when (from) {
            "ele" -> ivOrderType.setImageResource(R.mipmap.icon_ele)
            "meituan" -> ivOrderType.setImageResource(R.mipmap.icon_meituan)
            else -> ivOrderType.setImageDrawable(null)
        }

    }

    /**
     * 外卖订单
     */
    private fun bindWaiMaiView(holder: BaseViewHolder, item: Item) {
        // 绑定每日单号
        val dayNumStr = SpannableString("#" + item.day_num)
        dayNumStr.setSpan(AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val tvOrderNum = holder.getView<TextView>(com.quanquandaojia.waimaibiz.R.id.tv_order_num)
        tvOrderNum.text = dayNumStr

        // 绑定收货人信息
        holder.getView<TextView>(R.id.tv_customer_name).text = item.contact
        holder.getView<TextView>(R.id.tv_delivery_time).text = item.pei_time_label

        /***
         * 绑定退款申请信息
         */
        val refundInfo = item.refund_info
        // The refund block needs both refund_info and a non-empty reason; otherwise it is hidden.
        if (refundInfo != null && !TextUtils.isEmpty(refundInfo.reflect)) {
            holder.getView<View>(R.id.cl_refund).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_refund_tip).text = refundInfo.reflect
            val dateStr = Utils.convertDate(refundInfo.dateline, "MM-dd HH:mm:ss")
            holder.getView<TextView>(R.id.tv_time).text = dateStr
            // The question icon shows the full refund reason in a dialog.
            holder.getView<View>(com.quanquandaojia.waimaibiz.R.id.iv_question).setOnClickListener {
                showTipDialog(refundInfo.reflect)
            }
        } else {
            holder.getView<View>(R.id.cl_refund).visibility = View.GONE
        }

        // 绑定催单状态,如果催单个数大于0时显示
        holder.getView<View>(R.id.ll_cui).visibility =
            if (Utils.parseInt(item.cui_count) > 0) View.VISIBLE else View.GONE
        // 新客户标签显示
        holder.getView<View>(R.id.tv_new_customer_label).visibility =
            if ("0" == item.is_new) View.GONE else View.VISIBLE

        // pei_type "3" is the in-store pickup case. The status gets the pickup format, the map
        // button is hidden and the address shows the pickup text.
        var label = if ("3" == item.pei_type) {
            context.getString(R.string.自提format, item.order_status_label)
        } else {
            item.order_status_label
        }

        holder.getView<TextView>(R.id.tv_delivery_status).text = label
        holder.getView<View>(R.id.iv_location)
            .setOnClickListener { context.startActivity(getLookPathIntent(item)) }
        holder.getView<View>(R.id.iv_location).visibility =
            if ("3" == item.pei_type) View.GONE else View.VISIBLE
        // 顾客电话
        holder.getView<View>(R.id.iv_call).setOnClickListener {
            // showCallDialog itself returns early when mobile is empty.
            showCallDialog(item)
        }

        // 绑定下单次数
        val orderTimes = if (TextUtils.isEmpty(item.count_order)) "" else
            context.getString(R.string.第次下单f, item.count_order)
        // An empty count_order shows blank instead of the order-count text.
        holder.getView<TextView>(R.id.tv_order_times).text = orderTimes

        // 配送地址/自提类型
        val deliveryAddr = if ("3" == item.pei_type) {
            context.getString(R.string.店内自提)
        } else {
            item.addr + if (!TextUtils.isEmpty(item.house)) item.house else ""
        }
        holder.getView<TextView>(R.id.tv_address).text = deliveryAddr


        // 绑定商品信息
        val flGoodsContainer = holder.getView<ViewGroup>(R.id.ll_goods_container)
        // Fills the goods list. Whether it is visible is decided by ll_goods_info_container below.
        setWaiMaiProductInfo(flGoodsContainer, item)


        // 绑定展开状态,默认折叠
        val isHide = expandState[item.order_id] ?: true
        // As on own rows, a stored true or a missing key means collapsed.
        holder.getView<TextView>(R.id.tv_expand).setText(if (isHide) R.string.展开 else R.string.收起)
        holder.getView<View>(com.quanquandaojia.waimaibiz.R.id.ll_goods_info_container).visibility =
            if (isHide) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.tv_expand).setOnClickListener {
            // Same flip as own rows: missing or true becomes false (expanded), and false becomes
            // true (collapsed).
            val flag = expandState[item.order_id]
            expandState[item.order_id] = flag != null && !flag
            notifyDataSetChanged()
        }
        // 设置预计收益点击事件
        holder.getView<View>(R.id.iv_expect_income).setOnClickListener {
            // 预计收益
            if (item.yuji_info == null || item.yuji_info.isEmpty())
                // The price breakdown dialog opens only when yuji_info has entries.
                return@setOnClickListener
            PriceDescDialog(context)
                .setData(item.yuji_info)
                .show()
        }
        // 价格
        holder.getView<TextView>(R.id.tv_price).text =
            NumberFormatUtils.getInstance().format(item.amount)

        // An empty intro shows the none text.
        val mark: String = if (TextUtils.isEmpty(item.intro))
            context.getString(R.string.无) else item.intro

        // 顾客备注
        holder.getView<TextView>(R.id.tv_mark).text = mark
        // 订单,下单时间
        holder.getView<TextView>(com.quanquandaojia.waimaibiz.R.id.tv_order_id).text =
            context.getString(R.string.单号format, item.order_id)
        // 下单时间
        val dateStr = Utils.convertDate(item.dateline, "MM-dd HH:mm")
        holder.getView<TextView>(R.id.tv_order_time).text =
            context.getString(R.string.下单format, dateStr)

        // 支付类型
        label = if ("1" == item.online_pay) {
            context.getString(R.string.在线支付)
        } else
            context.getString(R.string.货到付款)

        // label is reused here for the pay type: online when online_pay is "1", cash on delivery
        // for any other value.
        holder.getView<TextView>(R.id.tv_pay_type)
            .text = context.getString(R.string.pay_type_format, label)

        holder.getView<TextView>(R.id.tv_package_price).text =
            NumberFormatUtils.getInstance().format(item.package_price)
        // Wai mai rows show freight here, while own rows show the delivery amount plus tip.
        holder.getView<TextView>(R.id.tv_delivery_price).text =
            NumberFormatUtils.getInstance().format(item.freight)
        /**赠品信息*/
        if (TextUtils.isEmpty(item.manadd)) {
            // The gift row appears only when manadd has text.
            holder.getView<View>(R.id.rl_presentation).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.rl_presentation).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_presentation_text).text = item.manadd
        }

        // Sums product_number over all baskets, skipping baskets whose product list is null or
        // empty. Example: baskets holding quantities 2 and 3, then 1, give 6.
        var goodsCount = 0
        if (item.products != null) {
            for (basketInfo in item.products) {
                if (basketInfo.getProduct() == null || basketInfo.getProduct().isEmpty()) continue
                for (productInfo in basketInfo.getProduct()) {
                    goodsCount += Utils.parseInt(productInfo.product_number)
                }
            }
        }
        holder.getView<TextView>(R.id.tv_goods_count)
            .text = context.getString(R.string.goods_count_format, goodsCount)

        // The cash-on-delivery badge shows only when online_pay is "0".
        if ("0" == item.online_pay) {
            holder.getView<View>(R.id.iv_huodao).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.iv_huodao).visibility = View.GONE
        }
        setWaiMaiButtonInfo(holder.getView(com.quanquandaojia.waimaibiz.R.id.ll_btn_container), item)
    }

    private fun showTipDialog(content: String) {
        // The positive button is recoloured in the show listener because dialog buttons exist only
        // once the dialog is shown.
        val dialog = AlertDialog.Builder(context, R.style.LightDialog)
            .setMessage(content)
            .setPositiveButton(R.string.确定, DismissDialogClickListener)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.color_4A9FFD))
        }
        dialog.show()
    }

    private fun setWaiMaiButtonInfo(container: ViewGroup, item: Item) {
        // Same flow as setButtonInfo, but with the wai mai helper and waiMaiOperationListener.
        // Earlier buttons are cleared first because holders are recycled.
        container.removeAllViews()
        val showBtn: HashMap<String, String> = item.show_btn
        val buttonConfigs = waiMaiBtnHelper.getButtonList(showBtn)

        if (buttonConfigs.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        container.visibility = View.VISIBLE
        val buttons = buttonConfigs.map {
            val button = waiMaiBtnHelper.buildButton(container.context, it)
            button.setOnClickListener { btn ->
                waiMaiOperationListener?.invoke(btn.tag as String, item)
            }
            button
        }
        waiMaiBtnHelper.addToContainer(container, buttons)
    }

    private fun setWaiMaiProductInfo(productContainer: ViewGroup, item: Item) {
        productContainer.removeAllViews()
        // Same basket layout as dine-in, but each product row comes from getProductView, which
        // strikes through old prices for promoted products.
        val size = item.products.size
        for (index in 0 until size) {
            val colorIndex = index % colorList.size
            val basketInfo = item.products[index]
            val color = Color.parseColor(colorList[colorIndex])
            val basketView = getBasketView(color, basketInfo.basket_title, productContainer)
            if (item.products.size > 1) {
                productContainer.addView(basketView)
            }
            // 绑定商品信息
            for (productInfo in basketInfo.product) {
                val productView = getProductView(productInfo, productContainer)
                productContainer.addView(productView)
            }
        }
    }

    private fun initDiscountInfo(youhui: List<DiscountInfoBean>?, container: ViewGroup) {
        container.removeAllViews()
        // A null or empty list leaves the container empty.
        if (youhui == null || youhui.isEmpty()) return
        for (bean in youhui) {
            val discountView =
                mInflater.inflate(R.layout.item_discount_info_layout, container, false)
            val tvName = discountView.findViewById<TextView>(R.id.tv_discount_name)
            val tvPrice = discountView.findViewById<TextView>(R.id.tv_discount_price)
            tvName.text = bean.getTitle()
            val price =
                NumberFormatUtils.getInstance().format(Utils.parseDouble(bean.getAmount()))
            // Each amount is shown as a deduction with a leading minus. Example: an amount of 3
            // shows as - followed by the formatted 3.
            tvPrice.text = java.lang.String.format("-%s", price)
            container.addView(discountView)
        }
    }

    private fun bindEmptyView(holder: BaseViewHolder) {
        holder.getView<View>(R.id.bt_reload).setOnClickListener {
            onReloadListener?.invoke()
        }
    }

    private fun bindSettingView(holder: BaseViewHolder) {
        // The print card shows only when no Bluetooth printer name is stored and the print prompt
        // has not been ignored.
        val showPrint = isTipBluetoothSetting()
        holder.getView<View>(R.id.iv_print_tag).setOnClickListener {
            context.startActivity(Intent(context, PrintSettingActivity::class.java))
        }

        // 绑定 自动接单设置 状态
        holder.getView<View>(R.id.iv_auto_receive_order)
            .isSelected =
            (ValueStoreUtil.getInstance().getValue(ValueStoreUtil.KEY_AUTO_RECEIVE_ORDER) ?: false) as Boolean
        // A missing stored value counts as off. Tapping flips the stored auto-accept flag and
        // rebinds, and the rebind reads the flag back into isSelected.
        holder.getView<View>(R.id.iv_auto_receive_order)
            .setOnClickListener {
                val isSelect = it.isSelected
                ValueStoreUtil.getInstance()
                    .putValue(ValueStoreUtil.KEY_AUTO_RECEIVE_ORDER, !isSelect)
                notifyDataSetChanged()
            }

        // 绑定 蓝牙打印机 状态
        val connectedBluetoothStatus =
            ValueStoreUtil.getInstance().getValue(ValueStoreUtil.KEY_BLUETOOTH) as String?
        holder.getView<View>(R.id.iv_print_tag)
            .isSelected = !TextUtils.isEmpty(connectedBluetoothStatus)
        // The volume card shows when media volume is below 70% and the low-volume warning has not
        // been ignored.
        holder.getView<View>(R.id.cl_voice)
            .visibility =
            if (checkAudioVolume() && !isIgnoreVolume()) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.cl_print)
            .visibility = if (showPrint) View.VISIBLE else View.GONE
        // The push card shows only while notifications are disabled for the app.
        holder.getView<View>(R.id.cl_push)
            .visibility = if (isNotificationEnabled()) View.GONE else View.VISIBLE

        // The ignore buttons get listener objects that hold this adapter.
        holder.getView<View>(R.id.tv_voice_ignore)
            .setOnClickListener(IgnoreVolumeClickListener(this))
        holder.getView<View>(R.id.tv_print_setting)
            .setOnClickListener { context.startActivity(Intent(context, PrintSettingActivity::class.java)) }
        holder.getView<View>(R.id.tv_print_ignore)
            .setOnClickListener(IgnorePrintSettingClickListener(this))
        holder.getView<View>(R.id.tv_push_setting)
            .setOnClickListener { toNotificationSetting() }
    }

    override fun getLayoutResourceId(viewType: Int): Int {
        // Unknown types fall back to the empty layout, matching the fallback in getItemViewType.
        return when (viewType) {
            VIEW_TYPE_SAN_FANG -> R.layout.list_item_third_order_layout
            VIEW_TYPE_TANG_SHI -> R.layout.list_item_tangshi_layout
            VIEW_TYPE_WAI_MAI -> R.layout.list_item_order_layout
            VIEW_TYPE_SETTING -> R.layout.list_item_setting_layout
            else -> R.layout.list_item_empty_layout
        }
    }

    private fun getLookPathIntent(item: Item): Intent {
        val intent = Intent()
        // Only the two known map providers get a target class and the lat and lng extras. For any
        // other MyApplication.MAP value, the intent has neither.
        if (MyApplication.MAP == Api.GAODE) {
            intent.setClass(context, ShopMapActivity::class.java)
            intent.putExtra("lat", item.lat)
            intent.putExtra("lng", item.lng)
        } else if (MyApplication.MAP == Api.GOOGLE) {
            intent.setClass(context, ShopMapActivityGMS::class.java)
            intent.putExtra("lat", item.lat)
            intent.putExtra("lng", item.lng)
        }
        return intent
    }

    private fun showCallDialog(item: Item) {
        if (TextUtils.isEmpty(item.mobile)) return
        // The staff number stays null unless the order has a staff entry with a non-empty mobile.
        // The dialog gets it alongside the customer's number.
        var staffTel: String? = null
        val staff: Comment? = item.staff
        if (staff != null && !TextUtils.isEmpty(staff.mobile)) {
            staffTel = staff.mobile
        }
        val dialog = CallPhoneDialog(context)
        dialog.setPhonenum(staffTel, item.mobile)
        dialog.show()
    }

    private fun getProductView(info: ProductInfo, container: ViewGroup): View {
        val itemView =
            mInflater.inflate(R.layout.adapter_product, container, false) as LinearLayout
        val classify =
            itemView.findViewById<TextView>(R.id.tv_selected_classify)
        val tvProductNum = itemView.findViewById<TextView>(R.id.tv_product_num)
        val tvProductPrice = itemView.findViewById<TextView>(R.id.tv_product_price)
        val tvProductOldPrice = itemView.findViewById<TextView>(R.id.tv_product_old_price)
        // A product counts as promoted when huodong_id or huangou_id parses above 0. Then
        // product_oldprices is shown struck through beside product_prices; otherwise
        // product_oldprices alone is shown as the price.
        val hasActivity = Utils.parseInt(info.huodong_id) > 0 || Utils.parseInt(info.huangou_id) > 0
        tvProductOldPrice.visibility = if (hasActivity) View.VISIBLE else View.GONE
        if (hasActivity) {
            tvProductOldPrice.text = NumberFormatUtils.getInstance().format(info.product_oldprices)
            tvProductOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvProductPrice.text = NumberFormatUtils.getInstance().format(info.product_prices)
        } else {
            tvProductPrice.text = NumberFormatUtils.getInstance().format(info.product_oldprices)
        }
        classify.text = info.getSpliceName()
        // The quantity shows as x followed by product_number; for example "2" gives x2.
        tvProductNum.text = java.lang.String.format("x%s", info.product_number)
        return itemView
    }

    /**
     * Internal so other classes in the module can show this confirmation. Confirming runs the
     * given listener, and cancel uses DismissDialogClickListener. Both buttons are recoloured once
     * the dialog is shown.
     */
    internal fun showIgnoreSettingDialog(onClickListener: DialogInterface.OnClickListener) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.温馨提示)
            .setMessage(R.string.ignore_setting)
            .setNegativeButton(R.string.cancle, DismissDialogClickListener)
            .setPositiveButton(R.string.确定, onClickListener)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.color_00A6F0))
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.color_00A6F0))
        }
        dialog.show()
    }

    private fun isTipBluetoothSetting(): Boolean {
        val deviceName =
            ValueStoreUtil.getInstance().getValue(ValueStoreUtil.KEY_BLUETOOTH) as String?
        val ignorePrinterSetting =
            ValueStoreUtil.getInstance().getValueInMemory(ValueStoreUtil.KEY_IGNORE_PRINT_SETTING) as Boolean?
        val ignore = ignorePrinterSetting ?: false
        // True only when no device name is stored and the in-memory ignore flag is unset or false.
        return deviceName == null && !ignore
    }

    private fun isNotificationEnabled(): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        return notificationManagerCompat.areNotificationsEnabled()
    }

    private fun isIgnoreVolume(): Boolean {
        // A missing flag means the low-volume warning is not ignored.
        val volumeFlag =
            ValueStoreUtil.getInstance().getValueInMemory(ValueStoreUtil.KEY_IGNORE_VOLUME) as Boolean?
        return volumeFlag ?: false
    }

    /**
     * @return true 音量过低
     */
    private fun checkAudioVolume(): Boolean {
        val audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val currentVolume =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Compares the current media volume to the maximum, with 1.0f forcing float division.
        // Example: 10 of 15 gives about 0.67, which is below 0.7, so the volume counts as low.
        return 1.0f * currentVolume / maxVolume < 0.7f
    }

    private fun toNotificationSetting() {
        val intent = Intent()
        // Targets the app notification settings screen, passing the package name and uid both
        // under the platform extra keys and under app_package and app_uid.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        intent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
        // NEW_TASK allows the start from a context that is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The screen is started only when some activity handles the intent; otherwise the tap does
        // nothing.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * These view type ids must stay distinct, because getItemViewType, onBindViewHolder and
         * getLayoutResourceId all switch on them.
         */
        private const val VIEW_TYPE_WAI_MAI = 18

        private const val VIEW_TYPE_SAN_FANG = 19

        private const val VIEW_TYPE_TANG_SHI = 20

        private const val VIEW_TYPE_EMPTY = 21

        private const val VIEW_TYPE_SETTING = 22
    }
}
