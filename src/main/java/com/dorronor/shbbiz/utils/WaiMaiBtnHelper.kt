/*
 * Turns a server map of button flags into ordered button configs, builds a styled TextView for
 * each config and lays those views out in a row. The caller first calls getButtonList with the
 * flag map, then calls buildButton for each config, then passes the views to addToContainer.
 * Button order comes only from btnOrder, so every screen shows the same buttons in the same order,
 * whatever order the server sends.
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

class WaiMaiBtnHelper {
    /**
     * The linked map keeps insertion order, and getButtonList walks it in that order. The three
     * grey negative-style buttons come before the white-text positive ones, so when both kinds are
     * shown the negative ones sit on the left.
     */
    private val btnOrder = linkedMapOf(
        "cancel" to ButtonConfig(
            "cancel",
            R.drawable.bg_btn_negative_shape,
            R.string.取消订单,
            R.color.color_666666
        ),
        "refuse" to ButtonConfig(
            "refuse",
            R.drawable.bg_btn_negative_shape,
            R.string.拒绝退款,
            R.color.color_666666
        ),
        "seeComment" to ButtonConfig(
            "seeComment",
            R.drawable.bg_btn_negative_shape,
            R.string.查看评论,
            R.color.color_666666
        ),

        "jiedan" to ButtonConfig(
            "jiedan",
            R.drawable.bg_btn_positive_shape,
            R.string.接单,
            android.R.color.white
        ),
        "makeProduct" to ButtonConfig(
            "makeProduct",
            R.drawable.bg_btn_positive_shape,
            R.string.准备出餐,
            android.R.color.white
        ),
        "setpei" to ButtonConfig(
            "setpei",
            R.drawable.bg_btn_positive_shape,
            R.string.开始配送,
            android.R.color.white
        ),
        "replyCui" to ButtonConfig(
            "replyCui",
            R.drawable.bg_btn_positive_shape,
            R.string.回复催单,
            android.R.color.white
        ),
        "delivered" to ButtonConfig(
            "delivered",
            R.drawable.bg_btn_positive_shape,
            R.string.确认送达,
            android.R.color.white
        ),
        "setSpend" to ButtonConfig(
            "setSpend",
            R.drawable.bg_btn_positive_shape,
            R.string.验证核销,
            android.R.color.white
        ),
        "agree" to ButtonConfig("agree", R.drawable.bg_btn_positive_shape, R.string.同意退款, android.R.color.white),
        "replyComment" to ButtonConfig(
            "replyComment",
            R.drawable.bg_btn_positive_shape,
            R.string.回复评论,
            android.R.color.white
        )
    )

    /**
     * Only the exact string "1" counts as shown, and keys missing from btnOrder are ignored. For
     * example, {"agree":"1","cancel":"1","refuse":"0"} gives [cancel, agree]. A null map gives an
     * empty list.
     */
    fun getButtonList(showButtons: HashMap<String, String>?): ArrayList<ButtonConfig> {
        val buttons = ArrayList<ButtonConfig>()
        if (showButtons == null) return buttons

        for ((k, v) in btnOrder.entries) {
            if ("1" == showButtons[k]) {
                buttons.add(v)
            }
        }
        return buttons
    }

    fun buildButton(context: Context, buttonConfig: ButtonConfig): View {
        val button = TextView(context)
        button.gravity = Gravity.CENTER
        button.setTextColor(ContextCompat.getColor(context, buttonConfig.textColor))
        button.setBackgroundResource(buttonConfig.backGround)
        button.setText(buttonConfig.text)
        // The view keeps its config key as its tag, which is the only link from the view back to
        // its config.
        button.tag = buttonConfig.key
        return button
    }

    /**
     * The weights only take effect when the container is a horizontal LinearLayout, because these
     * are LinearLayout.LayoutParams.
     */
    fun addToContainer(container: ViewGroup, buttonList: List<View>) {
        val size = buttonList.size
        val height = 36.dp2px(container.context).toInt()

        for (index in buttonList.indices) {
            // A single button gets a fixed width of 100.dp2px and no weight. With two or more
            // buttons the width is 0 and the weights share out the space.
            val width = if (size > 1) 0 else 100.dp2px(container.context).toInt()
            val layoutParams = LinearLayout.LayoutParams(width, height)
            if (size > 1) {
                if (index == 0) {
                    layoutParams.weight = 1f
                } else {
                    // With two buttons the weights are 1 and 2, so the second button is twice as
                    // wide as the first. With three or more buttons every weight is 1, so all are
                    // equal width. Each button after the first is spaced from the one before it by
                    // 8.dp2px.
                    layoutParams.weight = if (size > 2) 1f else 2f
                    layoutParams.leftMargin = 8.dp2px(container.context).toInt()
                }
            }

            val button = buttonList[index]
            button.layoutParams = layoutParams
            container.addView(button)
        }
    }

}
