/*
 * Turns a map of button flags into styled TextView buttons and lays them out in one row.
 * getButtonList picks configs in the fixed btnOrder sequence, buildButton makes one view per
 * config, and addToContainer gives each view LinearLayout sizing before adding it to the
 * container.
 */
package com.dorronor.shbbiz.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dorronor.shbbiz.R

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class TangShiBtnHelper {
    /**
     * The insertion order of this LinkedHashMap fixes the left-to-right order of the buttons:
     * cancel, pay, then jie.
     */
    private val btnOrder: LinkedHashMap<String, ButtonConfig> = linkedMapOf(
        Pair(
            "cancel",
            ButtonConfig(
                "cancel",
                R.drawable.bg_btn_negative_shape,
                R.string.取消订单,
                R.color.color_666666
            )
        ),
        Pair(
            "pay",
            ButtonConfig("pay", R.drawable.bg_btn_positive_shape, R.string.确认支付, android.R.color.white)
        ),
        Pair(
            "jie",
            ButtonConfig("jie", R.drawable.bg_btn_positive_shape, R.string.接单, android.R.color.white)
        )
    )

    fun getButtonList(showButtons: HashMap<String, String>?): ArrayList<ButtonConfig> {
        val list = arrayListOf<ButtonConfig>()
        showButtons?.let {
            btnOrder.forEach {
                // A button is kept only when its key maps to exactly "1"; e.g. {pay=1, cancel=0}
                // yields just pay, and keys absent from btnOrder are ignored.
                if ("1" == showButtons[it.key]) {
                    list.add(it.value)
                }
            }
        }
        return list
    }

    fun buildButton(context: Context, buttonConfig: ButtonConfig): View {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, buttonConfig.textColor))
            setBackgroundResource(buttonConfig.backGround)
            setText(buttonConfig.text)
            // The key is stored as the view's tag so the view can be matched back to its config.
            tag = buttonConfig.key
        }
    }

    fun addToContainer(container: ViewGroup, buttonList: List<View>) {
        val size = buttonList.size
        val height = 36.dp2px(container.context).toInt()
        buttonList.forEachIndexed { index, itemView ->
            val width = if (size > 1) 0 else 100.dp2px(container.context).toInt()
            val params = LinearLayout.LayoutParams(width, height)
            if (size > 1) {
                if (index == 0) {
                    params.weight = 1f
                } else {
                    params.weight = 2f
                    params.leftMargin = 8.dp2px(container.context).toInt()
                }
            }
            itemView.layoutParams = params
            container.addView(itemView)
        }
    }
}
