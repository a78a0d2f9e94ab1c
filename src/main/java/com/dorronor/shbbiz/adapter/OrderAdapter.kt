package com.dorronor.shbbiz.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.biz.httputils.mode.Item
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.utils.NumberFormatUtils
import com.dorronor.shbbiz.utils.SanfangOrderStatusHolder
import com.dorronor.shbbiz.utils.Utils

/**
 * 旧版外卖订单列表（ListView）。type：2 待配送，3 待自提，7 已完成。
 * 按钮由订单的 show_btn 决定，点击交给 OnChangeListener(动作, 位置)；三方配送单的操作由 SanfangOrderStatusHolder 处理
 */
class OrderAdapter(context: Context, type: Int) : CommonAdapter<Item>(context) {
    /** show_btn 的键 -> (动作, 按钮文字) */
    private val actions = when (type) {
        // linkedMapOf keeps insertion order, which fixes the order of the buttons; for example
        // show_btn {"setpei":"1"} shows one button that reports "shop_send".
        2 -> linkedMapOf(
            "setpei" to ("shop_send" to R.string.开始配送),
            "qiang" to ("shop_qiang" to R.string.抢单配送),
            "delivered" to ("complete" to R.string.确认送达)
        )
        // Type 3 offers only verification; any other type, 7 included, gets no show_btn buttons.
        3 -> linkedMapOf("setSpend" to ("verifi" to R.string.验证核销))
        else -> linkedMapOf()
    }
    /**
     * One holder per order_id, reused across getView calls, so each order's holder and its success
     * listener are built only once.
     */
    private val sanfangHolders = HashMap<String, SanfangOrderStatusHolder>()
    private var changeListener: OnChangeListener? = null
    private var sanfangOrderChangeListener: OnSanfangOrderChangeListener? = null

    fun setChangeListener(listener: OnChangeListener) {
        changeListener = listener
    }

    fun setOnSanfangOrderChangeListener(listener: OnSanfangOrderChangeListener) {
        sanfangOrderChangeListener = listener
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(R.layout.item_order_adapter_layout, parent, false)
        val item = getItem(position)
        val dayNum = SpannableString("#" + item.day_num)
        dayNum.setSpan(AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.findViewById<TextView>(R.id.tv_order_num).text = dayNum
        view.findViewById<TextView>(R.id.tv_order_status_label).text = item.order_status_label
        // A null contact or mobile shows as empty: contact "A" with a null mobile gives "A ".
        view.findViewById<TextView>(R.id.tv_customer_name).text = "${item.contact ?: ""} ${item.mobile ?: ""}"
        // When pei_type is "3", the self-pickup text takes the place of the address.
        view.findViewById<TextView>(R.id.tv_address).text = if ("3" == item.pei_type)
            context.getString(R.string.店内自提) else (item.addr ?: "") + if (TextUtils.isEmpty(item.house)) "" else item.house
        view.findViewById<TextView>(R.id.tv_order_time).text =
            context.getString(R.string.下单format, Utils.convertDate(item.dateline, "MM-dd HH:mm"))
        view.findViewById<TextView>(R.id.tv_price).text = NumberFormatUtils.getInstance().format(item.amount)

        val container = view.findViewById<LinearLayout>(R.id.ll_btn_container)
        container.removeAllViews()
        // Orders whose from is "own" take their buttons from the status holder, and their show_btn
        // is ignored.
        if ("own" == item.from) {
            for (operation in getSanfangHolder(item).getOperations()) {
                addButton(container, operation.operationTextRes, operation.textColor, operation.backgroundRes)
                    .setOnClickListener(operation.listener)
            }
        } else {
            for ((key, action) in actions) {
                // A button shows only when show_btn holds "1" for its key; a missing map or key
                // hides it.
                if ("1" != item.show_btn?.get(key)) continue
                // The click reports the action name and the position this row was bound at.
                addButton(container, action.second, ContextCompat.getColor(context, android.R.color.white),
                    R.drawable.bg_btn_positive_shape)
                    .setOnClickListener { changeListener?.change(action.first, position) }
            }
        }
        // Hide the button row when no button was added.
        container.visibility = if (container.childCount > 0) View.VISIBLE else View.GONE
        return view
    }

    private fun getSanfangHolder(item: Item): SanfangOrderStatusHolder {
        val holder = sanfangHolders.getOrPut(item.order_id) {
            SanfangOrderStatusHolder(context).apply {
                setOnOperationSuccessListener { sanfangOrderChangeListener?.onChange() }
            }
        }
        // Updated on every bind, since the item can be a newer object for the same order_id.
        holder.updateData(item)
        return holder
    }

    private fun addButton(container: LinearLayout, textRes: Int, textColor: Int, backgroundRes: Int): TextView {
        val button = inflater.inflate(R.layout.order_btn_layout, container, false) as TextView
        button.setText(textRes)
        button.setTextColor(textColor)
        button.setBackgroundResource(backgroundRes)
        container.addView(button)
        return button
    }

    interface OnChangeListener {
        fun change(action: String, position: Int)
    }

    interface OnSanfangOrderChangeListener {
        fun onChange()
    }
}
