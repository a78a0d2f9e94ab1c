/*
 * Binds a list of Item orders into RecyclerView rows, and shows a single reload row when the data
 * list is empty. getItemCount reports one row for an empty list, getItemViewType marks that row as
 * the empty type, and onCreateViewHolder wires its reload button to reloadListener. For normal
 * rows, onBindViewHolder fills in the order fields, then rebuilds the goods list from
 * item.products and the button row from TangShiBtnHelper. expandState, keyed by order_id, decides
 * whether goods are shown and is kept across rebinds.
 */
package com.dorronor.shbbiz.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.biz.httputils.mode.Item
import com.biz.httputils.mode.ProductInfo
import com.common.adapter.BaseRvAdapter
import com.common.adapter.BaseViewHolder
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.utils.NumberFormatUtils
import com.dorronor.shbbiz.utils.TangShiBtnHelper
import com.dorronor.shbbiz.utils.Utils

class TangShiOrderAdapter(context: Context) : BaseRvAdapter<Item>(context) {

    /**
     * Basket tag colors, used in a cycle by basket index. The array must be non-empty, and each
     * entry must be parseable by Color.parseColor.
     */
    private val colorList: Array<String> = context.resources.getStringArray(R.array.color_list)
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Maps order_id to expanded. A missing key means collapsed. The state is keyed by order id
     * rather than by position, so it stays with the order when the list changes.
     */
    private val expandState = hashMapOf<String, Boolean>()

    private val buttonHelper = TangShiBtnHelper()
    // 操作事件回调
    var operationListener: ((action: String, item: Item) -> Unit)? = null
    // 重新加载
    var reloadListener: (() -> Unit)? = null

    companion object {
        private const val  VIEW_TYPE_NORMAL = 0x12
        private const val  VIEW_TYPE_EMPTY = 0x13
    }

    override fun getItemViewType(position: Int): Int {
        // The empty type is used only for position 0 when the backing data is empty. When there is
        // data, every row is normal.
        return if (position==0&&super.getItemCount()==0) VIEW_TYPE_EMPTY else  VIEW_TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder=super.onCreateViewHolder(parent, viewType)
        // Only the placeholder row is set up here. onBindViewHolder returns early for it, so this
        // is the only wiring it gets.
        if (viewType==VIEW_TYPE_EMPTY){
          val cvSetting=holder.getView<View>(R.id.cv_setting)
            cvSetting.visibility=View.GONE
            holder.getView<View>(R.id.bt_reload).setOnClickListener({
                reloadListener?.invoke()
            })
        }
        return holder
    }

     override fun getItemCount(): Int {
         // Reports a placeholder row when there is no data, so 0 items gives 1 row and 3 items
         // gives 3 rows.
         return if (super.getItemCount()==0)  1 else super.getItemCount()

       }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The placeholder row has no entry in data, so indexing data here would be out of range.
        if (getItemViewType(position)==VIEW_TYPE_EMPTY ) return
        val item = data[position]
        val dayNum = SpannableString("#${item.day_num}")
        // Shrinks only the leading "#" to 10dp. For "#12", the digits keep the TextView's own
        // size.
        dayNum.setSpan(AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.getView<TextView>(R.id.tv_order_num).text = dayNum
        holder.getView<TextView>(R.id.tv_table_num).text = item.desk
        holder.getView<TextView>(R.id.tv_order_status_label).text = item.order_status_label
        holder.getView<TextView>(R.id.tv_customer_num).text = context.getString(R.string.people_num_format, item.people_number)
        holder.getView<TextView>(R.id.tv_expect_income).text = NumberFormatUtils.getInstance().format(item.yuji_price)
        holder.getView<TextView>(R.id.tv_need_pay).text = NumberFormatUtils.getInstance().format(item.amount)
        // TextUtils.isEmpty treats both null and "" as empty, and either one shows the 无备注 text.
        val intro = if (TextUtils.isEmpty(item.intro)) context.getString(R.string.无备注) else item.intro
        holder.getView<TextView>(R.id.tv_mark).text = intro
        holder.getView<TextView>(R.id.tv_order_id).text = context.getString(R.string.单号format, item.order_id)
        val dateTime = Utils.convertDate(item.dateline, "MM-dd HH:mm:ss")
        holder.getView<TextView>(R.id.tv_order_time).text = context.getString(R.string.下单format, dateTime)

        // The first match wins. pei_type "0" gives 未支付 whatever online_pay holds. Otherwise
        // online_pay "0" gives 线下支付, and any other value, including null, gives 线上支付.
        val payType = when {
            "0" == item.pei_type -> R.string.未支付
            "0" == item.online_pay -> R.string.线下支付
            else -> R.string.线上支付
        }

        holder.getView<TextView>(R.id.tv_pay_type).setText(payType)

        val isExpand = expandState.get(item.order_id) ?: false
        holder.getView<TextView>(R.id.tv_expand).setText(if (isExpand) R.string.收起 else R.string.展开)
        holder.getView<View>(R.id.ll_goods_container).visibility = if (isExpand) View.VISIBLE else View.GONE

        // Flips this order's flag, then rebinds every row, so the label and the goods visibility
        // are read again from expandState.
        holder.getView<TextView>(R.id.tv_expand).setOnClickListener {
            val oldState = expandState.get(item.order_id) ?: false
            expandState.put(item.order_id, !oldState)
            notifyDataSetChanged()
        }

        // 设置商品信息
        setProductInfo(holder, item)
        // 设置按钮信息
        setButtonInfo(holder, item)

         // position and item are captured at bind time.
         holder.itemView.setOnClickListener { listener?.onItemClick(position, item) }
    }

