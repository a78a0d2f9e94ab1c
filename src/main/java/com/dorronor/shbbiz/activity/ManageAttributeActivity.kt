package com.dorronor.shbbiz.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.model.AttributeInfoBean
import com.dorronor.shbbiz.utils.tipMessage

/**
 * 属性管理：每个属性一个名称和若干个值（值之间用逗号隔开），保存后把属性列表返回给商品编辑页
 */
class ManageAttributeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_attribute)
        findViewById<ImageView>(R.id.title_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.title_name).setText(R.string.属性管理)
        findViewById<TextView>(R.id.right_tv).setText(R.string.保存)
        findViewById<TextView>(R.id.right_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_tv).setOnClickListener {
            // Null means a half-filled row; the page stays open after the tip.
            val attrs = buildAttrs() ?: return@setOnClickListener
            setResult(Activity.RESULT_OK, Intent().putExtra(INTENT_PARAM_ATTRS, attrs))
            finish()
        }
        findViewById<TextView>(R.id.tvAdd).setOnClickListener { addAttrView(null) }

        // Anything that is not an ArrayList gives null, which is treated like no attributes.
        val attrs = intent.getSerializableExtra(INTENT_PARAM_ATTRS) as? ArrayList<AttributeInfoBean>
        // Always at least one editable row.
        if (attrs.isNullOrEmpty()) {
            addAttrView(null)
        } else {
            attrs.forEach { addAttrView(it) }
        }
    }

    private fun addAttrView(attr: AttributeInfoBean?) {
        val container = findViewById<LinearLayout>(R.id.llContainer)
        val view = LayoutInflater.from(this).inflate(R.layout.item_attr_manager_layout, container, false)
        view.findViewById<EditText>(R.id.etName).setText(attr?.key)
        // Joined with an ASCII comma, which buildAttrs splits on.
        view.findViewById<EditText>(R.id.etValue).setText(attr?.`val`?.joinToString(","))
        // Removes only this row; the row numbers used in the tip shift for later rows.
        view.findViewById<TextView>(R.id.tvDelete).setOnClickListener { container.removeView(view) }
        container.addView(view)
    }

    /**
     * 读取填写的属性；整行为空的跳过，只填了一半的提示补充完整并返回 null
     */
    private fun buildAttrs(): ArrayList<AttributeInfoBean>? {
        val container = findViewById<LinearLayout>(R.id.llContainer)
        val attrs = arrayListOf<AttributeInfoBean>()
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            val key = child.findViewById<EditText>(R.id.etName).text.toString().trim()
            val values = child.findViewById<EditText>(R.id.etValue).text.toString()
                .split(',', '，').map { it.trim() }.filter { it.isNotEmpty() }
            if (key.isEmpty() && values.isEmpty()) {
                continue
            }
            if (key.isEmpty() || values.isEmpty()) {
                // Row number is the one-based child position, counting blank rows that were
                // skipped.
                tipMessage(getString(R.string.attr_integrity_tip, i + 1))
                return null
            }
            // An ArrayList, which is Serializable, since the result goes into an Intent extra.
            attrs.add(AttributeInfoBean(key, ArrayList(values)))
        }
        // Can be empty when every row is blank; that still returns RESULT_OK.
        return attrs
    }

    companion object {
        /**
         * Same key for the incoming list and the returned result.
         */
        private const val INTENT_PARAM_ATTRS = "attributes"

        @JvmStatic
        fun buildIntent(context: Context, attrs: ArrayList<AttributeInfoBean>?): Intent {
            val intent = Intent(context, ManageAttributeActivity::class.java)
            intent.putExtra(INTENT_PARAM_ATTRS, attrs)
            return intent
        }
    }
}