    /**
     * The container is cleared first because row views are recycled. Without this, buttons from
     * the previously bound order would stay. The container is hidden when the helper returns no
     * buttons.
     */
    private fun setButtonInfo(holder: BaseViewHolder, item: Item) {
        val llContainer = holder.getView<LinearLayout>(R.id.ll_btn_container)
        llContainer.removeAllViews()
        val showBtn = item.show_btn
        var btnList = buttonHelper.getButtonList(showBtn)
        if (btnList.isEmpty()) {
            llContainer.visibility = View.GONE
            return
        }
        llContainer.visibility = View.VISIBLE
        val views = mutableListOf<View>()

        btnList.forEach {
            val button = buttonHelper.buildButton(llContainer.context, it)
            button.setOnClickListener { view ->
                operationListener?.let {
                    // The action comes from the button's tag, so buildButton must set a String
                    // tag, or this cast throws ClassCastException.
                    val action = view.tag as String
                    it.invoke(action, item)
                }
            }
            views.add(button)
        }
        buttonHelper.addToContainer(llContainer, views)
    }

    /**
     * The container is cleared for the same recycling reason as the buttons. A basket header is
     * added only when there are two or more baskets. With 3 colors, basket index 4 gets
     * colorList[1].
     */
    private fun setProductInfo(holder: BaseViewHolder, item: Item) {
        val llContainer = holder.getView<LinearLayout>(R.id.ll_goods_container)
        llContainer.removeAllViews()
        val baskets = item.products
        for (index in 0 until baskets.size) {
            val colorIndex = index % colorList.size
            val basketInfo = baskets[index]
            val view = getBasketView(Color.parseColor(colorList[colorIndex]), basketInfo.basket_title, llContainer)
            if (baskets.size > 1) {
                llContainer.addView(view) // 添加菜篮 name
            }
            val products = basketInfo.product
            for (product in products) {
                llContainer.addView(getProductView(product, llContainer))
            }
        }
    }

    private fun getBasketView(colorInt: Int, basketTitle: String, container: ViewGroup): View {
        // Inflates with attachToRoot false, so the container only supplies layout params, and the
        // caller decides whether to add the view.
        val basketView = mInflater.inflate(R.layout.item_basket_layout, container, false)
        val vTag = basketView.findViewById<View>(R.id.v_tag)
        val tvName = basketView.findViewById<TextView>(R.id.tv_name)
        vTag.setBackgroundColor(colorInt)
        tvName.text = basketTitle
        return basketView
    }

    @SuppressLint("SetTextI18n")
    private fun getProductView(productInfo: ProductInfo, container: ViewGroup?): View {
        val view = mInflater.inflate(R.layout.adapter_product, container, false) as LinearLayout
        val tvName = view.findViewById<TextView>(R.id.tv_selected_classify)
        val tvNum = view.findViewById<TextView>(R.id.tv_product_num)
        val tvPrice = view.findViewById<TextView>(R.id.tv_product_price)

        tvName.text = productInfo.product_name
        tvNum.text = "x${productInfo.product_number}"
        // The line total is unit price times quantity. For example, price "2.5" and number "3"
        // give 7.5 before formatting.
        val totalPrice=Utils.parseDouble(productInfo.product_price) * Utils.parseInt(productInfo.product_number)
        tvPrice.text = NumberFormatUtils.getInstance().format(totalPrice)
        return view
    }

    override fun getLayoutResourceId(viewType: Int): Int {
        // Any view type other than VIEW_TYPE_NORMAL gets the empty layout.
        return if (viewType==VIEW_TYPE_NORMAL) R.layout.list_item_tangshi_layout else R.layout.list_item_empty_layout
    }



}
